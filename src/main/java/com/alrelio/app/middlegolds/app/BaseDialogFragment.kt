/*
 * Wraps a subclass-supplied view binding in a shared container layout and configures the dialog
 * window through overridable hooks. show() resets DialogFragment's internal dismissed and shown
 * flags by reflection, then adds the fragment with a commit that tolerates state loss.
 * onCreateView builds the container, asks getViewBinding for the content and applies position,
 * dim, background and outside-touch settings. It then calls initView, initData and initEvent in
 * that order, while the window size is applied later in onResume. A companion flag, shared by
 * every subclass instance, records whether a dialog was last shown or dismissed through these
 * methods.
 */
package com.alrelio.app.middlegolds.app

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.eventbus.IEventBus
import com.alrelio.app.middlegolds.databinding.BaseFragmentDialogBinding
import com.trello.rxlifecycle3.components.support.RxDialogFragment

abstract class BaseDialogFragment<VB : ViewBinding> : RxDialogFragment(), IEventBus {
    companion object{
        /**
         * Set true only by show(FragmentManager) and false only by dismiss(), so calling
         * show(manager, tag) directly leaves it unchanged.
         */
        private var dialogShowing = false
        val isDialogShowing: Boolean
            get() = dialogShowing
    }
    protected lateinit var mViewBinding: VB
    private var callback: Callback? = null
    private var contentView: View? = null
    private lateinit var binding: BaseFragmentDialogBinding
    private var mOnDismiss: () -> Unit = {}
    private var mCancelable = true
    private var mCanceledOnTouchOutside = true
    open val isLandscape: Boolean
        get() = ViewUtils.isFullScreen()

    override fun show(manager: FragmentManager, tag: String?) {
        if (isShowing) return
        try {
            // Clears DialogFragment's private flags so an instance that was dismissed before can
            // be shown again; if the fields cannot be found, the exception is printed and showing
            // continues.
            val c = Class.forName("androidx.fragment.app.DialogFragment")
            var field = c.getDeclaredField("mDismissed")
            field.isAccessible = true
            field[this] = false
            field = c.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field[this] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An instance still attached from an earlier showing is dismissed first, so the add below
        // does not hit an already-added fragment.
        if (isAdded && !isRemoving) dismiss()
        // commitAllowingStateLoss lets show run after the host has saved its state, at the cost
        // that the transaction may be lost on restore.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    fun show(context: Context?) {
        if (context == null) {
            return
        }
        if (context is FragmentActivity) {
            val manager = context.supportFragmentManager
            show(manager)
        } else if ((context as Any) is Fragment) {
            val manager = (context as Any as Fragment).childFragmentManager
            show(manager)
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, "commonTag")
        dialogShowing = true
    }

    open fun release() {
        dismissPop()
    }

    open fun dismissPop() {
        dismiss()
    }

    override fun dismiss() {
        try {
            // Any throwable from either dismiss call is printed and swallowed, so dialogShowing
            // stays true if the first call throws.
            dismissAllowingStateLoss()
            dialogShowing = false
            super.dismiss()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(style, theme)
        if (isNeededEventBus()) {
            registerEventBus()
        }
    }

    /**
     * The window takes showPosition as its gravity; portInAnimation replaces the window animation
     * only when a subclass returns a value other than -1, and assigning the attributes back
     * applies the change.
     */
    open fun setShowPosition() {
        val window: Window?
        val params: WindowManager.LayoutParams?
        window = dialog?.window
        params = window?.attributes
        params?.gravity = showPosition
        if (portInAnimation != -1 && params != null) {
            params.windowAnimations = portInAnimation
        }
        dialog?.window?.attributes = params
    }

    /**
     * Same steps as setShowPosition, but gravity is always CENTER regardless of showPosition.
     */
    fun setShowPositionCenter() {
        val window: Window?
        val params: WindowManager.LayoutParams?
        window = dialog?.window
        params = window?.attributes
        params?.gravity = Gravity.CENTER
        if (portInAnimation != -1 && params != null) {
            params.windowAnimations = portInAnimation
        }
        dialog?.window?.attributes = params
    }

    /**
     * When the dialog is full height (the getSelfHeight default), the container's status view is
     * sized to the status bar and the navigation bar is made transparent.
     */
    open fun initPosition() {
        setShowPosition()
        dialog?.window?.setDimAmount(getDimAmount())
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ViewUtils.getColor(
                    getBackGroundColor()
                )
            )
        )
        if (getSelfHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            val window = dialog?.window
            if (window != null) {
                setStatusBarHeight(binding.statusView)
                BarUtils.transparentNavBar(window) // 这里用于设置透明底部导航栏
            }
        }
    }

