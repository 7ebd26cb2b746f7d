/*
 * Shows a non-cancelable alert dialog whose title, message and button texts come from fragment
 * arguments built by one of two newInstance overloads: one with left and right buttons, one with a
 * single center button. Chained setters store click callbacks, message highlights, a logo and bold
 * flags in fields that initView and initEvent read, so they take effect only if called before the
 * dialog's view is built. Each button runs its callback and then dismisses the dialog.
 */
package com.alrelio.app.middlegolds.app

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.ScreenUtils
import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.constant.KeyBundle
import com.alrelio.app.middlegolds.databinding.DialogCommonAlertBinding

open class CommonAlertDialog : BaseDialogFragment<DialogCommonAlertBinding>() {

    /**
     * Callbacks default to no-ops, so a button with no setter called just dismisses the dialog.
     */
    private var mOnLeftClick: () -> Unit = {}
    private var mOnRightClick: () -> Unit = {}

    private var mOnCenterClick: () -> Unit = {}

    private var isBoldMessageText = false

    private var isBoldTitleText = false

    override fun getViewBinding(): DialogCommonAlertBinding {
        return DialogCommonAlertBinding.inflate(layoutInflater)
    }

    private var isEditBankCardAlert = false

    /**
     * Zero means no logo; initView shows ivLogo only for a non-zero resource id.
     */
    @DrawableRes
    private var mLogoDrawableResId: Int = 0

