// Stand-in for SimpleRecyclerView (com.jaychang.srv): one row, wrapping an item.
package com.jaychang.srv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a row's item and declares the layout, holder, binding and id hooks subclasses implement.
 */
public abstract class SimpleCell<T, VH extends SimpleViewHolder> {

    public interface OnCellClickListener2<CELL, VH, T> {
        void onCellClicked(CELL cell, VH viewHolder, T item);
    }

    private final T item;
    OnCellClickListener2 clickListener;

    public SimpleCell(T item) { this.item = item; }

    public T getItem() { return item; }

    protected abstract int getLayoutRes();

    protected abstract VH onCreateViewHolder(ViewGroup parent, View cellView);

    protected abstract void onBindViewHolder(VH holder, int position, Context context, Object payload);

    protected abstract long getItemId();

    /** Fired by a tap on the row's itemView. */
    public <CELL extends SimpleCell<T, VH>> void setOnCellClickListener2(OnCellClickListener2<CELL, VH, T> listener) {
        clickListener = listener;
    }
}