    /**
     * The view keeps its laid-out height when the reported status bar height is zero or negative.
     */
    private fun setStatusBarHeight(view: View?) {
        if (view == null) {
            return
        }
        if (context == null) {
            return
        }
        val layoutParams = view.layoutParams
        val result: Int = StatusBarUtils.getStatusBarHeight()
        if (result > 0) {
            layoutParams.height = result
        }
        view.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setCancelable(cancelable)
        binding = BaseFragmentDialogBinding.inflate(inflater, container, false)

        // The content binding is created before initView runs, so subclasses can use mViewBinding
        // there.
        mViewBinding = getViewBinding()
        contentView = mViewBinding.root

        initPosition()
        val layoutParams = getLayoutParams()
        // With null params, the FrameLayout gives the content its default layout params.
        if (layoutParams != null) {
            binding.contentParent.addView(contentView, layoutParams)
        } else {
            binding.contentParent.addView(contentView)
        }

        initView()
        initData()
        initEvent()
        return binding.root
    }

    /**
     * False while no dialog object exists, for example before onCreateDialog.
     */
    val isShowing: Boolean
        get() {
            val dialog = dialog ?: return false
            return dialog.isShowing
        }

    open val style: Int
        get() = STYLE_NORMAL
    abstract fun getViewBinding() : VB

    open fun getBackGroundColor(): Int {
        return R.color.transparent
    }

    open fun getDimAmount(): Float {
        return 0.6f
    }

    open fun getLandscapeInAnimation(): Int {
        return -1
    }

    open fun getLayoutParams(): FrameLayout.LayoutParams? {
        return null
    }

    open val cancelable: Boolean
        get() = mCancelable

    open val portInAnimation: Int
        get() = -1

    /**
     * view上垂直方向
     */
    open fun getSelfHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * view上水平方向
     */
    open fun getSelfWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * view 在屏幕的位置 android.view.Gravity.TOP -LEFT BOTTOM RIGHT CENTER
     */
    open val showPosition: Int
        get() = Gravity.CENTER
    /**
     * The size is applied on every resume, once the dialog window exists, from the width and
     * height hooks.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            it.setLayout(getSelfWidth(), getSelfHeight())
        }

    }

    fun setListener(callback: Callback) {
        this.callback = callback
    }

    fun cancelable(cancelable: Boolean) {
        mCancelable = cancelable
    }

    fun touchOutSizeCancelable(cancelable: Boolean) {
        mCanceledOnTouchOutside = cancelable
    }

    override fun onStart() {
        super.onStart()
        if (callback != null) {
            callback!!.onDialogShow()
        }
    }



    /**
     * Runs the callback first, then the dismiss lambda, then release(), which by default ends in
     * dismiss() and so resets dialogShowing even when the dialog is closed by back or an outside
     * touch.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (callback != null) {
            callback!!.onDialogDismiss()
        }
        mOnDismiss()
        release()
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnDismiss(onDismiss: () -> Unit): BaseDialogFragment<VB> {
        mOnDismiss = onDismiss
        return this
    }

    open val isCanceledOnTouchOutside: Boolean
        get() = mCanceledOnTouchOutside

    open fun initView() {
    }
    open fun initData() {
    }
    /**
     * Unregistration is paired with the registration in onCreate, so a fragment whose view is
     * recreated without a new onCreate stays unregistered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isNeededEventBus()) {
            unRegisterEventBus()
        }
    }

    interface Callback {
        fun onDialogShow()
        fun onDialogDismiss()
    }

    open fun initEvent() {
    }
}
