/*
 * Fills a SimpleRecyclerView with one CompanyCell per company and passes cell events to a single
 * AdapterListener. Callers set the data and the listener, then call notifyDataSetChanged, which
 * clears every cell and rebuilds them all from the current list.
 */
package com.dorsalia.adapter;

import android.content.Context;

import com.dorsalia.cell.CompanyCell;
import com.dorsalia.data.Company;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import java.util.ArrayList;

public class CompanyAdapter {
    private final Context context;
    private final SimpleRecyclerView mRecyclerView;
    private ArrayList<Company> arrData;
    private AdapterListener listener;

    public static final int TYPE_FACEBOOK = 1;
    public static final int TYPE_TWITTER = 2;
    public static final int TYPE_LINKEDIN = 3;
    public static final int TYPE_INSTAGRAM = 4;

    public CompanyAdapter(Context context,
                              SimpleRecyclerView mRecyclerView,
                              ArrayList<Company> data) {
        this.context = context;
        this.mRecyclerView = mRecyclerView;
        setData(data);
    }

    /**
     * A null list becomes an empty list, so notifyDataSetChanged can iterate without a null check.
     * Otherwise the caller's list itself is kept, and later edits to it show only after the next
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<Company> data) {
        if (data == null) {
            arrData = new ArrayList<>();
        } else {
            arrData = data;
        }
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        mRecyclerView.removeAllCells();
        for (Company data : arrData) {
            CompanyCell cell = new CompanyCell(data);
            // Cells get the listener held at build time, so a later setListener reaches them only
            // after another rebuild.
            cell.setListener(listener);
            cell.setOnCellClickListener2(new SimpleCell.OnCellClickListener2<CompanyCell, CompanyCell.ViewHolder, Company>() {
                @Override
                public void onCellClicked(CompanyCell cell, CompanyCell.ViewHolder viewHolder, Company data) {
                    // This listener is read from the adapter at click time, so a later setListener
                    // applies to selection at once; with none set, taps are ignored.
                    if (listener != null) {
                        listener.onSelect(data);
                    }
                }
            });
            mRecyclerView.addCell(cell);
        }
    }

    public interface AdapterListener {
        void onSocialMediaClicked(int position, Company company, int type);
        void onSelect(Company company);
    }
}
