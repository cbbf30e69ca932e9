/*
 * Drives the account screens as a user would, with Robolectric against the test server held in
 * ApiTestBase's server field. Tests build activities, type into their fields, click, and then poll
 * with waitFor until the server's answer has reached the UI. Results are checked in three places:
 * the toasts, alert dialogs and started intents that Robolectric records; the global user held by
 * MainApp; and a second signIn, which reloads the account from the server so that only stored
 * changes pass. Server and MainApp state carry from step to step within a test, so the order
 * matters, for example signing up before joining or changing a password before signing in with it.
 */
package com.dorsalia.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.dorsalia.ApiTestBase;
import com.dorsalia.data.UserProfile;
import com.dorsalia.mobile.MainApp;
import com.iime.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Join, sign up, log in, profile, change password and settings, through the screens. */
public class AccountTest extends ApiTestBase {

    /** Clicks, then idles: ButterKnife ignores a second click until the looper runs. */
    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /**
     * Robolectric records the last AlertDialog shown and clears it between tests, so this is null
     * until a dialog appears in the current test. It stays set after that dialog is dismissed, so
     * a wait on it only proves that some dialog has appeared.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so two calls return
     * successive intents. When nothing was started it gives null and getComponent throws
     * NullPointerException.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The event arrives from the server after onCreate, so btnJoin and the joined count only mean
     * something once getEvent() is non-null.
     */
    private EventDetailActivity openEvent() {
        EventDetailActivity activity = Robolectric.setupActivity(EventDetailActivity.class);
        waitFor(() -> activity.getEvent() != null);
        return activity;
    }

    @Test
    public void signUpWithPhotoThenJoinOpensAgenda() {
        EventDetailActivity event = openEvent();
        click(event.btnJoin);
        // Feeding the intent that Join started into buildActivity gives RegisterActivity the same
        // extras the app sent.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(event).getNextStartedActivity()).setup().get();
        click(register.LayoutCamera);
        // Item 0 of the photo-source dialog starts an activity for result, which the next line
        // answers.
        shadowOf(dialog()).clickOnItem(0);
        // receiveResult finds the request code by matching the intent the screen started, so that
        // exact intent is passed back. The 8x8 bitmap sits under "data", the extra in which a
        // camera capture with no output file returns its thumbnail.
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        register.txtEmail.setText("new@example.com");
        register.txtPassword.setText("pass1234");
        register.txtFullName.setText("New Person");
        // A finishing screen marks a completed registration, so the test waits on isFinishing
        // rather than sleeping.
        click(register.findViewById(R.id.btnRegister));
        waitFor(register::isFinishing);
        // The full name "New Person" comes back with first name "New", and the fake camera photo
        // gives the profile a picture URL.
        assertEquals("New", MainApp.getUserData().getFirstName());
        assertNotNull(MainApp.getUserData().getProfile().getData().getProfilePictureUrl());

        // A second event screen now has a signed-in user, so Join records attendance: the seed
        // count of 2 joined becomes 3, and AgendaActivity is started.
        EventDetailActivity again = openEvent();
        click(again.btnJoin);
        waitFor(() -> showsText(again, "3 joined"));
        assertEquals(AgendaActivity.class.getName(), started(again));
    }

