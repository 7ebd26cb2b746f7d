package com.alrelio.app.middlegolds.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cn.alrelio.common.base.ComTitleActivity;

/**
 * A plain screen: its title and what its caller hands it, as text, or the page at a URL.
 */
public abstract class PlainActivity extends ComTitleActivity {
    protected TextView bodyView;

    protected abstract String getTitleText();

    /** The text shown, built from the extras. */
    protected String getBodyText() {
        return "";
    }

    /** A URL to show instead of the text; null for the text. */
    protected String getUrl() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public View getContentLayout() {
        String url = getUrl();
        if (url != null) {
            WebView webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            return webView;
        }
        bodyView = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        bodyView.setPadding(pad, pad, pad, pad);
        bodyView.setText(getBodyText());
        return bodyView;
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle(getTitleText());
    }

    @Override
    public void initPresenter() {
    }
}
