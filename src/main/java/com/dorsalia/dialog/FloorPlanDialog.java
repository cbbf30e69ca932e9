package com.dorsalia.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsalia.data.FloorPlan;
import com.dorsalia.mobile.MainApp;
import com.iime.mobile.R;

/**
 * A floor plan: its name and picture; close calls onClose, back or outside onCancel.
 */
public class FloorPlanDialog extends DialogFragment {

    private FloorPlan floorPlan;
    private DialogListener listener;

    public static FloorPlanDialog newInstance() {
        return new FloorPlanDialog();
    }

    public void setFloorPlan(FloorPlan floorPlan) {
        this.floorPlan = floorPlan;
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_floor_plan, container, false);
        ((TextView) v.findViewById(R.id.txtName)).setText(floorPlan.getName());
        Glide.with(MainApp.getInstance()).load(floorPlan.getPictureUrl()).into((ImageView) v.findViewById(R.id.imgPicture));
        v.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface DialogListener {
        void onCancel();

        void onClose();
    }
}
