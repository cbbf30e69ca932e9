// Stand-in for SimpleRecyclerView (com.jaychang.srv): supplies section headers for SimpleRecyclerView.
package com.jaychang.srv.decoration;

import android.view.View;

public abstract class SectionHeaderProviderAdapter<T> {
    public abstract View getSectionHeaderView(T item, int position);

    /** item is the previous row's item, nextItem the following row's. */
    public abstract boolean isSameSection(T item, T nextItem);

    public int getSectionHeaderMarginTop(T item, int position) { return 0; }

    public boolean isSticky() { return false; }
}
