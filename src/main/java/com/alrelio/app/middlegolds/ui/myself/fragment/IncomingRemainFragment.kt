/*
 * Shows a paged list of remaining incoming-gold records below a header with status and date filter
 * buttons, and reloads the list when a filter changes or a sell event arrives. initData builds the
 * two option lists and one popup, and both header buttons share that popup. mType records which
 * button opened the popup, so the popup's item callback knows whether to write mStatus or mMonths.
 * loadData sends mPage and both filter values to HttpManager and passes the result to the base
 * class's success or failure handler. The row buttons open a settlement detail, a sell screen or a
 * detail screen, or show a toast, depending on the record.
 */
package com.alrelio.app.middlegolds.ui.myself.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseListFragment
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.gone
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.toast
import com.alrelio.app.middlegolds.app.eventbus.SellIncomingRemainGoldEvent
import com.alrelio.app.middlegolds.data.BaseListEntity
import com.alrelio.app.middlegolds.databinding.HeaderIncomingOrderBinding
import com.alrelio.app.middlegolds.ui.jiesuan.activity.JieSuanOrderSaleDetailActivity
import com.alrelio.app.middlegolds.ui.myself.activity.IncomingOrderDetailActivity2
import com.alrelio.app.middlegolds.ui.myself.activity.SellRemainGoldActivity
import com.alrelio.app.middlegolds.ui.myself.adapter.IncomingRemainAdapter
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderFilterBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingRemainBean
import com.alrelio.app.middlegolds.ui.popup.IncomingOrderFilterPopup
import com.alrelio.app.middlegolds.utils.ActivityUtils
import com.alrelio.app.middlegolds.utils.HttpManager
import org.greenrobot.eventbus.Subscribe

class IncomingRemainFragment : BaseListFragment<IncomingRemainBean>() {

    private lateinit var mHeaderViewBinding: HeaderIncomingOrderBinding
    private var mFilterPopup: IncomingOrderFilterPopup? = null
    /**
     * Null means no status filter; otherwise holds the Boolean value of the chosen status option
     * (false or true).
     */
    private var mStatus: Any? = null
    /**
     * Null means no date filter; otherwise holds the chosen month count (1, 3, 6 or 12).
     */
    private var mMonths: Any? = null
    /**
     * Stays 0 until a header button is tapped; a popup pick while it is 0 matches neither branch
     * below but still reloads.
     */
    private var mType: Int = 0
    private val TYPE_STATUS = 1
    private val TYPE_DATE = 2
    private var mStatusList: MutableList<IncomingOrderFilterBean> = ArrayList()
    private var mDateList: MutableList<IncomingOrderFilterBean> = ArrayList()

    override fun isNeededEventBus(): Boolean = true


    override fun getAdapter(): BaseQuickAdapter<IncomingRemainBean, *> {
        return IncomingRemainAdapter()
    }

    override fun addHeaderView(): View? {
        val headerView = View.inflate(_mActivity, R.layout.header_incoming_order, null)
        // This lateinit binding is read in initView and initEvents, so those throw if they run
        // before addHeaderView.
        mHeaderViewBinding = HeaderIncomingOrderBinding.bind(headerView)
        return headerView
    }

    override fun initView() {
        gone(mHeaderViewBinding.llWay)
        mHeaderViewBinding.tvStatus.text="全部状态"
        mHeaderViewBinding.tvDate.text="全部日期"
    }

    override fun initData() {
        initFilterPopup()
    }

    override fun initEvents() {
        mHeaderViewBinding.llStatus.onClick {
            mType = TYPE_STATUS
            // The same popup serves both filters; each tap gives it the matching option list and
            // that button's text and arrow views.
            mFilterPopup
                    ?.update(mStatusList, mHeaderViewBinding.tvStatus, mHeaderViewBinding.ivStatus)
            mFilterPopup?.showPopupWindow(mHeaderViewBinding.llFilter)
        }

        mHeaderViewBinding.llDate.onClick {
            mType = TYPE_DATE
            mFilterPopup
                    ?.update(mDateList, mHeaderViewBinding.tvDate, mHeaderViewBinding.ivDate)
            mFilterPopup?.showPopupWindow(mHeaderViewBinding.llFilter)
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_operate -> {
                    // getOrNull makes a position outside mData do nothing instead of throwing.
                    val bean = mData.getOrNull(position)
                    bean?.let {
                        // A status other than these three makes the button do nothing.
                        when (it.status) {
                            "WAIT_OPEN" -> toast("正在结算中")
                            "FINISH" -> {
                                startActivity(JieSuanOrderSaleDetailActivity.getIntent(_mActivity, it.openId, true))
                            }
                            "WAIT_ORDER" -> {
                                // Passes the record's weight and id as extras for the sell screen.
                                ActivityUtils.startActivity(Intent(ActivityUtils.getActivityOrApp(), SellRemainGoldActivity::class.java).putExtras(Bundle().apply {
                                    putString("weight",it.weight)
                                    putString("id", it.id)
                                }))
                            }
                        }
                    }

                }



                R.id.tv_detail -> {
                    mData.getOrNull(position)?.let {
                        ActivityUtils.startActivity(Intent(ActivityUtils.getActivityOrApp(), IncomingOrderDetailActivity2::class.java).putExtras(Bundle().apply {
                            // Passes incomingId, not the row's id, as the "id" extra.
                            putString("id", it.incomingId)
                        }))
                    }
                }

            }
        }

        // If mFilterPopup is still null when initEvents runs, this listener is never set. Filters
        // combine: picking the three-month date option sets mMonths to 3 and leaves mStatus
        // unchanged.
        mFilterPopup?.setOnItemClick { _, bean ->
            when (mType) {
                TYPE_STATUS -> mStatus = bean.value
                TYPE_DATE -> mMonths = bean.value
            }
            reloadData()
        }

    }


    override fun loadData() {
        showLoading()
        HttpManager.getIncomingRemainOrderList(mPage, mStatus, mMonths, object : OnHttpResonseListener<BaseListEntity<IncomingRemainBean>>() {
            override fun onSuccess(data: BaseListEntity<IncomingRemainBean>?) {
                // A null response gives onGetDataSuccess a null content list.
                onGetDataSuccess(data?.content)
            }

            override fun onError(code: Int, error: String) {
                onGetDataFailed(error)
            }
        })
    }


    private fun initFilterPopup() {
        mFilterPopup = IncomingOrderFilterPopup(_mActivity)
        mStatusList = ArrayList()
        mDateList = ArrayList()
        // Each list starts with an "all" entry whose value is null, so choosing it clears that
        // filter. Only that entry has true as its third argument.
        mStatusList.add(IncomingOrderFilterBean("全部状态", null, true))
        mStatusList.add(IncomingOrderFilterBean("未卖出", false, false))
        mStatusList.add(IncomingOrderFilterBean("已卖出", true, false))
        mDateList.add(IncomingOrderFilterBean("全部日期", null, true))
        mDateList.add(IncomingOrderFilterBean("近一月", 1, false))
        mDateList.add(IncomingOrderFilterBean("近三月", 3, false))
        mDateList.add(IncomingOrderFilterBean("近半年", 6, false))
        mDateList.add(IncomingOrderFilterBean("近一年", 12, false))
    }


    /**
     * Reloads after a SellIncomingRemainGoldEvent so a record that was just sold shows its new
     * state.
     */
    @Subscribe
    fun onSellIncomingRemainGoldEvent(event: SellIncomingRemainGoldEvent) {
        reloadData()
    }
}
