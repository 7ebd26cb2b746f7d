/*
 * Loads the news page from BasicsDataSource into a WebView with JavaScript enabled, and exposes
 * that WebView so the host can step back through its history.
 */
package com.alrelio.app.middlegolds.ui.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrelio.app.base.base.BaseMenuFragment;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.source.base.BasicsDataSource;

/**
 * 资讯：新闻网页。MainActivity 按返回键时先让网页回退。
 */
public class NewsFragment extends BaseMenuFragment {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_news;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = rootView.findViewById(R.id.web_view);
        // With a WebViewClient set, tapped links open inside this WebView instead of leaving the
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(BasicsDataSource.getNewsUrl());
    }

    /**
     * Null until initView has run.
     */
    public WebView getWebView() {
        return webView;
    }
}
