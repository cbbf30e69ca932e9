package com.dorsalia.activity;

import static org.junit.Assert.assertTrue;

import com.dorsalia.ApiTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EventDetailActivityTest extends ApiTestBase {

    @Test
    public void launcherShowsTheEventFromTheServer() {
        EventDetailActivity activity = Robolectric.setupActivity(EventDetailActivity.class);
        waitFor(() -> activity.getEvent() != null);
        assertTrue(showsText(activity, "IIME Expo 2027"));
        assertTrue(showsText(activity, "2 joined"));
        assertTrue(activity.LayoutAttendances.getChildCount() == 2);
    }
}
