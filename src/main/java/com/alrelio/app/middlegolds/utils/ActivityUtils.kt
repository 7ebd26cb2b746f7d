/*
 * Starts a screen from code that may hold no activity. It uses the current activity when
 * AppManager reports one and falls back to the application context otherwise.
 */
package com.alrelio.app.middlegolds.utils

import android.content.Context
import android.content.Intent
import com.alrelio.app.base.app.AppManager
import com.alrelio.app.middlegolds.app.MyApplication

/**
 * 从任意位置启动页面：有当前 Activity 时用它，否则用 Application（加 NEW_TASK）
 */
object ActivityUtils {
    @get:JvmName("activityOrApp")
    val activityOrApp: Context
        get() = getActivityOrApp()

    @JvmStatic
    fun getActivityOrApp(): Context = AppManager.getAppManager().currentActivity() ?: MyApplication.getAppContext()

    @JvmStatic
    fun startActivity(intent: Intent) {
        val context = activityOrApp
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK. The
        // flag is added only on the fallback path, found by an identity check.
        if (context === MyApplication.getAppContext()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
