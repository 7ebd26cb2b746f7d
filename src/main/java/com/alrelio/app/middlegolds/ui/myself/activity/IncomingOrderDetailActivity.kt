/*
 * Shows the progress timeline of the order whose id is in the intent. initView attaches the
 * adapter, initData makes the first request, and each pull-to-refresh repeats it. A successful
 * response hands dynamicList to the adapter. onDestroy posts an IncomingOrderDetailBackEvent each
 * time the activity is destroyed.
 */
package com.alrelio.app.middlegolds.ui.myself.activity

import com.alrelio.app.middlegolds.app.BaseVBActivity
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.eventbus.EventBusUtils
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderDetailBackEvent
import com.alrelio.app.middlegolds.databinding.ActivityIncomingOrderDetail2Binding
import com.alrelio.app.middlegolds.ui.myself.adapter.IncomingOrderDetailDynamicAdapter
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderDetailBean
import com.alrelio.app.middlegolds.utils.HttpManager
import com.alrelio.app.middlegolds.utils.LayoutManager

/**
 * 来料详情（旧版，extra id）：订单动态时间线，下拉刷新；关闭时通知列表刷新
 */
class IncomingOrderDetailActivity : BaseVBActivity<ActivityIncomingOrderDetail2Binding>() {
    private val mAdapter = IncomingOrderDetailDynamicAdapter()

    override fun getViewBinding(): ActivityIncomingOrderDetail2Binding =
        ActivityIncomingOrderDetail2Binding.inflate(layoutInflater)

    override fun getPageTitle(): String = "来料详情"

    override fun initView() {
        mViewBinding.rvProgress.layoutManager = LayoutManager.getVerticalLinearLayoutManager(this)
        mViewBinding.rvProgress.adapter = mAdapter
    }

    override fun initData() {
        getOrderDetail()
    }

    override fun initEvents() {
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // The indicator is stopped before the request starts, not when it finishes, so it
            // disappears at once whatever the outcome.
            mViewBinding.smartRefreshLayout.finishRefresh()
            getOrderDetail()
        }
    }

    private fun getOrderDetail() {
        // A missing id becomes an empty string and is still sent.
        HttpManager.getIncomingOrderDetail(intent.getStringExtra("id") ?: "",
            object : OnHttpResonseListener<IncomingOrderDetailBean>() {
                override fun onSuccess(data: IncomingOrderDetailBean?) {
                    // A null body leaves the current timeline as it is.
                    data?.let { mAdapter.setList(it.dynamicList) }
                }

                override fun onError(code: Int, msg: String) {
                    // The error shows only the server's message, and the list is left unchanged.
                    showToast(msg)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after super.onDestroy. It also fires when a configuration change destroys and
        // recreates the activity.
        EventBusUtils.sendMessageEvent(IncomingOrderDetailBackEvent())
    }
}
