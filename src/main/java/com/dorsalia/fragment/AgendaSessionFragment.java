/*
 * Inflates a plain list layout and, once the view exists, hands the list and its progress view to
 * SessionCell.load, which does the loading. The list must keep the id recyclerView for
 * ScrollFragment's scroll check to find it.
 */
package com.dorsalia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsalia.activity.BaseEventActivity;
import com.dorsalia.cell.SessionCell;
import com.iime.mobile.R;

/**
 * The agenda's Sessions tab: the event's sessions; a tap opens EventSessionActivity.
 */
public class AgendaSessionFragment extends ScrollFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is cast to BaseEventActivity, so this tab works only inside one.
        SessionCell.load((BaseEventActivity) activity, view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.progressbar), null, false);
    }
}
