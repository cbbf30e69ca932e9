/*
 * Builds requests against the base URL from resources, adds the JSON Accept header and, when
 * signed in, a bearer token from MainApp. It runs them asynchronously on one shared OkHttpClient.
 * Results reach the HttpCallback on the main looper: transport errors arrive as onFailure, and
 * every HTTP answer, whatever its status, arrives as onResponse with the code and body text.
 * Callers check the code themselves and can cancel through the returned Call to suppress delivery.
 */
package com.dorsalia.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorsalia.data.HttpCallback;
import com.dorsalia.mobile.MainApp;
import com.iime.mobile.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the event's REST API (base URL from the api_base_url setting) with the session's token,
 * and hands every answer to the callback on the main thread, unless the call was cancelled.
 */
public class RestClientUtils {

    /**
     * One client serves every call, so connections and threads are pooled.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static Call get(String url, HashMap<String, String> params, HttpCallback callback) {
        HttpUrl.Builder builder = HttpUrl.parse(getBaseUrl() + url).newBuilder();
        // HttpUrl encodes the values, and a null map sends no query. The HashMap's iteration order
        // decides parameter order, so eventId=7 and type=0 give "event-galleries?eventId=7&type=0"
        // or the reverse.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return enqueue(newRequest(builder.build().toString()).build(), callback);
    }

    public static Call post(Context context, String url, RequestBody body, HttpCallback callback) {
        return enqueue(newRequest(getBaseUrl() + url).post(body).build(), callback);
    }

    private static String getBaseUrl() {
        return MainApp.getInstance().getString(R.string.api_base_url);
    }

    private static Request.Builder newRequest(String url) {
        Request.Builder builder = new Request.Builder().url(url).header("Accept", "application/json");
        // Read per request, so a sign-in or logout applies to the next call without rebuilding
        // anything.
        if (MainApp.getToken() != null) {
            builder.header("Authorization", "Bearer " + MainApp.getToken());
        }
        return builder;
    }

    private static Call enqueue(Request request, final HttpCallback callback) {
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override public void onFailure(final Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        // Cancellation is checked on the main thread at delivery time, so a cancel
                        // made after the network finished still drops the callback.
                        if (!call.isCanceled()) callback.onFailure(call, e);
                    }
                });
            }

            @Override public void onResponse(final Call call, Response response) throws IOException {
                final int code = response.code();
                // The body is read here on OkHttp's worker thread, since string() does I/O; only
                // the finished text crosses to the main thread.
                final String body = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        if (!call.isCanceled()) callback.onResponse(call, code, body);
                    }
                });
            }
        });
        return call;
    }
}
