/*
 * Starts the target activity from the given one, copying any bundle into the intent as extras; a
 * null source activity does nothing.
 */
package com.cn.alrelio.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Starts an activity from another. */
public class JumpHelper {
    public static void toAct(Activity from, Class<?> to, Bundle bundle) {
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, to);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        from.startActivity(intent);
    }
}
