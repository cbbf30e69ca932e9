/*
 * Base for Robolectric tests that talk to the ApiServer. Before each test it starts the server on
 * the port of api_base_url, so the app's own RestClientUtils calls reach it, and resets the
 * server's data. waitFor drives the main looper, where RestClientUtils delivers callbacks, while
 * the test waits. signIn fills MainApp's session directly over HTTP, and showsText searches the
 * visible view tree.
 */
package com.dorsalia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsalia.data.LoginResponse;
import com.dorsalia.mobile.MainApp;
import com.dorsalia.stub.ApiServer;
import com.google.gson.Gson;
import com.iime.mobile.R;

import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test against the stand-in server (stubs/server), reseeded, on the port of the app's
 * api_base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {

    protected ApiServer server;

    @Before
    public void startServer() {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Only the port is taken from the URL; the host and path come from api_base_url as
        // written.
        server = ApiServer.start(URI.create(baseUrl).getPort());
        // Reset for every test so data changed by one test does not leak into the next.
        server.reset();
    }

    /** Lets ButterKnife's click debouncing re-enable clicks before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        // Each pass idles the looper and sleeps 10 ms, giving OkHttp's worker threads time to post
        // their results.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs any work posted during the pass that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the log-in screen does: the server's answer becomes MainApp's session. */
    protected void signIn(String email, String password) throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", email).addFormDataPart("password", password).build();
        Request request = new Request.Builder().url(server.baseUrl() + "auth/login").post(body).build();
        // Executed synchronously with a fresh client; a non-2xx answer fails the test before any
        // session is saved.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
            MainApp.saveSession(new Gson().fromJson(response.body().string(), LoginResponse.class));
        }
    }

    /** Whether a shown TextView of the screen holds the text. */
    protected static boolean showsText(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }

    private static boolean showsText(View view, String text) {
        // Invisible and gone subtrees are pruned, since their children are not on screen either.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // This is a substring match, so "Log" also finds "Log in".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
