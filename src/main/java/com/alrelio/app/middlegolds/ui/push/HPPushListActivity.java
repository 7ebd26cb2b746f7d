/*
 * Supplies the title text for the push message list screen to PlainActivity and adds nothing else.
 */
package com.alrelio.app.middlegolds.ui.push;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The push message list. */
public class HPPushListActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "消息";
    }
}
