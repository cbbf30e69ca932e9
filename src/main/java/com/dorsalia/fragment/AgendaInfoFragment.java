/*
 * Heads the event agenda: it shows the event's name, attendee count, attendee pictures and, for
 * non-members, a banner, above a six-tab pager of sessions, buyers, sellers, floor plans, photos
 * and videos. It first shows the event already held by the host BaseEventActivity. A pull to
 * refresh or the membership refresh link reloads it from "events/{id}", and showEvent then writes
 * the fresh event back into the activity. The banner's action opens the event's ticket URL, and
 * the attendance bar opens AttendanceActivity.
 */
package com.dorsalia.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.astuetz.PagerSlidingTabStrip;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsalia.activity.AttendanceActivity;
import com.dorsalia.activity.BaseEventActivity;
import com.dorsalia.adapter.FragmentPagerItemAdapter;
import com.dorsalia.adapter.GalleryAdapter;
import com.dorsalia.data.Event;
import com.dorsalia.data.EventResponse;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.google.gson.Gson;
import com.iime.mobile.R;

import java.io.IOException;

import okhttp3.Call;

import timber.log.Timber;

/**
 * The agenda's head: event name, attendees, the non-member banner and the tabs.
 */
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

    /**
     * The last event shown; loadEvent takes its id and onBannerClick its ticket URL, so showEvent
     * must have set it before either runs.
     */
    private Event event;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_agenda_info, container, false);
        ButterKnife.bind(this, v);
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager());
        // The order of these calls is the pager's page order; the two company tabs differ only in
        // their "b" or "s" argument.
        adapter.addFragment(new AgendaSessionFragment(), getString(R.string.agenda_sessions));
        adapter.addFragment(AgendaCompanyFragment.newInstance("b"), getString(R.string.agenda_buyers));
        adapter.addFragment(AgendaCompanyFragment.newInstance("s"), getString(R.string.agenda_sellers));
        adapter.addFragment(AgendaFloorPlanFragment.newInstance(), getString(R.string.agenda_floor_plans));
        adapter.addFragment(AgendaGalleryFragment.newInstance(GalleryAdapter.IMAGE_PATTERN), getString(R.string.agenda_photos));
        adapter.addFragment(AgendaGalleryFragment.newInstance(GalleryAdapter.VIDEO_PATTERN), getString(R.string.agenda_videos));
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
        // Pull to refresh only when the current tab's list is at its top.
        swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> adapter.canScrollVertically(viewPager.getCurrentItem(), -1));
        swipeRefreshLayout.setOnRefreshListener(this::loadEvent);
        // No request is made on creation, so the host must be a BaseEventActivity that already
        // holds a non-null event.
        showEvent(((BaseEventActivity) getActivity()).getEvent());
        return v;
    }

    private void showEvent(Event event) {
        this.event = event;
        // The agenda's other screens open with the event as the server last said.
        ((BaseEventActivity) getActivity()).setEvent(event);
        txtEventName.setText(event.getName());
        txtAttendance.setText(getString(R.string.agenda_n_attendees, event.getTotalAttendance()));
        Utils.showAttendances(LayoutAttendances, event);
        // Visibility follows isMember on every showEvent, so a reload triggered by the membership
        // refresh hides the banner once the server reports membership.
        LayoutBanner.setVisibility(event.isMember() ? View.GONE : View.VISIBLE);
    }

    private void loadEvent() {
        // Both this preloader and the swipe indicator are cleared in done(), which each callback
        // path reaches exactly once.
        progressbar.setVisibility(View.VISIBLE);
        RestClientUtils.get("events/" + event.getId(), null, new HttpCallback() {
            @Override public void onFailure(Call call, IOException e) {
                Timber.e("EVENT Failed String, response:" + e);
                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
                done();
            }

            @Override public void onResponse(Call call, int code, String response) {
                // 201 is accepted as success alongside 200. Any other code shows the body's
                // "message" field, or the generic error text when the body has none.
                if (code == 200 || code == 201) {
                    Timber.i("EVENT Fetch JSONObject response:" + response);
                    showEvent(new Gson().fromJson(response, EventResponse.class).getData());
                } else {
                    Timber.e("EVENT Failed JSON, code:" + code + ", response:" + response);
                    Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
                }
                done();
            }

            // Without this the swipe-refresh spinner would keep turning after the request ends,
            // whether it succeeded or failed.
            private void done() {
                progressbar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.attendanceBar) public void openAttendance() {
        ((BaseEventActivity) activity).openEventScreen(AttendanceActivity.class);
    }

    @OnClick(R.id.txtBannerAction) public void onBannerClick() {
        Utils.openURL(activity, event.getTicketUrl());
    }

    @OnClick(R.id.txtMembershipRefresh) public void onMembershipRefresh() {
        // Reloads the event the same way a pull to refresh does.
        loadEvent();
    }

}
