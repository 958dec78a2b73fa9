/*
 * Generic web page screen that takes its title and address from the launching intent's title and
 * url extras. The WebView loads that address once the views are bound.
 */
package com.welbero.ui;

import android.webkit.WebView;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;

public class CommonWebTitleActivity extends BaseTitleActivity {

    private WebView webView;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initViews() {
        setTitle(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
    }

    @Override
    public void onInitData() {
        // Runs after initViews, so webView has already been found.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void bindListeners() {
    }
}
