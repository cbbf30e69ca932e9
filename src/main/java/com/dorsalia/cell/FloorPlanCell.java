/*
 * A SimpleCell that binds one FloorPlan to the floor_plan_item layout. The ViewHolder looks up the
 * name and picture views once, and onBindViewHolder fills them from the cell's item each time the
 * row is shown. Glide fetches the picture from its URL, and getItemId hands the list the plan's
 * server id.
 */
package com.dorsalia.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsalia.data.FloorPlan;
import com.dorsalia.mobile.MainApp;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

/**
 * One floor plan row: its name and picture.
 */
public class FloorPlanCell extends SimpleCell<FloorPlan, FloorPlanCell.ViewHolder> {

    public FloorPlanCell(FloorPlan item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.floor_plan_item;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        holder.txtName.setText(getItem().getName());
        // Glide is given the application instance rather than the row's context, so the load
        // follows the app's lifetime instead of an activity's.
        Glide.with(MainApp.getInstance()).load(getItem().getPictureUrl()).into(holder.imgPicture);
    }

    @Override
    protected long getItemId() {
        // The server id of the plan, not its position in the list.
        return getItem().getId();
    }

    public static class ViewHolder extends SimpleViewHolder {
        TextView txtName;
        ImageView imgPicture;

        /**
         * The views are looked up once here and reused each time the holder is bound again.
         */
        ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            imgPicture = view.findViewById(R.id.imgPicture);
        }
    }
}
