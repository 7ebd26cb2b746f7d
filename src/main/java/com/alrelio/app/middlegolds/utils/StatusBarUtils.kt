/*
 * Sets the status bar of an activity's window: a solid colour, a transparent bar over a drawable
 * laid on the decor view, translucency, a light or dark foreground, and its height in pixels. The
 * Builder from with() holds an optional drawable, and init() applies it through setStatusBarColor.
 * That method clears the translucent flag and turns on system-bar background drawing before it
 * sets the colour, so a colour still takes effect after an earlier setStatusBarTranslucent call.
 */
package com.alrelio.app.middlegolds.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.alrelio.app.middlegolds.app.MyApplication

/**
 * 状态栏：颜色或背景图、透明、前景（深色文字）与高度
 */
object StatusBarUtils {
    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    class Builder(private val activity: Activity) {
        private var drawable: Drawable? = null

        fun setDrawable(drawable: Drawable?): Builder {
            this.drawable = drawable
            return this
        }

        /** A colour drawable colours the bar; an image makes the bar transparent over it. */
        fun init() {
            val d = drawable
            if (d is ColorDrawable) {
                setStatusBarColor(activity, d.color)
            } else {
                setStatusBarColor(activity, Color.TRANSPARENT)
                // With no drawable set, the decor view keeps its current background, but the bar
                // is still made transparent.
                activity.window.decorView.background = d ?: activity.window.decorView.background
            }
        }
    }

    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /** black: dark icons and text on a light bar. */
    @JvmStatic
    fun setStatusBarForegroundColor(activity: Activity, black: Boolean) {
        // Below API 23 the light-status-bar flag does not exist, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            val flags = decor.systemUiVisibility
            decor.systemUiVisibility = if (black) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Only the light-status-bar bit is cleared; any other system UI flags already on
                // the decor view are kept.
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = MyApplication.getAppContext().resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // Resources.getIdentifier returns 0 when no such dimen exists, so the height then falls
        // back to 0.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
