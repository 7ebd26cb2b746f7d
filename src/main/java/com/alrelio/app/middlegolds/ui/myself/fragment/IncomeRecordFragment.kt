/*
 * Shows a paged list of incoming-material orders under a header with three filters: way, status
 * and date. Tapping a filter sets mType, loads that filter's options into the single shared popup
 * and opens it under the header. Picking an option stores its value in mWay, mStatus or mDate and
 * reloads. Each page request sends all three filter values plus mPage to HttpManager. Event-bus
 * events refresh the list, and tapping a row opens the detail screen with that order's id.
 */
package com.alrelio.app.middlegolds.ui.myself.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseListFragment
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.eventbus.IEventBus
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderDetailBackEvent
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderStatusChangeEvent
import com.alrelio.app.middlegolds.databinding.HeaderIncomingOrderBinding
import com.alrelio.app.middlegolds.ui.myself.activity.IncomingOrderDetailActivity
import com.alrelio.app.middlegolds.ui.myself.adapter.IncomingOrderAdapter
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderFilterBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderListBean
import com.alrelio.app.middlegolds.ui.popup.IncomingOrderFilterPopup
import com.alrelio.app.middlegolds.utils.ActivityUtils
import com.alrelio.app.middlegolds.utils.HttpManager
import org.greenrobot.eventbus.Subscribe

class IncomeRecordFragment : BaseListFragment<IncomingOrderListBean>(), IEventBus {
    // 筛选条件
    private val TYPE_WAY = 1
    private val TYPE_STATUS = 2
    private val TYPE_DATE = 3
    /**
     * Stays 0 until a header filter is first tapped. With 0, the popup callback matches no branch,
     * so it changes no filter and only reloads.
     */
    private var mType = 0
    private var mWay: Any? = null // 来料方式：null 表示全部方式；EXPRESS 表示快递来料；SCENE 表示现场来料
    private var mStatus: Any? = null // null 表示全部；WAIT_OPEN 表示待拆包；WAIT_CHECK 表示待检测；WAIT_CONFIRM 表示检测待确认； FINISH 表示已确认
    private var mDate: Any? = null // null 表示全部日期；1 表示近1个月；3 表示 近3个月，6 表示 近半年，12 表示 近一年
    /**
     * Option lists handed to the popup. initFilterPopup replaces them with freshly filled lists.
     */
    private var mTypeList = mutableListOf<IncomingOrderFilterBean?>()
    private var mStatusList = mutableListOf<IncomingOrderFilterBean?>()
    private var mDateList = mutableListOf<IncomingOrderFilterBean?>()
    /**
     * Set only in addHeaderView. initEvents reads it, so the header must already be inflated or
     * the lateinit access throws.
     */
    private lateinit var mHeaderViewBinding: HeaderIncomingOrderBinding
    private var mFilterPopup: IncomingOrderFilterPopup? = null

    override fun getAdapter(): BaseQuickAdapter<IncomingOrderListBean, *> {
        return IncomingOrderAdapter()
    }

    override fun addHeaderView(): View {
        // Inflated with no parent. The binding is kept so initEvents can reach the filter rows.
        val view = View.inflate(_mActivity, R.layout.header_incoming_order, null)
        mHeaderViewBinding = HeaderIncomingOrderBinding.bind(view)
        return view
    }

    override fun initData() {
        initFilterPopup()
    }

