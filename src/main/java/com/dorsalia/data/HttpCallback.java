package com.dorsalia.data;

import java.io.IOException;

import okhttp3.Call;

/**
 * Result of a RestClientUtils request, delivered on the main thread.
 */
public interface HttpCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, int code, String response);
}
