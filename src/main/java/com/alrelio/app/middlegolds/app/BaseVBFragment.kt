/*
 * Gives lazily loaded fragments a view binding and optional event-bus registration. initViewPre
 * creates the binding, and getContentLayout returns its root, so initViewPre must run first or the
 * lateinit read throws. On first visibility, loadData() runs. Registration happens in onCreate and
 * removal in onDestroy, both gated by isNeededEventBus().
 */
package com.alrelio.app.middlegolds.app

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alrelio.app.middlegolds.app.eventbus.IEventBus

abstract class BaseVBFragment<VB : ViewBinding> : LazyLoadFragment(), IEventBus {

    protected lateinit var mViewBinding: VB

    protected lateinit var _mActivity: Activity


    /**
     * The activity is kept so subclasses can use it as a Context.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this._mActivity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isNeededEventBus()) {
            registerEventBus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isNeededEventBus()) {
            unRegisterEventBus()
        }
    }

    override fun getContentLayout(): View {
        return mViewBinding.root
    }

    override fun initViewPre() {
        mViewBinding = getViewBinding()
    }

    /**
     * 获取binding
     * return [VB]
     */
    abstract fun getViewBinding(): VB
    override fun onFragmentFirstVisible() {
        loadData()
    }

    /**
     * 加载数据
     */
    abstract fun loadData()
}
