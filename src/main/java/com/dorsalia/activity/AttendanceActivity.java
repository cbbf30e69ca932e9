/*
 * Fetches the attendee list of the current event and shows it in a recycler through
 * AttendanceAdapter, with a progress indicator while the request runs. The event comes from
 * BaseEventActivity, so super.onCreate must run before its id is used to build the request path.
 * The adapter reports icon taps back through onSocialMediaClicked, which turns a numeric flag into
 * a web link, an app profile, an email draft or the phone dialer.
 */
package com.dorsalia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorsalia.adapter.AttendanceAdapter;
import com.dorsalia.data.AttendanceResponse;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.data.UserData;
import com.dorsalia.data.UserProfile;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.google.gson.Gson;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleRecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import timber.log.Timber;

/**
 * The event's attendees; their icons open links, an email or a call.
 */
public class AttendanceActivity extends BaseEventActivity implements AttendanceAdapter.AttendanceListener {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        ((TextView) findViewById(R.id.txtToolbarTitle)).setText(R.string.agenda_attendees);
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        final View progressbar = findViewById(R.id.progressbar);
        final SimpleRecyclerView recyclerView = findViewById(R.id.recyclerView);
        progressbar.setVisibility(View.VISIBLE);
        // For an event with id 7 the path reads events/7/attendances; no query parameters are
        // passed.
        RestClientUtils.get("events/" + event.getId() + "/attendances", null, new HttpCallback() {
            @Override public void onFailure(Call call, IOException e) {
                Timber.e("ATTENDANCE Failed String, response:" + e);
                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
                // The indicator is hidden on a lost connection too, so it does not keep spinning
                // after the alert.
                progressbar.setVisibility(View.GONE);
            }

            @Override public void onResponse(Call call, int code, String response) {
                // Both 200 and 201 count as success; any other code is treated as an error body
                // whose message is shown.
                if (code == 200 || code == 201) {
                    Timber.i("ATTENDANCE Fetch JSONObject response:" + response);
                    // The adapter is given the recycler and a mutable copy of the parsed list; it
                    // is not kept in a field, so each successful answer builds a new adapter.
                    AttendanceAdapter adapter = new AttendanceAdapter(activity, recyclerView,
                            new ArrayList<>(new Gson().fromJson(response, AttendanceResponse.class).getData()));
                    adapter.setListener(AttendanceActivity.this);
                    adapter.notifyDataSetChanged();
                } else {
                    Timber.e("ATTENDANCE Failed JSON, code:" + code + ", response:" + response);
                    Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
                }
                // Runs after either branch, so the indicator hides whether or not the code was a
                // success.
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    @Override public void onSocialMediaClicked(int position, UserData data, int flag) {
        UserProfile profile = data.getProfile().getData();
        // Flags 1 to 4 pick the Facebook, Twitter, LinkedIn and Instagram entries of the profile,
        // 5 drafts an email and 6 opens the dialer; any other flag does nothing.
        switch (flag) {
            case 1:
                Utils.openURL(this, profile.getFacebookUrl());
                break;
            case 2:
                Utils.openTwitterProfile(this, profile.getTwitterUsername());
                break;
            case 3:
                Utils.openURL(this, profile.getLinkedinUrl());
                break;
            case 4:
                Utils.openInstagramProfile(this, profile.getInstagramUsername());
                break;
            case 5:
                // The address comes from the user record, while the phone number below comes from
                // the profile.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + data.getEmail())));
                break;
            case 6:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + profile.getPhoneNumber())));
                break;
        }
    }
}
