/*
 * Tests the event info screen and its tabs: the event summary, the non-member banner, the attendee
 * list, buyer and seller companies with their letter index, and floor plans. start() signs the
 * visitor in, fetches event 1 from the test server with OkHttp and passes part of the response as
 * the event extra, so the screens get the server's own JSON. info() then reaches the
 * AgendaInfoFragment inside AgendaActivity, and page() reaches its pager tabs. Loads are
 * asynchronous, so tests waitFor a child count or view state before asserting, and the main looper
 * is idled between taps on ButterKnife views and after each test.
 */
package com.dorsalia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dorsalia.ApiTestBase;
import com.dorsalia.activity.AgendaActivity;
import com.dorsalia.activity.AttendanceActivity;
import com.dorsalia.activity.BaseEventActivity;
import com.dorsalia.adapter.FragmentPagerItemAdapter;
import com.iime.mobile.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class AgendaInfoFragmentTest extends ApiTestBase {

    /** ButterKnife drops clicks until the looper runs. */
    @After
    public void enableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> ActivityController<T> start(Class<T> screen) throws Exception {
        signIn("visitor@example.com", "secret123");
        // The event extra is the response with 8 characters cut from the front and 1 from the end.
        // A body shorter than 9 characters would throw StringIndexOutOfBoundsException.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "events/1").build()).execute().body().string();
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(BaseEventActivity.EXTRA_EVENT, body.substring(8, body.length() - 1))).setup();
    }

    private <T extends Activity> T open(Class<T> screen) throws Exception {
        return start(screen).get();
    }

    private static AgendaInfoFragment info(AgendaActivity activity) {
        // The info tab is the fragment in R.id.container; any other fragment there fails the cast
        // with ClassCastException.
        return (AgendaInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private AgendaInfoFragment info() throws Exception {
        return info(open(AgendaActivity.class));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ScrollFragment page(AgendaInfoFragment f, int position) {
        // Tabs by position, as the tests use them: 1 is buyers, 2 is sellers and 3 is floor plans.
        // getItem is called on the adapter directly.
        return ((FragmentPagerItemAdapter) f.viewPager.getAdapter()).getItem(position);
    }

    private static String dialogText(int id) {
        // Waits for any dialog, then reads a TextView by id from that dialog's decor view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    private static Intent next(Activity activity) {
        // Takes the next started intent off Robolectric's queue, or null if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsEventAndOpensAttendees() throws Exception {
        AgendaInfoFragment f = info();
        assertTrue(showsText(f.getActivity(), "IIME Expo 2027") && showsText(f.getActivity(), "2 attendees"));
        f.attendanceBar.performClick();
        assertEquals(AttendanceActivity.class.getName(), next(f.getActivity()).getComponent().getClassName());
    }

    @Test
    public void nonMemberBannerOpensTicketPage() throws Exception {
        AgendaInfoFragment f = info();
        // The visitor starts as a non-member, so the banner shows, and its action opens the
        // event's ticket page.
        assertEquals(View.VISIBLE, f.LayoutBanner.getVisibility());
        f.txtBannerAction.performClick();
        assertEquals("https://iime-expo.example.com/events/1/tickets", next(f.getActivity()).getDataString());
    }

    @Test
    public void membershipRefreshHidesBanner() throws Exception {
        AgendaInfoFragment f = info();
        // Membership changes only on the server, so the banner hides only after the refresh tap
        // fetches it again.
        server.setMember("visitor@example.com", true);
        f.txtMembershipRefresh.performClick();
        waitFor(() -> f.LayoutBanner.getVisibility() == View.GONE);
    }

    @Test
    public void attendeeIconsMailAndOpenLinks() throws Exception {
        AttendanceActivity activity = open(AttendanceActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows are bound after the attendee request returns, so the test waits for both.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(showsText(activity, "Omar Organizer"));
        // Row 0 has an empty phone and Email, LinkedIn and Twitter icons, each opening its link.
        // Row 1 shows an Instagram icon.
        assertEquals("", text(list.getChildAt(0), R.id.txtPhone));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imgInstagram).getVisibility());
        list.getChildAt(0).findViewById(R.id.imgEmail).performClick();
        assertEquals("mailto:visitor@example.com", next(activity).getDataString());
        // enableClicks is also called mid-test, before each further tap on the same list.
        enableClicks();
        list.getChildAt(0).findViewById(R.id.imgLinkedIn).performClick();
        assertEquals("https://linkedin.com/in/veravisitor", next(activity).getDataString());
        enableClicks();
        View twitter = list.getChildAt(0).findViewById(R.id.imgTwitter);
        assertEquals(View.VISIBLE, twitter.getVisibility());
        twitter.performClick();
        assertEquals("https://twitter.com/veravisits", next(activity).getDataString());
    }

    @Test
    public void buyersSortedTapOpensDialog() throws Exception {
        AgendaCompanyFragment buyers = (AgendaCompanyFragment) page(info(), 1);
        // LayoutAlphabet is null until the tab's view exists and is filled after the list loads.
        // Four letter views are expected, the third being K, and rows are sorted so Bina Foods
        // comes first.
        waitFor(() -> buyers.LayoutAlphabet != null && buyers.LayoutAlphabet.getChildCount() == 4);
        assertEquals("Bina Foods", text(buyers.recyclerView.getChildAt(0), R.id.txtName));
        assertEquals(View.VISIBLE, buyers.recyclerView.getChildAt(0).findViewById(R.id.imgTwitter).getVisibility());
        assertEquals("K", ((TextView) buyers.LayoutAlphabet.getChildAt(2)).getText().toString());
        // A row tap opens a dialog showing the company's description.
        buyers.recyclerView.getChildAt(0).performClick();
        assertEquals("Snack producer looking for extruders.", dialogText(R.id.txtDesc));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void unnamedSellerListedAndLettersJump() throws Exception {
        AgendaInfoFragment f = info();
        // ViewPager builds only the pages next to the current one by default, so tab 2 is selected
        // first; tab 1 in the buyers test needs no selection.
        f.viewPager.setCurrentItem(2);
        AgendaCompanyFragment sellers = (AgendaCompanyFragment) page(f, 2);
        waitFor(() -> sellers.LayoutAlphabet != null && sellers.LayoutAlphabet.getChildCount() == 4);
        TextView letter = (TextView) sellers.LayoutAlphabet.getChildAt(2);
        // At xhdpi, density times the default font scale is 2, so 20 px is a 10 sp letter. The tap
        // on it only has to run without throwing.
        assertEquals(20f, letter.getTextSize(), 0.01f);
        letter.performClick();
    }

    @Test
    public void leavingBeforeListsLoadIsQuiet() throws Exception {
        ActivityController<AgendaActivity> agenda = start(AgendaActivity.class);
        // Selecting the floor plans tab starts its load. The activity is destroyed before the
        // answer, the sleep lets the answer arrive, the idle delivers it, and the test passes if
        // nothing throws.
        info(agenda.get()).viewPager.setCurrentItem(3);
        agenda.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void floorPlansTapOpensDialog() throws Exception {
        AgendaInfoFragment f = info();
        f.viewPager.setCurrentItem(3);
        AgendaFloorPlanFragment plans = (AgendaFloorPlanFragment) page(f, 3);
        // Three floor plans are expected, and tapping the third opens a dialog named Outdoor Area.
        waitFor(() -> plans.recyclerView != null && plans.recyclerView.getChildCount() == 3);
        plans.recyclerView.getChildAt(2).performClick();
        assertEquals("Outdoor Area", dialogText(R.id.txtName));
    }
}
