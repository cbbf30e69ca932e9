/*
 * Opens one activity of the app in Robolectric against the ApiServer, chosen by the activity
 * system property and defaulting to EventDetailActivity. It optionally signs in, fetches the
 * configured event and passes it as the event extra, then drives the activity through setup. It
 * lets the main looper run for three seconds, prints every visible text and saves a PNG of the
 * window.
 */
package com.dorsalia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsalia.activity.BaseEventActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): opens the launcher, or -Dactivity=NAME, against the stand-in
 * server (-Dlogin=email:password signs in first, -DsessionId=N names a session), lets it settle, prints the visible texts and
 * writes target/screens/NAME.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ApiTestBase {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "EventDetailActivity");
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            signIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.dorsalia.activity." + name));
        String eventId = String.valueOf(RuntimeEnvironment.getApplication().getResources().getInteger(com.iime.mobile.R.integer.event_id));
        try (Scanner scanner = new Scanner(new java.net.URL(server.baseUrl() + "events/" + eventId).openStream(), "UTF-8")) {
            // "\\A" matches only at the start of input, so next() returns the whole body.
            String body = scanner.useDelimiter("\\A").next();
            // Keeps the text between the first colon and the last closing brace, which is the
            // value of the response's first key; for {"data":{"id":1}} that is {"id":1}.
            intent.putExtra(BaseEventActivity.EXTRA_EVENT, body.substring(body.indexOf(':') + 1, body.lastIndexOf('}')));
        }
        // Added as a long extra whichever activity is started.
        intent.putExtra("sessionId", Long.getLong("sessionId", 1L));
        // setup() runs create, start and resume and makes the window visible, so the decor view
        // has a size for the screenshot.
        Activity activity = (Activity) Robolectric.buildActivity(Class.forName("com.dorsalia.activity." + name).asSubclass(Activity.class), intent).setup().get();
        long settle = System.currentTimeMillis() + 3000;
        // The looper is idled throughout, so queued network callbacks and UI updates land before
        // the capture.
        waitFor(() -> System.currentTimeMillis() > settle);
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped; the walk is depth-first, so texts print in view-tree
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
