/*
 * Stand-in for com.umeng.message.PushAgent of the Umeng push SDK (com.umeng.umsdk:push 6.0.1 is
 * served, but it needs Umeng's common SDK, native libraries and its own push services). A plain
 * stand-in: push is an outside service, so onAppStart only notes the start locally.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent sInstance;

    private final Context mContext;
    private int mAppStarts;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** Counts an app start; no message is sent anywhere. */
    public void onAppStart() {
        mAppStarts++;
        Log.d("PushAgent", "onAppStart #" + mAppStarts + " for " + mContext.getPackageName());
    }
}
