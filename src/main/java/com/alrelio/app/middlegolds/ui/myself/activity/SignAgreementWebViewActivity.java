package com.alrelio.app.middlegolds.ui.myself.activity;

import android.view.View;
import android.webkit.WebView;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** One signed agreement: extras "title" (its name) and "content" (its text, HTML), shown in a WebView. */
public class SignAgreementWebViewActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public View getContentLayout() {
        WebView webView = new WebView(this);
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        return webView;
    }
}
