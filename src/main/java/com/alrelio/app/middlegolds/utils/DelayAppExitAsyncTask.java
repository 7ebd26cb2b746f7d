/*
 * Waits off the main thread for the given delay and then calls AppManager's AppExit on the main
 * thread through onPostExecute. An interrupt ends the wait early, but the exit still happens.
 */
package com.alrelio.app.middlegolds.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.alrelio.app.base.app.AppManager;

/** Waits the given milliseconds, then closes every activity of the app. */
public class DelayAppExitAsyncTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final int delayMillis;

    public DelayAppExitAsyncTask(Context context, int delayMillis) {
        this.context = context;
        this.delayMillis = delayMillis;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The sleep runs on the AsyncTask's background thread, so the UI stays responsive
            // during the delay.
            Thread.sleep(delayMillis);
        } catch (InterruptedException ignored) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        AppManager.getAppManager().AppExit(context, false);
    }
}
