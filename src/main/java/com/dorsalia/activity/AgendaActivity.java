/*
 * Hosts the event agenda fragment under a toolbar whose three buttons lead to the bookmarked
 * sessions, the profile editor and the settings, all handled by one onClick that switches on the
 * view id.
 */
package com.dorsalia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorsalia.fragment.AgendaInfoFragment;
import com.iime.mobile.R;

/**
 * The event's agenda: AgendaInfoFragment under a toolbar with Bookmarks, Profile and Settings.
 */
public class AgendaActivity extends BaseEventActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);
        findViewById(R.id.btnBookmarks).setOnClickListener(this);
        findViewById(R.id.btnProfile).setOnClickListener(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new AgendaInfoFragment())
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBookmarks:
                // Bookmarks go through openEventScreen so the event travels along as JSON; profile
                // and settings are started with plain intents.
                openEventScreen(BookmarkSessionActivity.class);
                break;
            case R.id.btnProfile:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            case R.id.btnSettings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }
}
