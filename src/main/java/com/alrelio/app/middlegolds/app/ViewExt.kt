/*
 * Top-level helpers for views and common values: visibility setters, a throttled click listener,
 * null-tolerant toasts, main-thread delays, null-aware string and collection checks, and dp
 * conversion. Most of them delegate to IStringUtils or ViewUtils, or read the application context
 * from MyApplication, so they can be called from anywhere without a view or context of their own.
 * The @JvmName variants give Java callers distinct names for the function and extension forms that
 * share a Kotlin name.
 */
package com.alrelio.app.middlegolds.app

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.common.base.utils.IStringUtils
import com.common.base.utils.ViewUtils

/**
 * 全局扩展：显示隐藏、点击、提示、判空与取值
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun gone(vararg views: View) {
    views.forEach { it.gone() }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** A click listener; taps within 500 ms of the last one are ignored. */
fun View.onClick(block: (View) -> Unit) {
    // last belongs to this one listener, so every onClick call starts its own throttle, and a
    // later onClick on the same view replaces the listener and resets the timer.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The window is measured from the last accepted tap, not the last tap. Taps at 1000, 1300
        // and 1500 ms fire at 1000 and 1500 only, because 1300 - 1000 = 300 < 500 while 1500 -
        // 1000 = 500.
        if (now - last >= 500) {
            last = now
            block(it)
        }
    }
}

@JvmName("onClickView")
fun onClick(view: View, block: (View) -> Unit) {
    view.onClick(block)
}

fun toast(msg: String?) {
    // Null or empty messages show nothing, so callers can pass server messages without checking
    // them first.
    if (msg.isNullOrEmpty()) return
    Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastThis")
fun String?.toast() {
    toast(this)
}

fun postDelay(delayMillis: Long, block: () -> Unit) {
    // The block always runs on the main thread, whatever thread calls this.
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}

fun String?.isNoEmpty(): Boolean = IStringUtils.isNoEmpty(this)

fun String?.isEmpty(): Boolean = IStringUtils.isEmpty(this)

fun isNotNullOrEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

@JvmName("isNotNullOrEmptyThis")
fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun String?.toDouble2DecimalPlaces(): String = IStringUtils.toDouble2DecimalPlaces(this)

fun <T> judgeReturn(condition: Boolean, yes: T, no: T): T = if (condition) yes else no

@JvmName("judgeReturnThis")
fun <T> Boolean.judgeReturn(yes: T, no: T): T = if (this) yes else no

fun dp2px(dp: Int): Int = ViewUtils.dp2px(dp)

@JvmName("dp2pxThis")
fun Int.dp2px(): Int = ViewUtils.dp2px(this)

/**
 * Both INVISIBLE and GONE read as false. Assigning false makes the view GONE, not INVISIBLE.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("setIsVisible")
    set(value) = setVisible(value)

@JvmName("dp2pxFloat")
fun Float.dp2px(): Float = this * MyApplication.getAppContext().resources.displayMetrics.density
