package com.dorsalia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen; activity is the screen itself, for listeners and requests.
 */
public class BaseActivity extends AppCompatActivity {

    protected BaseActivity activity;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }
}
