/*
 * Shows a paged list of incoming-material orders that can be narrowed by three filters: way,
 * status and date. initData builds the filter lists and the popup, then loads the first page.
 * initEvents wires filter taps, pull-to-refresh, load-more and item clicks. Every reload goes
 * through loadData, which resets the page and list before getOrderList fetches. Event-bus
 * notifications trigger an automatic refresh, and each successful reply appends its rows and
 * advances mPage.
 */
package com.alrelio.app.middlegolds.ui.myself.activity

import android.os.Bundle
import android.view.View
import com.alrelio.app.middlegolds.app.BaseVBActivity
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.setVisible
import com.alrelio.app.middlegolds.app.toast
import com.alrelio.app.middlegolds.app.eventbus.IEventBus
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderDetailBackEvent
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderStatusChangeEvent
import com.alrelio.app.middlegolds.databinding.ActivityIncomingOrderBinding
import com.alrelio.app.middlegolds.ui.myself.adapter.IncomingOrderAdapter
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderFilterBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderListBean
import com.alrelio.app.middlegolds.ui.popup.IncomingOrderFilterPopup
import com.alrelio.app.middlegolds.utils.HttpManager
import com.alrelio.app.middlegolds.utils.LayoutManager
import org.greenrobot.eventbus.Subscribe

/**
 *@description ：来料订单列表（个人中心）
 */
class IncomingOrderActivity : BaseVBActivity<ActivityIncomingOrderBinding>(), IEventBus {

  private lateinit var mOrderList: MutableList<IncomingOrderListBean>
  private var mAdapter: IncomingOrderAdapter? = null

  private val TYPE_WAY = 1
  private val TYPE_STATUS = 2
  private val TYPE_DATE = 3
  /**
   * Records which filter opened the popup, so the shared item-click callback knows whether to set
   * mWay, mStatus or mDate.
   */
  private var mType = 0

  private var mFilterPopup: IncomingOrderFilterPopup? = null
  private lateinit var mTypeList: MutableList<IncomingOrderFilterBean>
  private lateinit var mStatusList: MutableList<IncomingOrderFilterBean>
  private lateinit var mDateList: MutableList<IncomingOrderFilterBean>
  private var mWay: Any? = null //来料方式
  private var mStatus: Any? = null //来料动态
  private var mDate: Any? = null //来料日期
  /**
   * Zero-based, and it advances only on success, so a failed load-more retries the same page.
   */
  private var mPage = 0 //页码
  /** The latest request; a reply to an earlier one, which a filter change or refresh replaced, is dropped. */
  private var mRequest = 0

  override fun getPageTitle(): String = "来料订单"

  override fun getViewBinding(): ActivityIncomingOrderBinding =
    ActivityIncomingOrderBinding.inflate(layoutInflater)

  override fun isNeededEventBus(): Boolean = true

  override fun initView() {
    mViewBinding.let {
      it.rvOrder.layoutManager = LayoutManager.getVerticalLinearLayoutManager(this)
      mAdapter = IncomingOrderAdapter()
      it.rvOrder.adapter = mAdapter
    }
  }

  override fun initData() {
    // Created before loadData, which clears it. initFilterPopup also has to run before initEvents,
    // since the ?. calls there do nothing on a null popup.
    mOrderList = arrayListOf()
    initFilterPopup()
    loadData()
  }

  override fun initEvents() {
    mViewBinding.apply {
      //切换筛选
      llWay.onClick {
        mType = TYPE_WAY
        mFilterPopup?.update(mTypeList, tvWay, ivWay)
        mFilterPopup?.showPopupWindow(llFilter)
      }
      //切换筛选
      llStatus.onClick {
        mType = TYPE_STATUS
        mFilterPopup?.update(mStatusList, tvStatus, ivStatus)
        mFilterPopup?.showPopupWindow(llFilter)
      }
      //切换筛选
      llDate.onClick {
        mType = TYPE_DATE
        mFilterPopup?.update(mDateList, tvDate, ivDate)
        mFilterPopup?.showPopupWindow(llFilter)
      }
      //刷新
      smartRefreshLayout.setOnRefreshListener {
        loadData()
        // finishRefresh is called at once rather than when the reply arrives; loadData has already
        // reset the list synchronously.
        smartRefreshLayout.finishRefresh()
      }
      //加载更多
      smartRefreshLayout.setOnLoadMoreListener {
        getOrderList()
      }
    }

    //列表item点击事件
    mAdapter?.setOnItemClickListener { adapter, view, position ->
      mOrderList.getOrNull(position)?.let {
        // getOrNull ignores a position beyond the current list, such as one clicked just after
        // loadData emptied it.
        val bundle = Bundle().apply {
          putString("id", it.id)
        }
        startActivity(IncomingOrderDetailActivity::class.java, bundle)
      }
    }

    // Applies to whichever filter was opened last. Picking an entry in the status popup sets
    // mStatus to bean.value, leaves the other two filters unchanged and restarts from page 0.
    mFilterPopup?.setOnItemClick { i, bean ->
      mViewBinding.let {
        //来料方式
        if (mType == TYPE_WAY) {
          //筛选条件
          mWay = bean.value
        } else if (mType == TYPE_STATUS) { //来料动态
          //筛选条件
          mStatus = bean.value
        } else if (mType == TYPE_DATE) { //来料日期
          //筛选条件
          mDate = bean.value
        }
        loadData()
      }
    }

  }

