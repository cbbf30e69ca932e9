/*
 * Shows a page in a WebView under a toolbar whose title and content both come from intent extras.
 * Inline HTML wins over the url, and with neither extra the view stays blank.
 */
package com.dorsalia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.iime.mobile.R;

/**
 * Shows a page: extras title, url and htmlData; htmlData when given, else the url is loaded.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.txtToolbarTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button behaves exactly like the system back key.
                onBackPressed();
            }
        });
        WebView webView = findViewById(R.id.webView);
        String htmlData = getIntent().getStringExtra("htmlData");
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty htmlData falls through
        // to the url check.
        if (!TextUtils.isEmpty(htmlData)) {
            // With a null base URL, relative links in the HTML have no site to resolve against.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
