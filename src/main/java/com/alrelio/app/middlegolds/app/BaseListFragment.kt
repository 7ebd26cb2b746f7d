/*
 * Builds a paged list screen on a RecyclerView inside a pull-to-refresh layout, where mData
 * gathers every page and is handed to the adapter. Pull-to-refresh resets to getStartPage() and
 * clears the list. Load-more calls loadData(), which a subclass implements. The subclass then
 * reports back through onGetDataSuccess or onGetDataFailed, and mPage moves on one step after each
 * success. Hooks such as getStartPage, addHeaderView, getLayoutManager and getAdapter are read in
 * onViewCreated before super.onViewCreated runs.
 */
package com.alrelio.app.middlegolds.app

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alrelio.app.middlegolds.databinding.ActivityBaseListBinding
import com.alrelio.app.middlegolds.utils.LayoutManager
import com.alrelio.app.middlegolds.widget.PlaceholderView

abstract class BaseListFragment<K> : BaseVBLoadingFragment<ActivityBaseListBinding>() {

    protected var mPage = 0
    protected var mData: MutableList<K> = ArrayList()

    /**
     * Stays null until onViewCreated stores the result of getAdapter().
     */
    var mAdapter: BaseQuickAdapter<K, *>? = null
    /**
     * Subclasses set this; when true, the next success marks the footer as having no more data.
     */
    protected var isLastPage = false

    var mOnItemClick: ((view: View, position: Int) -> Unit)? = null

    override fun getViewContentBinding(): ActivityBaseListBinding {
        return ActivityBaseListBinding.inflate(layoutInflater)
    }

    override fun getPlaceHolderView(): PlaceholderView {
        return mViewContentBinding.placeHolderViewList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPage = getStartPage()
        addHeaderView()?.let {
            mViewContentBinding.headLayout.addView(it)
        }
        mViewContentBinding.smartRefreshLayout.apply {
            setOnRefreshListener {
                // The refresh indicator is closed at once, not when the reload returns.
                finishRefresh()
                reloadData()
            }
            setOnLoadMoreListener {
                loadData()
            }
        }
        mViewContentBinding.recyclerView.apply {
            setLayoutManager(this@BaseListFragment.getLayoutManager())
            this@BaseListFragment.mAdapter = this@BaseListFragment.getAdapter()
            setAdapter(this@BaseListFragment.mAdapter)
        }
        // The listener reads mOnItemClick at click time, so a handler set after onViewCreated
        // still takes effect.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mOnItemClick?.invoke(view, position)
        }
        super.onViewCreated(view, savedInstanceState)
    }



    protected fun setOnItemClick(onItemClick: ((view: View, position: Int) -> Unit)) {
        this.mOnItemClick = onItemClick
    }



    /**
     * With start page 0, a first call with 10 items shows them and sets mPage to 1. A later empty
     * call keeps the 10 items and sets mPage to 2. An empty first call shows the empty state and
     * still sets mPage to 1.
     */
    fun onGetDataSuccess(data: List<K>?) {
        mViewContentBinding.smartRefreshLayout.finishLoadMore()
        if (isLastPage) {
            mViewContentBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }

        // A null result is treated as an empty page.
        val list = data ?: ArrayList<K>()
        if (mPage == getStartPage() && list.isEmpty()) {
            showEmpty()
        } else {
            mData.addAll(list)
            mAdapter?.setList(mData)
            showContent()
        }
        mPage += 1
    }

    fun onGetDataFailed(msg: String) {
        msg.toast()
        // A failed later page only stops load-more. A failed first page shows the error state only
        // when isShowLoading() is true.
        if (mPage != getStartPage()) {
            mViewContentBinding.smartRefreshLayout.finishLoadMore(false)
        } else {
            if (isShowLoading()) {
                showError()
            }
        }
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LayoutManager.getVerticalLinearLayoutManager(_mActivity)
    }

    open fun getStartPage(): Int {
        return 0
    }

    /**
     * 添加头部
     */
    open fun addHeaderView(): View? {
        return null
    }

    abstract fun getAdapter(): BaseQuickAdapter<K, *>

    open fun reloadData() {
        mPage = getStartPage()
        mData.clear()
        mAdapter?.setList(mData)
        loadData()
    }
}
