package com.alrelio.app.base.app;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of live activities: the bases add each activity on create and remove it on destroy,
 * so currentActivity() is the one on top.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Finishes the activity on top. */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /** Finishes every activity; the caller ends the process when it asks for it. */
    public void AppExit(Context context, Boolean isBackground) {
        finishAllActivity();
    }
}
