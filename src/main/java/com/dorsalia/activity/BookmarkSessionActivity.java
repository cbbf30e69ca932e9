/*
 * Lists the sessions the user bookmarked in the current event, or, for a non-member, shows a panel
 * with a ticket button instead. The membership check happens twice: onCreate sets the panel's
 * visibility once, and onResume loads the list through SessionCell.load only for members.
 */
package com.dorsalia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.dorsalia.cell.SessionCell;
import com.dorsalia.utils.Utils;
import com.jaychang.srv.SimpleRecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.iime.mobile.R;

/**
 * The member's bookmarked sessions; a non-member is offered a ticket instead.
 */
public class BookmarkSessionActivity extends BaseEventActivity {

    @BindView(R.id.txtToolbarTitle) TextView txtToolbarTitle;
    @BindView(R.id.recyclerView) SimpleRecyclerView recyclerView;
    @BindView(R.id.progressbar) CrystalPreloader progressbar;
    @BindView(R.id.LayoutToolbar) ViewGroup LayoutToolbar;
    @BindView(R.id.LayoutEmptyState) ViewGroup LayoutEmptyState;
    @BindView(R.id.LayoutNonMember) ViewGroup LayoutNonMember;
    @BindView(R.id.txtEmptyState) TextView txtEmptyState;
    @BindView(R.id.btnBuyTicket) Button btnBuyTicket;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_session);
        ButterKnife.bind(this);
        txtToolbarTitle.setText(R.string.bookmarks);
        LayoutNonMember.setVisibility(event.isMember() ? View.GONE : View.VISIBLE);
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloaded on every return: the session screen may have changed a bookmark.
        if (event.isMember()) {
            // Passes the recycler, progress indicator and empty-state layout so SessionCell.load
            // can fill the list and toggle the other two views.
            SessionCell.load(this, recyclerView, progressbar, LayoutEmptyState, true);
        }
    }

    @OnClick(R.id.btnBuyTicket) public void onBuyTicket() {
        // The ticket link comes from the event passed in the intent.
        Utils.openURL(this, event.getTicketUrl());
    }

    @OnClick(R.id.btnBack) public void onBack() {
        onBackPressed();
    }

}
