/*
 * Exercises the session list, session detail, comment and bookmark screens with Robolectric
 * against the test server. start() builds any of these activities from one intent: an event JSON
 * with id 1, a ticket URL and an isMember flag, plus a session id. open() signs in first and waits
 * for the session to load. Membership can be set in two places, in that JSON and on the server
 * through server.setMember. Taps use performClick directly, so the looper is idled after each
 * test, and between taps where a debounce would drop the second one.
 */
package com.dorsalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorsalia.ApiTestBase;
import com.dorsalia.fragment.AgendaSessionFragment;
import com.iime.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sessions tab, session screen, comments and bookmarks against the stand-in server. */
public class EventSessionActivityTest extends ApiTestBase {

    /**
     * TICKETS is written into the event JSON as ticketUrl, so buy-ticket taps can be checked
     * against it.
     */
    static final String TICKETS = "https://tickets.example", VISITOR = "visitor@example.com", PW = "secret123";

    /**
     * Example: member false and sessionId 2 give EXTRA_EVENT
     * {"id":1,"ticketUrl":<TICKETS>,"isMember":false} and EXTRA_SESSION_ID 2. setup() runs create
     * through resume, and callers pass 0 where the screen needs no session.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> type, boolean member, long sessionId) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(BaseEventActivity.EXTRA_EVENT, "{\"id\":1,\"ticketUrl\":\"" + TICKETS + "\",\"isMember\":" + member + "}")
                .putExtra(EventSessionActivity.EXTRA_SESSION_ID, sessionId)).setup();
    }

    /** Lets ButterKnife's debounce re-enable taps, or the next test's first tap is lost. */
    @After
    public void idle() {
        waitFor(() -> true);
    }

    /**
     * Signing in before start means the session request goes out as that user. The wait on session
     * covers the asynchronous load.
     */
    EventSessionActivity open(String email, String password, long sessionId, boolean member) throws Exception {
        signIn(email, password);
        EventSessionActivity a = start(EventSessionActivity.class, member, sessionId).get();
        waitFor(() -> a.session != null);
        return a;
    }

