/*
 * Resolves colours, drawables and dp sizes through the application context, so callers need no
 * activity. It also checks whether the current AppManager activity is full screen, toggles fake
 * bold, puts one compound drawable on a chosen side, and turns each occurrence of a word in a
 * SpannableString into a coloured link.
 */
package com.common.base.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alrelio.app.base.app.AppManager
import com.alrelio.app.middlegolds.app.MyApplication

/**
 * View 相关工具
 */
object ViewUtils {
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(MyApplication.getAppContext(), resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(MyApplication.getAppContext(), resId)

    /**
     * Rounds to nearest, e.g. 5 dp at density 2.5 gives 13 px.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * MyApplication.getAppContext().resources.displayMetrics.density + 0.5f).toInt()

    /** Whether the current activity's window is full screen. */
    @JvmStatic
    fun isFullScreen(): Boolean {
        val activity: Activity = AppManager.getAppManager().currentActivity() ?: return false
        // Infix and binds tighter than !=, so this tests the masked bit. With no current activity
        // the result is false.
        return activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }

    @JvmStatic
    fun setTextViewBold(textView: TextView, isBold: Boolean) {
        // Fake bold thickens the strokes on the paint, so it works with any typeface; invalidate
        // redraws with it.
        textView.paint.isFakeBoldText = isBold
        textView.invalidate()
    }

    /** direction: 0 left, 1 top, 2 right, 3 bottom. */
    @JvmStatic
    fun setCompoundDrawables(textView: TextView, resId: Int, direction: Int) {
        setCompoundDrawables(textView, getDrawable(resId), direction)
    }

    @JvmStatic
    fun setCompoundDrawables(textView: TextView, drawable: Drawable?, direction: Int) {
        // setCompoundDrawables does not size the drawable, so its bounds are set to its minimum
        // size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // A null drawable, or a direction outside 0 to 3, clears all four sides.
        textView.setCompoundDrawables(
            if (direction == 0) drawable else null,
            if (direction == 1) drawable else null,
            if (direction == 2) drawable else null,
            if (direction == 3) drawable else null
        )
    }

    /** Colours every occurrence of target inside src in ss and makes it clickable. */
    @JvmStatic
    fun setHighLightColorAndOnClick(src: String, target: String, color: Int, ss: SpannableString, onClick: () -> Unit) {
        // An empty target would match at every index without advancing, so the loop would never
        // end.
        if (target.isEmpty()) return
        // Positions come from src but spans go on ss, so ss must hold src's text; e.g. src "agree
        // to Terms" with target "Terms" spans 9 to 14.
        var start = src.indexOf(target)
        while (start >= 0) {
            val end = start + target.length
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Removes the link underline without setting a link colour; the colour comes
                    // from the ForegroundColorSpan below.
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching from end skips overlapping matches, e.g. "aa" in "aaa" is spanned once.
            start = src.indexOf(target, end)
        }
    }
}