    companion object {
        /**
         * Stores no center text, so initView reads null, turns it into an empty string and keeps
         * the left and right buttons.
         */
        fun newInstance(
            title: String = "温馨提示",
            message: String,
            leftText: String,
            rightText: String,
        ): CommonAlertDialog {
            val args = Bundle()
            args.putString(KeyBundle.KEY_TITLE, title)
            args.putString(KeyBundle.KEY_MESSAGE, message)
            args.putString(KeyBundle.KEY_LEFT_TEXT, leftText)
            args.putString(KeyBundle.KEY_RIGHT_TEXT, rightText)
            val fragment = CommonAlertDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * A call naming only message resolves here, because the other overload has no defaults for
         * leftText and rightText.
         */
        fun newInstance(
            title: String = "温馨提示",
            message: String,
            centerButtonText: String = "知道了",
        ): CommonAlertDialog {
            val args = Bundle()
            args.putString(KeyBundle.KEY_TITLE, title)
            args.putString(KeyBundle.KEY_MESSAGE, message)
            args.putString(KeyBundle.KEY_CENTER_TEXT, centerButtonText)
            val fragment = CommonAlertDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each entry holds the text to find in the message, its color, and the click action for that
     * span.
     */
    private val mHighLightList: MutableList<Triple<String, Int, () -> Unit>> = mutableListOf()

    /**
     * Back presses and outside touches do not close the dialog; only a button does.
     */
    override val cancelable: Boolean
        get() = false
    override val isCanceledOnTouchOutside: Boolean
        get() = false

    override fun getSelfWidth(): Int = ScreenUtils.getScreenWidth() - dp2px(40)
    override fun getSelfHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT


    override fun initView() {
        // Without arguments there is nothing to show, so the dialog dismisses itself and skips the
        // rest of setup.
        val bundle = arguments ?: kotlin.run {
            dismiss()
            return
        }
        val title = bundle.getString(KeyBundle.KEY_TITLE)
        val message = bundle.getString(KeyBundle.KEY_MESSAGE)
        val leftText = bundle.getString(KeyBundle.KEY_LEFT_TEXT)
        val rightText = bundle.getString(KeyBundle.KEY_RIGHT_TEXT)
        val centerText =
            bundle.getString(KeyBundle.KEY_CENTER_TEXT).orEmpty()
        mViewBinding.apply {
            tvTitle.text = title
            tvMessage.text = message
            btnLeft.text = leftText
            btnRight.text = rightText
            tvTitle.setGone(title.isEmpty())
            tvMessage.setGone(message.isEmpty())
            // Example: newInstance(message = "m") stores the default center text, so btnCenter
            // shows it and btnLeft and btnRight are hidden; the two-button overload leaves
            // centerText empty and hides btnCenter instead.
            centerText.isEmpty().yes {
                btnCenter.gone()
            }.otherwise {
                btnCenter.text = centerText
                btnLeft.gone()
                btnRight.gone()
            }

            if(this@CommonAlertDialog.mLogoDrawableResId != 0) {
                ivLogo.setImageResource(this@CommonAlertDialog.mLogoDrawableResId)
                ivLogo.visible()
            }

            // Spans are built over the text already set on tvMessage; LinkMovementMethod makes the
            // clickable spans respond to taps, and the transparent highlight color hides the press
            // background.
            if (mHighLightList.isNotEmpty()) {
                val sourceText = tvMessage.text.toString()
                val spannableString = SpannableString(sourceText)
                mHighLightList.forEach {
                    ViewUtils.setHighLightColorAndOnClick(
                        sourceText,
                        it.first,
                        it.second,
                        spannableString
                    ) { it.third() }
                }
                tvMessage.text = spannableString
                tvMessage.movementMethod = LinkMovementMethod.getInstance()
                tvMessage.highlightColor = Color.TRANSPARENT
            }

            ViewUtils.setTextViewBold(tvTitle, isBoldTitleText)
            ViewUtils.setTextViewBold(tvMessage, isBoldMessageText)

            // Runs last, so its result replaces the message spans built above.
            if (isEditBankCardAlert) {
                dealEditBankCardAlert()
            }
        }
    }

    // Keeps the first line as is and applies the highlights to the second line only.
    private fun dealEditBankCardAlert() {
        // Reading the text through toString drops the spans set in initView, so only the second
        // line ends up highlighted. The message must contain a newline, or texts[1] throws
        // IndexOutOfBoundsException. Lines after the second are dropped: "a\nb\nc" is rebuilt as
        // "a\nb".
        val textViewTips = mViewBinding.tvMessage
        val texts: List<String> = textViewTips.text.toString().split("\n")
        val ssb = SpannableStringBuilder()
        val sourceText: String = texts[1]
        val spannableString = SpannableString(sourceText)

        mHighLightList.forEach {
            ViewUtils.setHighLightColorAndOnClick(
                sourceText,
                it.first,
                it.second,
                spannableString
            ) { it.third() }
        }
        ssb.append(texts[0])
            .append("\n")
            .append(spannableString)
        textViewTips.text = ssb
        textViewTips.movementMethod = LinkMovementMethod.getInstance()
        textViewTips.highlightColor = Color.TRANSPARENT
    }

    override fun initEvent() {
        mViewBinding.apply {
            // The callback runs first, and the dialog is dismissed after it returns.
            btnLeft.onClick {
                mOnLeftClick()
                dismiss()
            }
            btnRight.onClick {
                mOnRightClick()
                dismiss()
            }
            btnCenter.onClick {
                mOnCenterClick()
                dismiss()
            }
        }
    }


    /**
     * Each setter returns this so that calls can chain after newInstance; the stored lambda is
     * read only when its button is tapped.
     */
    fun setOnLeftClick(onLeftClick: () -> Unit): CommonAlertDialog {
        this.mOnLeftClick = onLeftClick
        return this
    }

    fun setOnRightClick(onRightClick: () -> Unit): CommonAlertDialog {
        this.mOnRightClick = onRightClick
        return this
    }

    fun setOnCenterClick(onCenterClick: () -> Unit): CommonAlertDialog {
        this.mOnCenterClick = onCenterClick
        return this
    }

    fun highLight(
        highLightText: String,
        highLightColor: Int,
        onClick: () -> Unit = {}
    ): CommonAlertDialog {
        // Entries are appended rather than replaced, so several phrases can be highlighted, and a
        // repeated entry is applied again.
        this.mHighLightList.add(Triple(highLightText, highLightColor, onClick))
        return this
    }


    fun showSuccessLogo(): CommonAlertDialog {
        this.mLogoDrawableResId = R.drawable.ic_dialog_success_logo
        return this
    }

    fun showFailLogo(): CommonAlertDialog {
        this.mLogoDrawableResId = R.drawable.ic_dialog_fail_logo
        return this
    }

    fun boldMessageText(): CommonAlertDialog {
        this.isBoldMessageText = true
        return this
    }

    fun boldTitleText(): CommonAlertDialog {
        this.isBoldTitleText = true
        return this
    }

    fun isEditBankCardAlert(isEditBankCardAlert: Boolean): CommonAlertDialog {
        this.isEditBankCardAlert = isEditBankCardAlert
        return this
    }

    fun updateMessage(message: String): CommonAlertDialog {
        // Needs the view binding to exist, so it works only after the view is created. It sets
        // plain text and does not reapply the highlights.
        mViewBinding.tvMessage.text = message
        return this
    }

}
