/*
 * Gives activities a view-binding content view. getContentLayout() inflates the subclass binding
 * and returns its root. The final initView(savedInstanceState) runs initView, initData and
 * initEvents in that order. onCreate applies the title-bar choices before super.onCreate, then
 * sets up the status bar and, if wanted, the event bus. lazyInitData runs once, on the first
 * onResume.
 */
package com.alrelio.app.middlegolds.app

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cn.alrelio.common.base.ComTitleActivity
import com.common.base.utils.ViewUtils
import com.alrelio.app.base.base.BaseModel
import com.alrelio.app.base.base.BasePresenter
import com.alrelio.app.base.base.BaseView
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.eventbus.IEventBus

abstract class BaseVBActivity<VB : ViewBinding> : ComTitleActivity<BasePresenter<BaseView, BaseModel>>(), IEventBus {
    lateinit var mViewBinding: VB
        protected set

    /**
     * No layout resource is given, because the view comes from getContentLayout.
     */
    override fun getContentLayoutId(): Int {
        return 0
    }

    /**
     * Both hooks are final and empty, so subclasses cannot change them.
     */
    final override fun initPresenter() {}
    final override fun beforeContentViewSet() {}
    override fun getContentLayout(): View {
        mViewBinding = getViewBinding()
        return mViewBinding.root
    }

    open fun setRigthIcon(resId: Int, onClick: ((view: View) -> Unit) = {}) {
        setRightIcon(resId)
        setRightClick {
            onClick.invoke(it)
        }
    }

    abstract fun getViewBinding(): VB
    open fun initView() {
    }

    open fun initData() {
        // 网络数据获取 或者 其他

    }

    open fun initEvents() {
        // 初始化事件绑定

    }

    final override fun initView(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvents()
    }

    open fun isStatusBarForegroundBlack(): Boolean {
        return true
    }

    open fun lazyInitData() {}

    protected open fun isStatusBarTranslate(): Boolean {
        return false
    }

    protected open fun getStatusBarColor(): Int {
        return ViewUtils.getColor(R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These pass the subclass's title-bar hooks to the parent's setters before super.onCreate
        // runs.
        isShowTitleBar(isShowTitleBar())
        setPageTitle(getPageTitle())
        super.onCreate(savedInstanceState)
        // A translucent status bar and a status-bar colour are mutually exclusive;
        // getStatusBarColor is ignored when isStatusBarTranslate is true.
        if (isStatusBarTranslate()) {
            StatusBarUtils.setStatusBarTranslucent(this)
        } else {
            StatusBarUtils.setStatusBarColor(this, getStatusBarColor())
        }
        StatusBarUtils.setStatusBarForegroundColor(this, isStatusBarForegroundBlack())
        if (isNeededEventBus()) {
            registerEventBus()
        }
    }

    protected open fun isShowTitleBar(): Boolean {
        return true
    }

    protected open fun getPageTitle(): String {
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isNeededEventBus()) {
            unRegisterEventBus()
        }
    }

    /**
     * This is per instance, so a recreated activity runs lazyInitData again.
     */
    private var isLoaded = false
    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyInitData()
        }
    }

}
