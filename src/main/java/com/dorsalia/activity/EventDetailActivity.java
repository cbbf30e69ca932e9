/*
 * Fetches the event whose id comes from the event_id integer resource, fills the detail view with
 * its picture, dates, description and attendee count, and offers Join and Share. The event field
 * is replaced by each server answer in EventCallback, which redraws the view and then runs its
 * onEvent hook. Join branches on login and joined state: signed-out users go to registration,
 * joined users to the agenda, and others post a join request whose callback opens the agenda.
 */
package com.dorsalia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorsalia.data.EventResponse;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.mobile.MainApp;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.google.gson.Gson;
import com.iime.mobile.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MultipartBody;

import timber.log.Timber;

/**
 * The launcher: the event that the event_id setting names, with Join and Share.
 */
public class EventDetailActivity extends BaseEventActivity {

    @BindView(R.id.btnBack) ImageView btnBack;
    @BindView(R.id.txtToolbarTitle) TextView txtToolbarTitle;
    @BindView(R.id.toolbar) ViewGroup toolbar;
    @BindView(R.id.scrollview) ObservableScrollView scrollview;
    @BindView(R.id.imgEvent) ImageView imgEvent;
    @BindView(R.id.txtDate) TextView txtDate;
    @BindView(R.id.txtTime) TextView txtTime;
    @BindView(R.id.txtEventName) TextView txtEventName;
    @BindView(R.id.txtDesc) TextView txtDesc;
    @BindView(R.id.txtJoined) TextView txtJoined;
    @BindView(R.id.LayoutAttendances) ViewGroup LayoutAttendances;
    @BindView(R.id.btnJoin) Button btnJoin;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        ButterKnife.bind(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Loaded on every return, since signing up or in changes the joined state.
        loadData();
    }

    private void loadData() {
        // The integer resource becomes the path segment, so 12 gives events/12.
        String eventId = String.valueOf(getResources().getInteger(R.integer.event_id));
        RestClientUtils.get("events/" + eventId, null, new EventCallback());
    }

    private void showEvent() {
        txtToolbarTitle.setText(event.getName());
        Glide.with(this).load(event.getPictureUrl()).into(imgEvent);
        // Two patterns on the start date: a full weekday date here, and below the 24-hour start
        // and end times joined as start - end, such as 09:00 - 17:00.
        txtDate.setText(Utils.getFormattedEventDate(event.getStartDate(), "EEEE, dd MMMM yyyy"));
        txtTime.setText(Utils.getFormattedEventDate(event.getStartDate(), "HH:mm") + " - "
                + Utils.getFormattedEventDate(event.getEndDate(), "HH:mm"));
        txtEventName.setText(event.getName());
        txtDesc.setText(event.getDescription());
        // The string resource is filled with the attendance total.
        txtJoined.setText(getString(R.string.n_joined, event.getTotalAttendance()));
        // The label follows the joined flag, matching the branch onJoin will take.
        btnJoin.setText(event.isJoined() ? R.string.open_agenda : R.string.join);

        Utils.showAttendances(LayoutAttendances, event);
    }

    @OnClick(R.id.btnBack) public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.btnJoin) public void onJoin() {
        // Returns while no event is set.
        if (event == null) {
            return;
        }
        if (!MainApp.isLoggedIn()) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (event.isJoined()) {
            openEventScreen(AgendaActivity.class);
        } else {
            // The event id goes both into the path and into the eventId form field.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("eventId", String.valueOf(event.getId())).build();
            // This onEvent runs only after a successful answer, once the event has been replaced
            // and shown, so the agenda opens with the server's copy.
            RestClientUtils.post(activity, "events/" + event.getId() + "/join", body, new EventCallback() {
                @Override public void onEvent() {
                    openEventScreen(AgendaActivity.class);
                }
            });
        }
    }

    @OnClick(R.id.btnShare) public void onShare() {
        if (event == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, event.getName());
        // Share text is the name, a newline, then the event URL.
        intent.putExtra(Intent.EXTRA_TEXT, event.getName() + "\n" + event.getUrl());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * Shows the event that the server answers, then calls onEvent.
     */
    private class EventCallback implements HttpCallback {
        @Override public void onFailure(Call call, IOException e) {
            Timber.e("EVENT Failed String, response:" + e);
            Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
        }

        @Override public void onResponse(Call call, int code, String response) {
            if (code == 200 || code == 201) {
                Timber.i("EVENT Fetch JSONObject response:" + response);
                // Replaces event with the server copy, which showEvent and openEventScreen then
                // use.
                event = new Gson().fromJson(response, EventResponse.class).getData();
                showEvent();
                onEvent();
            } else {
                Timber.e("EVENT Failed JSON, code:" + code + ", response:" + response);
                Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
            }
        }

        /**
         * Empty by default, so the plain load in loadData only redraws the view.
         */
        void onEvent() {
        }
    }
}
