/*
 * Hosts a subclass's own view binding inside a shared loading page: the outer layout is always
 * PageBaseLoadingBinding, and initViewPre places the subclass content into its flContent
 * container. A placeholder view in that page switches between loading, empty, error and content
 * states through the show methods. Its reload action goes through onRetry to loadData, which
 * subclasses override.
 */
package com.alrelio.app.middlegolds.app

import androidx.viewbinding.ViewBinding

import com.alrelio.app.middlegolds.databinding.PageBaseLoadingBinding
import com.alrelio.app.middlegolds.widget.PlaceholderView

abstract class BaseVBLoadingFragment<VB : ViewBinding> : BaseVBFragment<PageBaseLoadingBinding>() {

    /**
     * Set only in initViewPre; reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var mViewContentBinding: VB


    final override fun getViewBinding(): PageBaseLoadingBinding {
        return PageBaseLoadingBinding.inflate(layoutInflater)
    }

    abstract fun getViewContentBinding(): VB

    open fun getPlaceHolderView(): PlaceholderView? = mViewBinding.placeHolderView


    override fun initViewPre() {
        super.initViewPre()
        // Clears earlier content so that a repeated initViewPre call does not stack two content
        // roots in flContent.
        if (mViewBinding.flContent.childCount > 0) {
            mViewBinding.flContent.removeAllViews()
        }
        mViewContentBinding = getViewContentBinding()
        mViewBinding.flContent.addView(mViewContentBinding.root)
        getPlaceHolderView()?.run {
            setOnReloadWhenErrorOrEmpty {
                onRetry()
            }
        }
    }

    open fun onRetry() {
        loadData()
    }

    open fun showLoading() {
        getPlaceHolderView()?.visible()
        getPlaceHolderView()?.showLoading()
    }

    open fun showEmpty() {
        getPlaceHolderView()?.visible()
        getPlaceHolderView()?.showEmpty()
    }

    open fun showError() {
        getPlaceHolderView()?.visible()
        getPlaceHolderView()?.showError()
    }

    open fun showContent() {
        getPlaceHolderView()?.visible()
        getPlaceHolderView()?.showContent()
    }

    open fun isShowLoading(): Boolean = getPlaceHolderView()?.isLoading() ?: false

    override fun loadData() {}
}