    @Test
    public void sessionsTabListsSessionsAndATapOpensOne() throws Exception {
        signIn(VISITOR, PW);
        BaseEventActivity host = start(BaseEventActivity.class, false, 0).get();
        // BaseEventActivity serves only as a host. commitNow attaches the fragment at once, so its
        // list request starts before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AgendaSessionFragment()).commitNow();
        // Seeing both the session title and the room text means the list rows have been bound.
        waitFor(() -> showsText(host, "Closing Party") && showsText(host, "Outdoor Area"));
        ((ViewGroup) host.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(EventSessionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getLongExtra(EventSessionActivity.EXTRA_SESSION_ID, 0));
    }

    @Test
    public void nonMemberSeesSessionAndCommentsAndBuysATicket() throws Exception {
        EventSessionActivity a = open(VISITOR, PW, 1, false);
        // A non-member sees the session text and seats but no Join button. Buy ticket opens the
        // event's ticketUrl as intent data.
        waitFor(() -> showsText(a, "Doors open at 09:00.") && showsText(a, "Main Stage") && showsText(a, "100 seats left"));
        assertEquals(View.GONE, a.btnJoin.getVisibility());
        a.btnBuyTicket.performClick();
        assertEquals(TICKETS, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void bookmarkTogglesAndTheBookmarksListShowsIt() throws Exception {
        EventSessionActivity a = open(VISITOR, PW, 2, true);
        // Each tap flips the bookmark on the server, and the icon follows the session's state,
        // checked through the drawable's resource id.
        a.btnBookmark.performClick();
        waitFor(() -> a.session.isBookmarked());
        assertEquals(R.drawable.ic_bookmark_active, shadowOf(a.btnBookmark.getDrawable()).getCreatedFromResId());
        // The bookmarks screen loads its own list, so finding the session there shows the bookmark
        // was stored, not only drawn.
        BookmarkSessionActivity b = start(BookmarkSessionActivity.class, true, 0).get();
        waitFor(() -> showsText(b, "Automation Workshop"));
        a.btnBookmark.performClick();
        waitFor(() -> !a.session.isBookmarked());
        assertEquals(R.drawable.ic_bookmark, shadowOf(a.btnBookmark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void memberRsvpsShowsTheQrCodeAndCancels() throws Exception {
        server.setMember(VISITOR, true);
        EventSessionActivity a = open(VISITOR, PW, 1, true);
        a.btnJoin.performClick();
        // After the RSVP the seat count drops from 100 to 99, Join hides, and the RSVP layout with
        // the QR and cancel buttons shows.
        waitFor(() -> a.layoutRsvp.getVisibility() == View.VISIBLE);
        assertTrue(showsText(a, "99 seats left") && a.btnJoin.getVisibility() == View.GONE);
        a.btnQr.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Idling lets the debounced click listener accept the cancel tap.
        waitFor(() -> true);
        a.btnCancelRsvp.performClick();
        // Confirming the cancel returns the seat: 99 goes back to 100, and Join shows again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> showsText(a, "100 seats left"));
        assertEquals(View.VISIBLE, a.btnJoin.getVisibility());
    }

    @Test
    public void fullSessionRefusesWithTheServersMessage() throws Exception {
        server.setMember("organizer@example.com", true);
        server.setMember(VISITOR, true);
        // Session 3 takes the organizer's RSVP, after which the visitor's is refused and the
        // server's message is shown as is in an alert dialog.
        EventSessionActivity first = open("organizer@example.com", "expo2027", 3, true);
        first.btnJoin.performClick();
        waitFor(() -> first.layoutRsvp.getVisibility() == View.VISIBLE);
        EventSessionActivity second = open(VISITOR, PW, 3, true);
        second.btnJoin.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("This session is full.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void commentPostedInCommentActivityShowsOnReturn() throws Exception {
        signIn(VISITOR, PW);
        // Session 4 starts with no comments, so the empty state shows once it has loaded.
        ActivityController<EventSessionActivity> c = start(EventSessionActivity.class, false, 4);
        EventSessionActivity a = c.get();
        waitFor(() -> a.LayoutEmptyState.getVisibility() == View.VISIBLE);
        a.txtReadAllComment.performClick();
        // The comments screen is built from the intent that Read all started. An empty send is
        // refused with a toast.
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        comments.findViewById(R.id.btnSend).performClick();
        assertEquals("Please write a comment", ShadowToast.getTextOfLatestToast());
        comments.edtComment.setText("See you at the party");
        comments.findViewById(R.id.btnSend).performClick();
        // A sent comment appears in the list and the input is cleared. Pausing and resuming the
        // session screen makes it show the new comment in place of the empty state.
        waitFor(() -> showsText(comments, "See you at the party") && comments.edtComment.length() == 0);
        c.pause().resume();
        waitFor(() -> showsText(a, "See you at the party"));
        assertEquals(View.GONE, a.LayoutEmptyState.getVisibility());
    }

    @Test
    public void bookmarksShowEmptyStateForAMemberAndTicketForANonMember() throws Exception {
        signIn(VISITOR, PW);
        // A member with no bookmarks gets the empty state after loading. A non-member gets
        // LayoutNonMember at once, with no wait, from the isMember flag in the event JSON.
        BookmarkSessionActivity member = start(BookmarkSessionActivity.class, true, 0).get();
        waitFor(() -> member.LayoutEmptyState.getVisibility() == View.VISIBLE);
        BookmarkSessionActivity other = start(BookmarkSessionActivity.class, false, 0).get();
        assertEquals(View.VISIBLE, other.LayoutNonMember.getVisibility());
        other.btnBuyTicket.performClick();
        assertEquals(TICKETS, shadowOf(other).getNextStartedActivity().getDataString());
    }
}
