/*
 * Shared helpers for dialogs, toasts, the keyboard, dates, HTML, dp conversion, opening links and
 * drawing attendee pictures. Screens pair showAlert with getErrorMessage to report a failed
 * request, and showAttendances fills the agenda's attendee row from an event.
 */
package com.dorsalia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorsalia.data.Event;
import com.dorsalia.data.UserData;
import com.dorsalia.view.ProgressDialog;
import com.iime.mobile.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

import timber.log.Timber;

public class Utils {

    /** How the server writes dates. */
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static void showToast(Context context, String message, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * The body's "message", or the generic error text when there is none.
     */
    public static String getErrorMessage(Context context, String response) {
        try {
            // optString gives the fallback when the key is absent. A body that is not JSON, or is
            // null, throws and also yields the generic text. For example, {"message":"Invalid
            // password"} gives "Invalid password", while an HTML error page gives R.string.error.
            return new JSONObject(response).optString("message", context.getString(R.string.error));
        } catch (Exception e) {
            return context.getString(R.string.error);
        }
    }

    /**
     * Hides the soft keyboard opened for any view of the window; clearFocus also drops the focus.
     */
    public static void hideAllSoftKeyboard(View view, boolean clearFocus) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // All views of a window share the window token, so any view from that window closes the
        // keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (clearFocus) {
            view.clearFocus();
        }
    }

    public static void dismissProgressDialog(ProgressDialog progressDialog) {
        // Accepts null and an already hidden dialog, so callers can dismiss unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rewrites a server date in the given pattern; an empty string when it can't be read.
     */
    public static String getFormattedEventDate(String date, String format) {
        try {
            // Both formats use Locale.US, so parsing does not depend on the device language and
            // month or day names come out in English. A pattern of "HH:mm", for example, keeps
            // only the time from a server value.
            return new SimpleDateFormat(format, Locale.US)
                    .format(new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date));
        } catch (Exception e) {
            Timber.e("Unreadable date: " + date);
            // Also reached for a null date, which parse rejects with an exception.
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html);
    }

    public static int dp2px(Context context, int dp) {
        // The result is truncated: 36 dp at density 1.5 gives 54 px, and 4 dp at density 0.75
        // gives 3 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void openURL(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openInstagramProfile(Context context, String username) {
        openURL(context, "https://instagram.com/_u/" + username);
    }

    public static void openTwitterProfile(Context context, String username) {
        openURL(context, "https://twitter.com/" + username);
    }

    /**
     * Fills the layout with a row of the event's attendee pictures.
     */
    public static void showAttendances(ViewGroup layout, Event event) {
        // Cleared first so refreshing the same event replaces the row instead of adding to it;
        // with no attendance list the row stays empty.
        layout.removeAllViews();
        if (event.getAttendances() == null || event.getAttendances().getData() == null) {
            return;
        }
        Context context = layout.getContext();
        int size = dp2px(context, 36);
        for (UserData user : event.getAttendances().getData()) {
            ImageView img = new ImageView(context);
            // These are LinearLayout parameters, so the layout passed in must be a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = dp2px(context, 4);
            img.setLayoutParams(params);
            // The default icon stays for users without a profile; for users with one, Glide shows
            // it as the placeholder until the picture loads.
            img.setImageResource(R.drawable.ic_user);
            if (user.getProfile() != null && user.getProfile().getData() != null) {
                Glide.with(context).load(user.getProfile().getData().getProfilePictureUrl()).placeholder(R.drawable.ic_user).into(img);
            }
            layout.addView(img);
        }
    }
}
