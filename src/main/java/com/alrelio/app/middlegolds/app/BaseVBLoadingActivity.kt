/*
 * Wraps each screen in a shared loading layout. Its placeholder shows loading, empty, error or
 * content states. The subclass's own binding is inflated into flContent once the content view is
 * set. A reload tap on the placeholder goes to onRetry, which re-runs lazyInitData.
 */
package com.alrelio.app.middlegolds.app

import androidx.viewbinding.ViewBinding
import com.alrelio.app.middlegolds.databinding.PageBaseLoadingBinding

abstract class BaseVBLoadingActivity<VB : ViewBinding> : BaseVBActivity<PageBaseLoadingBinding>() {
    lateinit var mViewContentBinding: VB

    final override fun getViewBinding(): PageBaseLoadingBinding {
        return PageBaseLoadingBinding.inflate(layoutInflater)
    }

    override fun doAfterSetContentView() {
        super.doAfterSetContentView()
        // Clearing the container first stops a second call from stacking two content views.
        if (mViewBinding.flContent.childCount > 0) {
            mViewBinding.flContent.removeAllViews()
        }
        mViewContentBinding = getViewContentBinding()
        mViewBinding.flContent.addView(mViewContentBinding.root)
        mViewBinding.placeHolderView.setOnReloadWhenErrorOrEmpty {
            onRetry()
        }
    }

    open fun onRetry() {
        lazyInitData()
    }

    open fun showLoading() {
        mViewBinding.placeHolderView.visible()
        mViewBinding.placeHolderView.showLoading()
    }

    open fun showEmpty() {
        mViewBinding.placeHolderView.visible()
        mViewBinding.placeHolderView.showEmpty()
    }

    open fun showError() {
        mViewBinding.placeHolderView.visible()
        mViewBinding.placeHolderView.showError()
    }

    open fun showContent() {
        mViewBinding.placeHolderView.visible()
        mViewBinding.placeHolderView.showContent()
    }

    abstract fun getViewContentBinding(): VB
    /**
     * This reports whether the placeholder is currently showing its loading state.
     */
    open fun isShowLoading(): Boolean {
        return mViewBinding.placeHolderView.isLoading()
    }
}