  //接收事件--订单状态发生改变刷新订单列表
  @Subscribe
  public fun onIncomingOrderStatusChangeEventEvent(event: IncomingOrderStatusChangeEvent) {
    // autoRefresh fires the refresh listener, which runs loadData.
    mViewBinding.smartRefreshLayout.autoRefresh()
  }

  //接收事件---订单详情返回之后刷新订单列表
  @Subscribe
  public fun onIncomingOrderDetailBackEvent(event: IncomingOrderDetailBackEvent) {
    mViewBinding.let {
      // Scrolling to the top first keeps the refreshed first page in view; the refresh then starts
      // after a 200 ms delay.
      it.rvOrder.scrollToPosition(0)
      it.smartRefreshLayout.autoRefresh(200)
    }
  }

  private fun loadData() {
    //清空数据
    mPage = 0
    mOrderList.clear()
    // Pushing the emptied list to the adapter clears the screen before the new reply arrives.
    mAdapter?.setList(mOrderList)
    //重新加载数据
    getOrderList()
  }

  //获取订单列表
  private fun getOrderList() {
    // The pre-increment gives each call a fresh number, which the listener keeps to compare
    // against mRequest later.
    val request = ++mRequest
    HttpManager.getIncomingOrderList(mWay, mStatus, mDate, mPage,
      object : OnHttpResonseListener<IncomingOrderBean>() {
        override fun onSuccess(bean: IncomingOrderBean?) {
          if (request != mRequest) return
          bean?.let {
            // Only later pages come from the load-more listener, so only they need finishLoadMore;
            // a page-0 reply comes from loadData.
            if (mPage != 0) {
              mViewBinding.smartRefreshLayout.finishLoadMore()
            }
            // A page marked last turns load-more off, and a later non-last page turns it back on.
            mViewBinding.smartRefreshLayout.setEnableLoadMore(!it.last)
            //获取数据
            val resultList: ArrayList<IncomingOrderListBean> = arrayListOf()
            // A null content counts as an empty page: on page 0 it shows the empty view, and on
            // later pages it adds nothing but mPage still advances.
            it.content?.let { content -> resultList.addAll(content) }
            //数据为空
            mViewBinding.dataNullView.setVisible(mPage == 0 && resultList.isEmpty())
            //添加到集合中
            mOrderList.addAll(resultList)
            mAdapter?.setList(mOrderList)
            //下一页
            mPage++
          }
        }

        override fun onError(code: Int, error: String) {
          if (request != mRequest) return
          // Ends the load-more footer as failed; mPage is not advanced, so the next pull asks for
          // the same page.
          if (mPage != 0) {
            mViewBinding.smartRefreshLayout.finishLoadMore(false)
          }
          error.toast()
        }

      })
  }

  //初始化筛选popup
  private fun initFilterPopup() {
    mFilterPopup = IncomingOrderFilterPopup(this)
    mTypeList = arrayListOf()
    mStatusList = arrayListOf()
    mDateList = arrayListOf()
    //来料方式数据
    mTypeList.add(IncomingOrderFilterBean("全部来料方式", null, true))
    mTypeList.add(IncomingOrderFilterBean("快递来料", "EXPRESS"))
    mTypeList.add(IncomingOrderFilterBean("现场来料 ", "SCENE"))
    //来料动态数据
    mStatusList.add(IncomingOrderFilterBean("全部来料动态", null, true))
    mStatusList.add(IncomingOrderFilterBean("待收单", "WAIT_RECEIVE"))
    mStatusList.add(IncomingOrderFilterBean("待拆包", "WAIT_OPEN"))
    mStatusList.add(IncomingOrderFilterBean("待检测", "WAIT_CHECK"))
    mStatusList.add(IncomingOrderFilterBean("检测待确认", "WAIT_CONFIRM"))
    mStatusList.add(IncomingOrderFilterBean("待结算", "WAIT_CLOSE"))
    mStatusList.add(IncomingOrderFilterBean("结算待确认", "CLOSE_WAIT_CONFIRM"))
    mStatusList.add(IncomingOrderFilterBean("已完成", "FINISH"))
    //来料日期
    mDateList.add(IncomingOrderFilterBean("全部日期", null, true))
    // The date values are numbers matching the month counts in the labels: 1, 3, 6 and 12.
    mDateList.add(IncomingOrderFilterBean("近一月", 1))
    mDateList.add(IncomingOrderFilterBean("近三月", 3))
    mDateList.add(IncomingOrderFilterBean("近半年", 6))
    mDateList.add(IncomingOrderFilterBean("近一年", 12))
  }
}
