/*
 * Keeps the signed-in session in static fields, restored from the "session" SharedPreferences in
 * onCreate and written back whenever the user changes. saveSession sets the token and
 * configuration and then calls setUserData, which persists all four values together. doLogout
 * clears both memory and storage and restarts at the event screen. RestClientUtils reads the token
 * from here on every request.
 */
package com.dorsalia.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorsalia.activity.EventDetailActivity;
import com.dorsalia.data.Configuration;
import com.dorsalia.data.LoginResponse;
import com.dorsalia.data.UserData;
import com.dorsalia.data.UserSetting;
import com.google.gson.Gson;

import timber.log.Timber;

/**
 * The application. Holds the signed-in session (token, user, settings, configuration) and keeps it
 * in SharedPreferences so it survives a restart.
 */
public class MainApp extends Application {

    private static final String PREFS = "session";
    /**
     * Set first thing in onCreate and null before then, so static calls that need the context must
     * not run earlier.
     */
    private static MainApp instance;
    private static String token;
    private static UserData userData;
    private static UserSetting userSettingData;
    private static Configuration configuration;

    @Override public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        Gson gson = new Gson();
        token = prefs.getString("token", null);
        // Gson returns null for a null string, so a fresh install starts with every field null and
        // isLoggedIn false.
        userData = gson.fromJson(prefs.getString("user", null), UserData.class);
        userSettingData = gson.fromJson(prefs.getString("setting", null), UserSetting.class);
        configuration = gson.fromJson(prefs.getString("configuration", null), Configuration.class);
    }

    public static MainApp getInstance() {
        return instance;
    }

    public static String getToken() {
        return token;
    }

    public static boolean isLoggedIn() {
        // Only the token is checked; a stored user without a token still counts as signed out.
        return token != null;
    }

    public static UserData getUserData() {
        return userData;
    }

    public static UserSetting getUserSettingData() {
        return userSettingData;
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void saveSession(LoginResponse response) {
        // The token and configuration must be assigned before setUserData, because that call
        // writes whatever these fields hold at that moment.
        token = response.getToken();
        configuration = response.getConfiguration();
        setUserData(response.getData());
    }

    /**
     * Replaces the cached user, and with it the cached settings.
     */
    public static void setUserData(UserData data) {
        userData = data;
        // Settings always follow the user: a null user, or one without settings, clears them.
        userSettingData = data != null && data.getSetting() != null ? data.getSetting().getData() : null;
        Gson gson = new Gson();
        // Null fields are written as the JSON text "null", which onCreate reads back as null;
        // apply() writes in the background.
        instance.getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                .putString("token", token)
                .putString("user", gson.toJson(userData))
                .putString("setting", gson.toJson(userSettingData))
                .putString("configuration", gson.toJson(configuration))
                .apply();
    }

    /**
     * Forgets the session, here and in storage, and opens the event screen as a new task.
     */
    public static void doLogout(Activity activity) {
        token = null;
        userData = null;
        userSettingData = null;
        configuration = null;
        instance.getSharedPreferences(PREFS, MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(activity, EventDetailActivity.class);
        // Clearing the task removes every screen of the signed-in session from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
