package com.dorsalia.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorsalia.data.Event;
import com.google.gson.Gson;

/**
 * A screen of one event, handed on in the intent as JSON under EXTRA_EVENT.
 */
public class BaseEventActivity extends BaseActivity {

    public static final String EXTRA_EVENT = "event";

    protected Event event;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = new Gson().fromJson(getIntent().getStringExtra(EXTRA_EVENT), Event.class);
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * Starts the given screen of this event.
     */
    public void openEventScreen(Class<? extends BaseEventActivity> screen) {
        startActivity(new Intent(this, screen).putExtra(EXTRA_EVENT, new Gson().toJson(event)));
    }
}
