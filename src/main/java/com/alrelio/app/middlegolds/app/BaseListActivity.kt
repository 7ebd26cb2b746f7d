/*
 * Base activity for paged lists, in which a refresh layout wraps a RecyclerView whose adapter a
 * subclass supplies. Subclasses fetch a page in onRefresh or onLoadMore and report back through
 * onGetDataSuccess or onGetDataFailed. These methods finish the refresh layout's loading state,
 * append results to mData and advance mPage.
 */
package com.alrelio.app.middlegolds.app

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alrelio.app.middlegolds.databinding.ActivityBaseListBinding
import com.alrelio.app.middlegolds.utils.LayoutManager

abstract class BaseListActivity<K> : BaseVBLoadingActivity<ActivityBaseListBinding>() {

    /**
     * Accumulates every loaded page; this class never clears it or resets mPage, so a refresh that
     * does not reset them appends to the existing list.
     */
    protected var mData: MutableList<K> = mutableListOf()
    protected var mPage = 0
    /**
     * Nothing here sets it; when it is true, the next successful result marks the footer as having
     * no more data.
     */
    protected var isLastPage = false
    var mAdapter: BaseQuickAdapter<K, *>? = null
    var hasShowContent = false

    abstract fun getAdapter(): BaseQuickAdapter<K, *>
    override fun getViewContentBinding() : ActivityBaseListBinding{
        return ActivityBaseListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPage = getStartPage()
        mViewContentBinding.smartRefreshLayout.setOnRefreshListener {
            onRefresh()
            // finishRefresh runs as soon as onRefresh returns, so if onRefresh loads
            // asynchronously the indicator stops before its result arrives.
            mViewContentBinding.smartRefreshLayout.finishRefresh()
        }
        mViewContentBinding.smartRefreshLayout.setOnLoadMoreListener {
            onLoadMore()
        }
        mViewContentBinding.recyclerView.layoutManager = getLayoutManager()
        mAdapter = getAdapter()
        mViewContentBinding.recyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener{ adapter, view, position: Int ->
            mOnItemClick?.invoke(view, position)
        }
    }

    var mOnItemClick: ((view: View, position: Int) -> Unit)? = null
    protected fun setOnItemClick(onItemClick: (view: View, position: Int) -> Unit) {
        mOnItemClick = onItemClick
    }


    protected fun getStartPage() : Int {
        return 0
    }

    abstract fun onRefresh()

    abstract fun onLoadMore()

    /**
     * Example: with mPage 0 and an empty list, the empty view shows and mPage becomes 1; with
     * mPage 0 and three items, they are appended, the adapter gets mData and mPage becomes 1.
     */
    fun onGetDataSuccess(data: List<K>?) {
        mViewContentBinding.smartRefreshLayout.finishLoadMore()
        if (isLastPage) {
            mViewContentBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        val items = data ?: mutableListOf()
        // Only an empty first page shows the empty state; an empty later page adds nothing but
        // still advances mPage.
        if (mPage == getStartPage() && items.isEmpty()) {
            showEmpty()
        } else {
            mData.addAll(items)
            mAdapter?.setList(mData)
            if (isShowLoading()) {
                showContent()
                hasShowContent = true
            }
        }
        mPage++
    }

    /**
     * mPage is not advanced on failure, so a retry requests the same page; a failure after the
     * first page marks the load-more footer as failed.
     */
    fun onGetDataFailed(msg: String) {
        toast(msg)
        if (mPage != getStartPage()) {
            mViewContentBinding.smartRefreshLayout.finishLoadMore(false)
        } else if (isShowLoading()) {
            showContent()
        }
    }

    protected fun getLayoutManager(): RecyclerView.LayoutManager {
        return LayoutManager.getVerticalLinearLayoutManager(this)
    }
}
