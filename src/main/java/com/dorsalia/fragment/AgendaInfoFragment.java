package com.dorsalia.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.astuetz.PagerSlidingTabStrip;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import butterknife.BindView;
import butterknife.OnClick;
import com.iime.mobile.R;

public class AgendaInfoFragment extends BaseFragment {

    @BindView(R.id.tabs) PagerSlidingTabStrip tabs;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.progressbar) CrystalPreloader progressbar;
    @BindView(R.id.txtEventName) TextView txtEventName;
    @BindView(R.id.LayoutAttendances) ViewGroup LayoutAttendances;
    @BindView(R.id.layoutEventName) ViewGroup layoutEventName;
    @BindView(R.id.attendanceBar) ViewGroup attendanceBar;
    @BindView(R.id.txtAttendance) TextView txtAttendance;
    @BindView(R.id.LayoutBanner) ViewGroup LayoutBanner;
    @BindView(R.id.txtBannerText) TextView txtBannerText;
    @BindView(R.id.txtBannerAction) TextView txtBannerAction;
    @BindView(R.id.txtMembershipRefresh) TextView txtMembershipRefresh;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    @OnClick(R.id.attendanceBar) public void openAttendance() {
    }

    @OnClick(R.id.txtBannerAction) public void onBannerClick() {
    }

    @OnClick(R.id.txtMembershipRefresh) public void onMembershipRefresh() {
    }

}
