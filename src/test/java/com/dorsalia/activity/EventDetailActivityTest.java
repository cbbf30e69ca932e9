/*
 * Starts the launcher event screen against the test server, waits for the event to load, and
 * checks its title, joined count and attendee views before testing Share.
 */
package com.dorsalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorsalia.ApiTestBase;
import com.iime.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EventDetailActivityTest extends ApiTestBase {

    @Test
    public void launcherShowsTheEventFromTheServerAndSharesIt() {
        EventDetailActivity activity = Robolectric.setupActivity(EventDetailActivity.class);
        waitFor(() -> activity.getEvent() != null);
        assertTrue(showsText(activity, "IIME Expo 2027"));
        assertTrue(showsText(activity, "2 joined"));
        // There is one child per attendee, matching "2 joined".
        assertEquals(2, activity.LayoutAttendances.getChildCount());

        activity.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser whose EXTRA_INTENT is the text intent carrying the event URL.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getEvent().getUrl()));
    }
}
