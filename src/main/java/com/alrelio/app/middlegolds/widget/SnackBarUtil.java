package com.alrelio.app.middlegolds.widget;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a titled note at the bottom of the screen (e.g. why a permission is asked for).
 */
public class SnackBarUtil {

    public static void show(Activity activity, View anchor, String title, String msg) {
        View view = anchor != null ? anchor : activity.findViewById(android.R.id.content);
        Snackbar.make(view, title + msg, Snackbar.LENGTH_LONG).show();
    }
}
