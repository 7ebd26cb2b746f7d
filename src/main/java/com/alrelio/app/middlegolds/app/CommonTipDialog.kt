/*
 * Shows a tip dialog with a title, a message, and either a left/right button pair or a single
 * center button. The text comes from the arguments bundle that one of the two factory methods
 * fills. Click callbacks and options are kept in fields set through chained setters. initView
 * reads the bundle to pick the layout, and initEvent wires each button to its callback and then to
 * an optional dismiss. The setters must be called before the dialog is shown, because
 * isBoldMessageText is read only once, in initView.
 */
package com.alrelio.app.middlegolds.app

import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.constant.KeyBundle
import com.alrelio.app.middlegolds.databinding.DialogCommonTipBinding

/**
 * 通用Dialog提示对话框
 */
class CommonTipDialog : BaseDialogFragment<DialogCommonTipBinding>() {
    /**
     * No-op defaults, so a button with no callback set only dismisses the dialog, or does nothing
     * when auto-dismiss is off.
     */
    private var mOnLeftClick: () -> Unit = {}
    private var mOnRightClick: () -> Unit = {}
    private var mOnCenterClick: () -> Unit = {}
    /**
     * Read on every click, so changing it while the dialog is showing affects the next button
     * press.
     */
    private var isAutoDismissWhenClickButton = true
    private var isBoldMessageText = false

    companion object {
        /**
         * Two-button form: the center text is written as blank so that initView hides the center
         * button and shows the bottom row.
         */
        fun newInstance(
                title: String,
                message: String,
                leftButtonText: String,
                rightButtonText: String
        ): CommonTipDialog {
            val bundle = Bundle()
            bundle.putString(KeyBundle.KEY_TITLE, title)
            bundle.putString(KeyBundle.KEY_MESSAGE, message)
            bundle.putString(KeyBundle.KEY_LEFT_TEXT, leftButtonText)
            bundle.putString(KeyBundle.KEY_RIGHT_TEXT, rightButtonText)
            bundle.putString(KeyBundle.KEY_CENTER_TEXT, "")
            val fragment = CommonTipDialog()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Single-button form: left and right texts are never put in the bundle, so their getString
         * calls in initView return null, but the row holding them is hidden anyway.
         */
        fun newInstance(
                title: String, message: String, centerButtonText: String
        ): CommonTipDialog {
            val bundle = Bundle()
            bundle.putString(KeyBundle.KEY_TITLE, title)
            bundle.putString(KeyBundle.KEY_MESSAGE, message)
            bundle.putString(KeyBundle.KEY_CENTER_TEXT, centerButtonText)
            val fragment = CommonTipDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(): DialogCommonTipBinding {
        return DialogCommonTipBinding.inflate(layoutInflater)
    }

    override fun getSelfHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The dialog spans the screen width less 60.dp2px(), leaving a margin on the sides.
     */
    override fun getSelfWidth() = ScreenUtils.getScreenWidth() - 60.dp2px()

    override fun initView() {
        // With no arguments there is nothing to show, so the dialog closes itself instead.
        arguments?.apply {
            mViewBinding.run {
                val title = getString(KeyBundle.KEY_TITLE)
                // The title view is hidden unless the title string passes isNoEmpty.
                tvTitle.isVisible = title.isNoEmpty()
                tvTitle.text = title
                tvMessage.text = this@apply.getString(KeyBundle.KEY_MESSAGE)
                btnLeft.text = this@apply.getString(KeyBundle.KEY_LEFT_TEXT)
                btnRight.text = this@apply.getString(KeyBundle.KEY_RIGHT_TEXT)
                btnCenter.text = this@apply.getString(KeyBundle.KEY_CENTER_TEXT)
                // The text is read back from the view, so a null center text (single-button bundle
                // missing it) or a blank one gives the same result here.
                val centerText = btnCenter.text.toString()
                // These two flags are set from the same text, so exactly one of the center button
                // and the bottom button row is shown.
                btnCenter.isVisible = centerText.isNoEmpty()
                llBottomButton.isVisible = centerText.isEmpty()
                ViewUtils.setTextViewBold(tvMessage, isBoldMessageText)
            }
        } ?: dismiss()
    }

    override fun initEvent() {
        mViewBinding.run {
            // The callback runs before dismiss, so it still runs while the dialog is attached.
            btnLeft.onClick {
                mOnLeftClick.invoke()
                if (isAutoDismissWhenClickButton) dismiss()
            }

            btnRight.onClick {
                mOnRightClick.invoke()
                if (isAutoDismissWhenClickButton) dismiss()
            }

            btnCenter.onClick {
                mOnCenterClick.invoke()
                if (isAutoDismissWhenClickButton) dismiss()
            }
        }
    }

    /**
     * 设置左边按钮点击事件
     */
    fun setOnLeftClick(onLeftClick: () -> Unit) = apply { this.mOnLeftClick = onLeftClick }

    /**
     * 设置右边按钮点击事件
     */
    fun setOnRightClick(onRightClick: () -> Unit) = apply { this.mOnRightClick = onRightClick }

    /**
     * 设置居中按钮点击事件
     */
    fun setOnCenterClick(onCenterClick: () -> Unit) = apply { this.mOnCenterClick = onCenterClick }

    /**
     * 点击按钮后是否自动取消弹框，默认自动取消
     */
    fun autoDismissWhenClickButton(autoDismiss: Boolean) =
            apply { this.isAutoDismissWhenClickButton = autoDismiss }

    /**
     * 中间提示文案字体加粗
     */
    fun boldMessageText() = apply { this.isBoldMessageText = true }

}
