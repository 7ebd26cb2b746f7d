/*
 * Shows one incoming order's progress as a vertical timeline, using the order id from the intent's
 * "id" extra. getOrderDetail fetches the detail over HTTP and turns each stage that is present
 * into one row, always in the order order, receive, open, check, close, finish. The detail is
 * fetched again on pull-to-refresh and on every IncomingOrderStatusChangeEvent. Rows can hold
 * video players, so Jzvd gets the back press first and the players are paused on pause and
 * released on destroy. Destroying the page posts IncomingOrderDetailBackEvent.
 */
package com.alrelio.app.middlegolds.ui.myself.activity

import cn.jzvd.Jzvd
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.adapter.IncomingProgressAdapter
import com.alrelio.app.middlegolds.app.BaseVBActivity
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.eventbus.EventBusUtils
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderDetailBackEvent
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderStatusChangeEvent
import com.alrelio.app.middlegolds.data.IncomingProgressBean
import com.alrelio.app.middlegolds.data.IncomingProgressType
import com.alrelio.app.middlegolds.databinding.ActivityIncomingOrderDetail2Binding
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderDetailBeanV2
import com.alrelio.app.middlegolds.utils.HttpManager
import com.alrelio.app.middlegolds.utils.LayoutManager
import org.greenrobot.eventbus.Subscribe

class IncomingOrderDetailActivity2 : BaseVBActivity<ActivityIncomingOrderDetail2Binding>() {
    private var mAdapter: IncomingProgressAdapter? = null
    private var mProgressList = mutableListOf<IncomingProgressBean>()
    /**
     * Stays empty when the intent has no "id" extra, and the request is then still sent with the
     * empty id.
     */
    private var mOrderId: String = ""

    override fun getViewBinding(): ActivityIncomingOrderDetail2Binding =
        ActivityIncomingOrderDetail2Binding.inflate(layoutInflater)

    override fun getPageTitle(): String = "来料详情"

    override fun initView() {
        mOrderId = intent.getStringExtra("id") ?: ""

        setRigthIcon(R.drawable.ic_customer_service) {
            startActivity(MyServiceCenterActivity::class.java)
        }

        mViewBinding.rvProgress.layoutManager = LayoutManager.getVerticalLinearLayoutManager(this)
        mAdapter = IncomingProgressAdapter()
        mViewBinding.rvProgress.adapter = mAdapter
    }

    override fun initData() {
        // Sets the id again from the intent extras right before the first request, so
        // getOrderDetail sends the intent's id, or an empty string if there is none.
        mOrderId = intent.extras?.getString("id") ?: ""
        getOrderDetail()
    }

    override fun isNeededEventBus(): Boolean = true

    /**
     * Delivered because isNeededEventBus returns true. The handler does not compare the event with
     * mOrderId, so any status change reloads this page.
     */
    @Subscribe
    fun onIncomingOrderStatusChangeEvent(event: IncomingOrderStatusChangeEvent) {
        getOrderDetail()
    }

    override fun initEvents() {
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // The refresh spinner is stopped before the request is sent, so it does not wait for
            // the response; a failed reload only shows a toast.
            mViewBinding.smartRefreshLayout.finishRefresh()
            getOrderDetail()
        }
    }

    private fun getOrderDetail() {
        HttpManager.getIncomingOrderDetailV2(
            mOrderId,
            object : OnHttpResonseListener<IncomingOrderDetailBeanV2>() {
                override fun onSuccess(t: IncomingOrderDetailBeanV2?) {
                    t?.let {
                        // Clearing first makes a reload replace the rows instead of appending
                        // duplicates. A null response skips this whole block, so the adapter keeps
                        // its old rows.
                        mProgressList.clear()
                        // A stage adds a row only when its object is non-null, with a null title
                        // or time shown as an empty string, and every row also carries the whole
                        // response. If only order and receive are present, the list has two rows,
                        // ORDER then RECEIVE.
                        it.order?.let { order ->
                            mProgressList.add(
                                IncomingProgressBean(
                                    order.title ?: "",
                                    order.time ?: "",
                                    order.node,
                                    IncomingProgressType.ORDER,
                                    it
                                )
                            )
                        }
                        it.receive?.let { receive ->
                            mProgressList.add(
                                IncomingProgressBean(
                                    receive.title ?: "",
                                    receive.time ?: "",
                                    receive.node,
                                    IncomingProgressType.RECEIVE,
                                    it
                                )
                            )
                        }
                        it.open?.let { open ->
                            mProgressList.add(
                                IncomingProgressBean(
                                    open.title ?: "",
                                    open.time ?: "",
                                    open.node,
                                    IncomingProgressType.OPEN,
                                    it
                                )
                            )
                        }
                        it.check?.let { check ->
                            mProgressList.add(
                                IncomingProgressBean(
                                    check.title ?: "",
                                    check.time ?: "",
                                    check.node,
                                    IncomingProgressType.CHECK,
                                    it
                                )
                            )
                        }
                        it.close?.let { close ->
                            mProgressList.add(
                                IncomingProgressBean(
                                    close.title ?: "",
                                    close.time ?: "",
                                    close.node,
                                    IncomingProgressType.CLOSE,
                                    it
                                )
                            )
                        }
                        it.finish?.let { finish ->
                            mProgressList.add(
                                IncomingProgressBean(
                                    finish.title ?: "",
                                    finish.time ?: "",
                                    finish.node,
                                    IncomingProgressType.FINISH,
                                    it
                                )
                            )
                        }
                        // Hands the adapter mProgressList itself, the same list object that the
                        // next successful load clears and refills.
                        mAdapter?.setList(mProgressList)
                    }


                }

                // On failure only the message is shown; the rows from the last successful load
                // stay on screen.
                override fun onError(code: Int, error: String) {
                    showToast(error)
                }
            })
    }

    override fun onBackPressed() {
        // When Jzvd handles the back press itself, for example to leave a player's fullscreen, the
        // activity is not closed.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing video in the progress rows while the page is not in the foreground.
        mAdapter?.pauseVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        // Tells event subscribers that the detail page has closed, once the page's video players
        // have been released.
        EventBusUtils.sendMessageEvent(IncomingOrderDetailBackEvent())
    }
}
