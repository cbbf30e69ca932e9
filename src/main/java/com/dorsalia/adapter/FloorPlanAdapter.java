/*
 * Keeps a list of FloorPlan items and rebuilds the SimpleRecyclerView from it on each
 * notifyDataSetChanged, one FloorPlanCell per item. Each cell's tap is routed to the adapter's
 * AdapterListener. The click handler reads the adapter's listener field when the tap happens, so
 * setListener takes effect even for rows built earlier.
 */
package com.dorsalia.adapter;

import android.content.Context;

import com.dorsalia.cell.FloorPlanCell;
import com.dorsalia.data.FloorPlan;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import java.util.ArrayList;

/**
 * Builds one FloorPlanCell per FloorPlan into the SimpleRecyclerView; a tap calls onSelect.
 */
public class FloorPlanAdapter {
    private final Context context;
    private final SimpleRecyclerView mRecyclerView;
    private ArrayList<FloorPlan> arrData;
    private AdapterListener listener;

    public FloorPlanAdapter(Context context, SimpleRecyclerView mRecyclerView, ArrayList<FloorPlan> data) {
        this.context = context;
        this.mRecyclerView = mRecyclerView;
        setData(data);
    }

    public void setData(ArrayList<FloorPlan> data) {
        // A null list becomes an empty one, so the loop is safe to run before any data arrives.
        arrData = data == null ? new ArrayList<FloorPlan>() : data;
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        // Every cell is removed before the list is rebuilt, so calling this twice does not
        // duplicate rows.
        mRecyclerView.removeAllCells();
        for (FloorPlan data : arrData) {
            FloorPlanCell cell = new FloorPlanCell(data);
            cell.setOnCellClickListener2(new SimpleCell.OnCellClickListener2<FloorPlanCell, FloorPlanCell.ViewHolder, FloorPlan>() {
                @Override
                public void onCellClicked(FloorPlanCell cell, FloorPlanCell.ViewHolder viewHolder, FloorPlan data) {
                    // The field is checked at tap time; while it is null, taps do nothing.
                    if (listener != null) {
                        listener.onSelect(data);
                    }
                }
            });
            mRecyclerView.addCell(cell);
        }
    }

    public interface AdapterListener {
        void onSelect(FloorPlan floorPlan);
    }
}
