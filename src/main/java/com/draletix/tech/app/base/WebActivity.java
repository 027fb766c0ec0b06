/*
 * Loads the page named by the "url" extra into the layout's WebView and puts the "title" extra on
 * titleBar when one is given.
 */
package com.draletix.tech.app.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draletix.tech.app.R;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebActivity extends TitleActivity {

    @Override
    protected int loadLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titleBar.setTitle(title);
        }
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
