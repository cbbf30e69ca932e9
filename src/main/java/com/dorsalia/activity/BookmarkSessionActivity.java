package com.dorsalia.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.jaychang.srv.SimpleRecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import com.iime.mobile.R;

public class BookmarkSessionActivity extends BaseEventActivity {

    @BindView(R.id.txtToolbarTitle) TextView txtToolbarTitle;
    @BindView(R.id.recyclerView) SimpleRecyclerView recyclerView;
    @BindView(R.id.progressbar) CrystalPreloader progressbar;
    @BindView(R.id.LayoutToolbar) ViewGroup LayoutToolbar;
    @BindView(R.id.LayoutEmptyState) ViewGroup LayoutEmptyState;
    @BindView(R.id.LayoutNonMember) ViewGroup LayoutNonMember;
    @BindView(R.id.txtEmptyState) TextView txtEmptyState;
    @BindView(R.id.btnBuyTicket) Button btnBuyTicket;

    @OnClick(R.id.btnBuyTicket) public void onBuyTicket() {
    }

    @OnClick(R.id.btnBack) public void onBack() {
    }

}
