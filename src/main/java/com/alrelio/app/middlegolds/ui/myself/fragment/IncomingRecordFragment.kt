/*
 * Shows a paged list of incoming orders, with three filter cells in a list header that all share
 * one popup. Tapping a cell records which filter is active in mType, loads that cell's option list
 * into the popup and shows it. Choosing an option stores its value in mWay, mStatus or mDate and
 * reloads. loadData sends all three current values plus mPage to HttpManager and hands the reply's
 * content to the base class. Two EventBus events also trigger a reload, which is why
 * isNeededEventBus returns true.
 */
package com.alrelio.app.middlegolds.ui.myself.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseListFragment
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderDetailBackEvent
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderStatusChangeEvent
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.databinding.HeaderIncomingOrderBinding
import com.alrelio.app.middlegolds.ui.myself.activity.IncomingOrderDetailActivity2
import com.alrelio.app.middlegolds.ui.myself.adapter.IncomingOrderAdapter
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderFilterBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderListBean
import com.alrelio.app.middlegolds.ui.popup.IncomingOrderFilterPopup
import com.alrelio.app.middlegolds.utils.ActivityUtils
import com.alrelio.app.middlegolds.utils.HttpManager
import org.greenrobot.eventbus.Subscribe

class IncomingRecordFragment : BaseListFragment<IncomingOrderListBean>() {

    private var mFilterPopup: IncomingOrderFilterPopup? = null

    private val TYPE_WAY = 1
    private val TYPE_STATUS = 2
    private val TYPE_DATE = 3
    /**
     * Decides which filter field the next popup choice writes to; while it is still 0, a choice is
     * stored nowhere but the list still reloads.
     */
    private var mType: Int = 0
    /**
     * Typed Any? because option values are strings in two lists and integers in the date list;
     * null means the first, unfiltered option.
     */
    private var mWay: Any? = null
    private var mStatus: Any? = null
    private var mDate: Any? = null

    private lateinit var mTypeList: MutableList<IncomingOrderFilterBean>
    private lateinit var mStatusList: MutableList<IncomingOrderFilterBean>
    private lateinit var mDateList: MutableList<IncomingOrderFilterBean>

    override fun getAdapter(): BaseQuickAdapter<IncomingOrderListBean, *> {
        return IncomingOrderAdapter()
    }

    override fun isNeededEventBus(): Boolean {
        return true
    }

    /**
     * Assigned in addHeaderView and read by initEvents, so the header has to be inflated before
     * events are wired.
     */
    private lateinit var mHeaderViewBinding: HeaderIncomingOrderBinding

    override fun addHeaderView(): View? {
        val view = View.inflate(_mActivity, R.layout.header_incoming_order, null)
        mHeaderViewBinding = HeaderIncomingOrderBinding.bind(view)
        return view
    }

    override fun initView() {
        initFilterPopup()
    }

    /**
     * The click handlers read mTypeList, mStatusList and mDateList, which are lateinit, so
     * initView must already have run initFilterPopup.
     */
    override fun initEvents() {
        mHeaderViewBinding.run {
            llWay.onClick {
                mType = TYPE_WAY
                // The popup is handed this cell's text and icon views along with the option list,
                // so one popup instance can serve all three cells.
                mFilterPopup?.update(mTypeList, tvWay, ivWay)
                mFilterPopup?.showPopupWindow(llFilter)
            }
            llStatus.onClick {
                mType = TYPE_STATUS
                mFilterPopup?.update(mStatusList, tvStatus, ivStatus)
                mFilterPopup?.showPopupWindow(llFilter)
            }
            llDate.onClick {
                mType = TYPE_DATE
                mFilterPopup?.update(mDateList, tvDate, ivDate)
                mFilterPopup?.showPopupWindow(llFilter)
            }
            // getOrNull gives null for a position outside the adapter data, so no detail screen
            // opens in that case.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter?.data?.getOrNull(position)
                item?.let {
                    // Only the item's id is passed, under the key "id".
                    ActivityUtils.startActivity(Intent(
                        ActivityUtils.getActivityOrApp(),
                        IncomingOrderDetailActivity2::class.java
                    ).putExtras(Bundle().apply { putString("id", it.id) }))
                }
            }
            // For example, after tapping llStatus and picking the WAIT_CHECK option, only mStatus
            // changes, while mWay and mDate keep their earlier values.
            mFilterPopup?.setOnItemClick { position, bean ->
                mViewBinding.run {
                    if (mType == TYPE_WAY) mWay = bean.value
                    else if (mType == TYPE_STATUS) mStatus = bean.value
                    else if (mType == TYPE_DATE) mDate = bean.value
                    reloadData()
                }
            }
        }
    }

    /**
     * Refreshes with the current filters when an order's status changes elsewhere.
     */
    @Subscribe
    fun onIncomingOrderStatusChangeEventEvent(event: IncomingOrderStatusChangeEvent) {
        reloadData()
    }

    @Subscribe
    fun onIncomingOrderDetailBackEvent(event: IncomingOrderDetailBackEvent) {
        reloadData()
    }

    override fun loadData() {
        // All three filters go out on every request, including null ones.
        HttpManager.getIncomingOrderList(mWay, mStatus, mDate, mPage,
                object : OnHttpResonseListener<IncomingOrderBean>() {
                    override fun onSuccess(bean: IncomingOrderBean?) {
                        // A null bean forwards null content; how an empty result is shown is left
                        // to onGetDataSuccess.
                        onGetDataSuccess(bean?.content)
                    }

                    override fun onError(code: Int, error: String) {
                        onGetDataFailed(error)
                    }
                }
        )
    }

    private fun initFilterPopup() {
        mFilterPopup = IncomingOrderFilterPopup(_mActivity)

        // Each call builds new lists.
        mTypeList = ArrayList()
        mStatusList = ArrayList()
        mDateList = ArrayList()

        // The first entry in each list has a null value and true as its third argument; choosing
        // it clears that filter.
        mTypeList.add(IncomingOrderFilterBean("全部来料方式", null, true))
        mTypeList.add(IncomingOrderFilterBean("快递来料", "EXPRESS"))
        mTypeList.add(IncomingOrderFilterBean("现场来料 ", "SCENE"))

        mStatusList.add(IncomingOrderFilterBean("全部来料动态", null, true))
        mStatusList.add(IncomingOrderFilterBean("待拆包", "WAIT_OPEN"))
        mStatusList.add(IncomingOrderFilterBean("待检测", "WAIT_CHECK"))
        mStatusList.add(IncomingOrderFilterBean("检测待确认", "WAIT_CONFIRM"))
        mStatusList.add(IncomingOrderFilterBean("已确认", "FINISH"))

        mDateList.add(IncomingOrderFilterBean("全部日期", null, true))
        // Integer values here, unlike the string values in the other two lists.
        mDateList.add(IncomingOrderFilterBean("近一月", 1))
        mDateList.add(IncomingOrderFilterBean("近三月", 3))
        mDateList.add(IncomingOrderFilterBean("近半年", 6))
        mDateList.add(IncomingOrderFilterBean("近一年", 12))
    }
}
