package com.dorsalia.fragment;

import android.view.View;

import com.iime.mobile.R;

/**
 * A pager page with a list (id recyclerView) that the agenda's swipe refresh asks about.
 */
public class ScrollFragment extends BaseFragment {

    /**
     * Whether the list can still scroll in the direction (negative: up).
     */
    public boolean canScrollVertically(int direction) {
        View list = getView() == null ? null : getView().findViewById(R.id.recyclerView);
        return list != null && list.canScrollVertically(direction);
    }
}
