/*
 * Shows the buy title, with the "goodName" extra as the body text.
 */
package com.alrelio.app.middlegolds.ui.transaction.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** Buying the good named by the "goodName" extra. */
public class TransactionBuyActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "买料";
    }

    @Override
    protected String getBodyText() {
        String goodName = getIntent().getStringExtra("goodName");
        // A missing extra gives an empty body instead of null.
        return goodName == null ? "" : goodName;
    }
}
