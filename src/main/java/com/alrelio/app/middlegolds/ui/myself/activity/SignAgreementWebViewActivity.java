package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** One signed agreement: extras "title" (its name) and "content" (its text). */
public class SignAgreementWebViewActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getBodyText() {
        return getIntent().getStringExtra("content");
    }
}
