/*
 * Wraps a SimpleRecyclerView. setData stores the attendee list, and notifyDataSetChanged rebuilds
 * every row from it, giving each AttendanceCell the listener current at that moment. Changes made
 * by setData or setListener show only after the next notifyDataSetChanged.
 */
package com.dorsalia.adapter;

import android.content.Context;

import com.dorsalia.cell.AttendanceCell;
import com.dorsalia.data.UserData;
import com.jaychang.srv.SimpleRecyclerView;

import java.util.ArrayList;

/**
 * Builds one AttendanceCell per attendee into the SimpleRecyclerView.
 */
public class AttendanceAdapter {
    private final Context context;
    private final SimpleRecyclerView mRecyclerView;
    private ArrayList<UserData> arrData;
    private AttendanceListener listener;

    public AttendanceAdapter(Context context, SimpleRecyclerView mRecyclerView, ArrayList<UserData> data) {
        this.context = context;
        this.mRecyclerView = mRecyclerView;
        setData(data);
    }

    public void setData(ArrayList<UserData> data) {
        // A null list becomes an empty one, so the rebuild loop never sees null. A non-null list
        // is kept by reference, and later edits to it appear on the next rebuild.
        arrData = data == null ? new ArrayList<UserData>() : data;
    }

    public void setListener(AttendanceListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        // Clearing first keeps a rebuild from adding the rows a second time.
        mRecyclerView.removeAllCells();
        for (UserData data : arrData) {
            AttendanceCell cell = new AttendanceCell(data);
            // The listener is copied into the cell when it is built and may be null.
            cell.setListener(listener);
            mRecyclerView.addCell(cell);
        }
    }

    /**
     * flag is AttendanceCell's: 1 Facebook, 2 Twitter, 3 LinkedIn, 4 Instagram, 5 email, 6 phone.
     */
    public interface AttendanceListener {
        void onSocialMediaClicked(int position, UserData data, int flag);
    }
}