    @Test
    public void logInChecksFieldsAndShowsServerMessage() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // With the email empty, the login is refused by a toast. The wrong password below reaches
        // the server instead, and its message is shown in an alert dialog.
        click(register.txtLogin);
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        register.txtEmail.setText("visitor@example.com");
        register.txtPassword.setText("wrong");
        click(register.txtLogin);
        waitFor(() -> dialog() != null);
        assertEquals("These credentials do not match our records.", shadowOf(dialog()).getMessage().toString());
        // The right password closes the screen, and MainApp then holds the signed-in account.
        register.txtPassword.setText("secret123");
        click(register.txtLogin);
        waitFor(register::isFinishing);
        assertEquals("visitor@example.com", MainApp.getUserData().getEmail());
    }

    @Test
    public void profileShowsServerDataAndSavesChanges() throws Exception {
        signIn("organizer@example.com", "expo2027");
        EditProfileActivity profile = Robolectric.setupActivity(EditProfileActivity.class);
        // Fields fill in when the profile request returns, so a non-empty email field marks the
        // load.
        waitFor(() -> profile.txtEmail.length() > 0);
        assertTrue(showsText(profile, "Omar Organizer") && showsText(profile, "+62811000222"));
        // The password field is not edited in place: a tap opens ChangePasswordActivity.
        click(profile.txtPassword);
        assertEquals(ChangePasswordActivity.class.getName(), started(profile));

        // Switching a social toggle on opens a dialog whose view is an EditText. OK with a URL
        // leaves LinkedIn on, and Cancel turns Twitter back off.
        click(profile.linkedInToggle);
        ((EditText) shadowOf(dialog()).getView()).setText("https://linkedin.com/in/omar");
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        click(profile.twitterToggle);
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(profile.linkedInToggle.isChecked() && !profile.twitterToggle.isChecked());
        profile.txtContactNumber.setText("+62899");
        // Saving updates MainApp's copy once the server answers, so the test waits for the new
        // phone number there.
        click(profile.findViewById(R.id.txtSave));
        waitFor(() -> "+62899".equals(MainApp.getUserData().getProfile().getData().getPhoneNumber()));

        // Signing in again replaces MainApp's user with the server's copy, so these checks see
        // what was stored. The cancelled Twitter value is stored as an empty string.
        signIn("organizer@example.com", "expo2027");
        UserProfile saved = MainApp.getUserData().getProfile().getData();
        assertEquals("+62899", saved.getPhoneNumber());
        assertEquals("https://linkedin.com/in/omar", saved.getLinkedinUrl());
        assertEquals("", saved.getTwitterUsername());
    }

    @Test
    public void changePasswordRefusesMismatchThenChangesIt() throws Exception {
        signIn("visitor@example.com", "secret123");
        ChangePasswordActivity change = Robolectric.setupActivity(ChangePasswordActivity.class);
        change.txtCurrentPassword.setText("secret123");
        change.txtNewPassword.setText("newpass99");
        // A confirm value that differs from the new password is refused with a toast.
        change.txtConfirmNewPassword.setText("other");
        click(change.findViewById(R.id.txtSave));
        assertEquals("The new passwords do not match", ShadowToast.getTextOfLatestToast());
        change.txtConfirmNewPassword.setText("newpass99");
        click(change.findViewById(R.id.txtSave));
        // The alert dialog marks the server's reply. Signing in with the new password then
        // succeeds, and the old one makes signIn fail with an AssertionError.
        waitFor(() -> dialog() != null);
        signIn("visitor@example.com", "newpass99");
        assertThrows(AssertionError.class, () -> signIn("visitor@example.com", "secret123"));
    }

    @Test
    public void changePasswordLeftBeforeAnswerShowsNothing() throws Exception {
        signIn("visitor@example.com", "secret123");
        ActivityController<ChangePasswordActivity> controller = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
        ChangePasswordActivity change = controller.get();
        change.txtCurrentPassword.setText("secret123");
        change.txtNewPassword.setText("newpass99");
        change.txtConfirmNewPassword.setText("newpass99");
        // performClick without click()'s idle leaves the request in flight when the activity is
        // destroyed. The sleep gives the answer time to return, and the idle delivers it to the
        // destroyed screen, which must show neither its progress dialog nor an alert.
        change.findViewById(R.id.txtSave).performClick();
        controller.pause().stop().destroy();
        Thread.sleep(500);
        waitFor(() -> true);
        assertFalse(change.progressDialog.isShowing());
        assertNull(dialog());
    }

    @Test
    public void settingSwitchTurnsBackWhenNotSaved() throws Exception {
        signIn("visitor@example.com", "secret123");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // The test relies on server.reset(), run after the screen loaded, leaving the toggle's
        // change unsaved; the switch must then flip back to off.
        server.reset();
        click(settings.notifyEmailToggle);
        waitFor(() -> !settings.notifyEmailToggle.isChecked());
    }

    @Test
    public void settingsStoreSwitchOpenAboutAndSignOut() throws Exception {
        signIn("visitor@example.com", "secret123");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // The test polls Robolectric's captured log for a line starting "USER SETTING Fetch" as
        // the sign that the save round trip finished.
        click(settings.notifyEmailToggle);
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("USER SETTING Fetch")));
        // A fresh sign-in and a new SettingActivity show the switch still on, so the change
        // reached the server.
        signIn("visitor@example.com", "secret123");
        assertTrue(Robolectric.setupActivity(SettingActivity.class).notifyEmailToggle.isChecked());

        // About passes its page as HTML in the htmlData extra, which WebViewActivity then renders.
        click(settings.txtAbout);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertTrue(about.getStringExtra("htmlData").contains("<h1>IIME Expo 2027</h1>"));
        assertTrue(showsText(Robolectric.buildActivity(WebViewActivity.class, about).setup().get(), "About IIME"));

        // The About intent was already taken off the queue above, so the next one is the home
        // screen. Confirming sign-out clears the login and restarts EventDetailActivity with
        // FLAG_ACTIVITY_NEW_TASK.
        click(settings.findViewById(R.id.txtSignOut));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(MainApp.isLoggedIn());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
