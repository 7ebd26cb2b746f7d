/*
 * Shows the mall page from the linkURL extra under a fixed title; a missing extra gives an empty
 * URL, not null.
 */
package com.alrelio.app.middlegolds.ui.news;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The mall page at the "linkURL" extra. */
public class GoldMallActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "商城";
    }

    @Override
    protected String getUrl() {
        String url = getIntent().getStringExtra("linkURL");
        return url == null ? "" : url;
    }
}
