/*
 * Shows one floor plan's name and picture in a dialog whose close handling comes from
 * CompanyDialog through withClose. The plan must be set with setFloorPlan after newInstance and
 * before the view is created, because onCreateView reads the field directly.
 */
package com.dorsalia.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * A floor plan: its name and picture; closing and cancelling work as in CompanyDialog.
 */
public class FloorPlanDialog extends CompanyDialog {

    private FloorPlan floorPlan;

    public static FloorPlanDialog newInstance() {
        return new FloorPlanDialog();
    }

    public void setFloorPlan(FloorPlan floorPlan) {
        this.floorPlan = floorPlan;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_floor_plan, container, false);
        ((TextView) v.findViewById(R.id.txtName)).setText(floorPlan.getName());
        // The image is loaded with the application context from MainApp, so the Glide request
        // follows the application's lifecycle rather than this dialog's.
        Glide.with(MainApp.getInstance()).load(floorPlan.getPictureUrl()).into((ImageView) v.findViewById(R.id.imgPicture));
        return withClose(v);
    }
}