    override fun initEvents() {
        // 筛选条件点击事件
        mHeaderViewBinding.run {
            onClick(llWay) {
                mType = TYPE_WAY
                // One popup serves all three filters. update swaps in this filter's options
                // together with the text and icon views to change.
                mFilterPopup?.update(mTypeList, tvWay, ivWay)
                mFilterPopup?.showPopupWindow(llFilter)
            }
            onClick(llStatus) {
                mType = TYPE_STATUS
                mFilterPopup?.update(mStatusList, tvStatus, ivStatus)
                mFilterPopup?.showPopupWindow(llFilter)
            }
            onClick(llDate) {
                mType = TYPE_DATE
                mFilterPopup?.update(mDateList, tvDate, ivDate)
                mFilterPopup?.showPopupWindow(llFilter)
            }
        }
        // list 点击事件
        mAdapter?.setOnItemClickListener { _, _, position ->
            mData.getOrNull(position)?.let {
                val bundle = Bundle()
                bundle.putString("id", it.id)
                ActivityUtils.startActivity(
                    Intent(ActivityUtils.getActivityOrApp(), IncomingOrderDetailActivity::class.java).putExtras(bundle)
                )
            }
        }
        // 筛选条件 popup 点击事件
        mFilterPopup?.run {
            setOnItemClick { _, bean ->
                mViewBinding.run {
                    // For example, after tapping llStatus mType is 2, so choosing "待检测" sets
                    // mStatus to "WAIT_CHECK". mWay and mDate keep their values, so the filters
                    // combine.
                    if (mType == TYPE_WAY) {
                        mWay = bean.value
                    } else if (mType == TYPE_STATUS) {
                        mStatus = bean.value
                    } else if (mType == TYPE_DATE) {
                        mDate = bean.value
                    }
                    reloadData()
                }
            }
        }
    }

    override fun loadData() {
        getOrderList()
    }

    @Subscribe
    fun onIncomingOrderStatusChangeEventEvent(incomingOrderStatusChangeEvent: IncomingOrderStatusChangeEvent) {
        // An order's status changed, so the list is pulled again through the refresh layout.
        mViewContentBinding.smartRefreshLayout.autoRefresh()
    }

    @Subscribe
    fun onIncomingOrderDetailBackEvent(incomingOrderDetailBackEvent: IncomingOrderDetailBackEvent) {
        // Returns to the top first, then refreshes after a 200 ms delay.
        mViewContentBinding.recyclerView.scrollToPosition(0)
        mViewContentBinding.smartRefreshLayout.autoRefresh(200)
    }

    /**
     * 获取进料列表
     */
    private fun getOrderList() {
        // The loading indicator shows only for the first page, not for later pages.
        if (mPage == getStartPage()) {
            showLoading()
        }
        HttpManager.getIncomingOrderList(mWay, mStatus, mDate, mPage, object : OnHttpResonseListener<IncomingOrderBean>() {
            override fun onSuccess(bean: IncomingOrderBean?) {
                // A null response or null content counts as an empty page. A null last flag counts
                // as the last page, so paging stops.
                onGetDataSuccess(bean?.content ?: ArrayList())
                isLastPage = bean?.last ?: true
            }

            override fun onError(code: Int, error: String) {
                onGetDataFailed(error)
            }

        })
    }

    private fun initFilterPopup() {
        mFilterPopup = IncomingOrderFilterPopup(_mActivity)
        mTypeList = arrayListOf()
        mStatusList = arrayListOf()
        mDateList = arrayListOf()
        // Each list's first entry has a null value, which matches the "all" meaning of null in
        // mWay, mStatus and mDate, and true as its third argument. Date values are month counts.
        mTypeList.add(IncomingOrderFilterBean("全部来料方式", null, true))
        mTypeList.add(IncomingOrderFilterBean("快递来料", "EXPRESS"))
        mTypeList.add(IncomingOrderFilterBean("现场来料 ", "SCENE"))
        mStatusList.add(IncomingOrderFilterBean("全部来料动态", null, true))
        mStatusList.add(IncomingOrderFilterBean("待拆包", "WAIT_OPEN"))
        mStatusList.add(IncomingOrderFilterBean("待检测", "WAIT_CHECK"))
        mStatusList.add(IncomingOrderFilterBean("检测待确认", "WAIT_CONFIRM"))
        mStatusList.add(IncomingOrderFilterBean("已确认", "FINISH"))
        mDateList.add(IncomingOrderFilterBean("全部日期", null, true))
        mDateList.add(IncomingOrderFilterBean("近一月", 1))
        mDateList.add(IncomingOrderFilterBean("近三月", 3))
        mDateList.add(IncomingOrderFilterBean("近半年", 6))
        mDateList.add(IncomingOrderFilterBean("近一年", 12))
    }

}
