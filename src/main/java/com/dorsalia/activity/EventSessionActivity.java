package com.dorsalia.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.jaychang.srv.SimpleRecyclerView;
import me.relex.circleindicator.CircleIndicator;
import xyz.santeri.wvp.WrappingViewPager;
import butterknife.BindView;
import butterknife.OnClick;
import com.iime.mobile.R;

public class EventSessionActivity extends BaseEventActivity {

    @BindView(R.id.txtToolbarTitle) TextView txtToolbarTitle;
    @BindView(R.id.btnBookmark) ImageView btnBookmark;
    @BindView(R.id.recyclerView) SimpleRecyclerView recyclerView;
    @BindView(R.id.progressbar) CrystalPreloader progressbar;
    @BindView(R.id.LayoutToolbar) ViewGroup LayoutToolbar;
    @BindView(R.id.LayoutEmptyState) ViewGroup LayoutEmptyState;
    @BindView(R.id.txtEmptyState) TextView txtEmptyState;
    @BindView(R.id.imgEmptyState) ImageView imgEmptyState;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtTime) TextView txtTime;
    @BindView(R.id.txtVenue) TextView txtVenue;
    @BindView(R.id.txtVenueDesc) TextView txtVenueDesc;
    @BindView(R.id.imgBackSend) ImageView imgBackSend;
    @BindView(R.id.LayoutAddComment) ViewGroup LayoutAddComment;
    @BindView(R.id.txtReadAllComment) TextView txtReadAllComment;
    @BindView(R.id.btnSeeAllComment) Button btnSeeAllComment;
    @BindView(R.id.btnBuyTicket) Button btnBuyTicket;
    @BindView(R.id.indicator) CircleIndicator indicator;
    @BindView(R.id.viewpager) WrappingViewPager viewPager;
    @BindView(R.id.layoutRsvp) ViewGroup layoutRsvp;
    @BindView(R.id.btnCancelRsvp) TextView btnCancelRsvp;
    @BindView(R.id.btnQr) ImageView btnQr;
    @BindView(R.id.txtSeats) TextView txtSeats;
    @BindView(R.id.btnJoin) TextView btnJoin;

    @OnClick(R.id.btnBookmark) public void onBookmark() {
    }

    @OnClick({R.id.LayoutAddComment, R.id.txtReadAllComment, R.id.btnSeeAllComment, R.id.viewAddComment}) public void onOpenComment() {
    }

    @OnClick(R.id.btnBuyTicket) public void onBuyTicket() {
    }

    @OnClick(R.id.btnCancelRsvp) public void onCancelRsvp() {
    }

    @OnClick(R.id.btnQr) public void onShowQr() {
    }

    @OnClick(R.id.btnJoin) public void onSessionJoin() {
    }

    @OnClick(R.id.btnBack) public void onBack() {
    }

}
