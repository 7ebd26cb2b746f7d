/*
 * Shows an incoming order as a timeline, where each IncomingProgressBean becomes one step row.
 * Each step's type picks a detail view, which is filled from the matching part of orderDetail and
 * placed in llContent. The expanded state lives on the bean, so a recycled row redraws the same
 * way. The adapter keeps the last bound unpacking and detection views, so the screen that owns it
 * can stop their playback through pauseVideo.
 */
package com.alrelio.app.middlegolds.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.app.LaunchHelper
import com.alrelio.app.middlegolds.app.gone
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.setVisible
import com.alrelio.app.middlegolds.app.visible
import com.alrelio.app.middlegolds.constant.KeyBundle
import com.alrelio.app.middlegolds.data.IncomingProgressBean
import com.alrelio.app.middlegolds.data.IncomingProgressType
import com.alrelio.app.middlegolds.databinding.ItemIncomingOrderProgressBinding
import com.alrelio.app.middlegolds.ui.myself.activity.SellOrderListNewActivity
import com.alrelio.app.middlegolds.utils.ActivityUtils
import com.alrelio.app.middlegolds.view.incoming.IncomingDetectionView
import com.alrelio.app.middlegolds.view.incoming.IncomingPlaceOrderView
import com.alrelio.app.middlegolds.view.incoming.IncomingReceiveOrderView
import com.alrelio.app.middlegolds.view.incoming.IncomingSettlementView
import com.alrelio.app.middlegolds.view.incoming.IncomingUnPackingView

class IncomingProgressAdapter : BaseVBAdapter<IncomingProgressBean, ItemIncomingOrderProgressBinding>() {

    /**
     * Holds the unpacking view made by the latest OPEN bind, and pauseVideo uses it. An earlier
     * one is replaced once another OPEN row is bound.
     */
    private var mIncomingUnPackingView: IncomingUnPackingView? = null
    /**
     * Holds the detection view made by the latest CHECK bind, and pauseVideo uses it.
     */
    private var mIncomingDetectionView: IncomingDetectionView? = null

    override fun getViewBinding(parent: ViewGroup): ItemIncomingOrderProgressBinding {
        return ItemIncomingOrderProgressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun convert(holder: BindingViewHolder<ItemIncomingOrderProgressBinding>, item: IncomingProgressBean) {
        // The position decides whether this row is the last step. In a list of 4, only position 3
        // shows the splash dot and hides the line, the normal dot and the detail toggle.
        val position = holder.layoutPosition
        holder.viewBinding.run {
            tvName.text = item.name
            tvTime.text = item.time
            llDetail.setVisible(position != data.size - 1)
            // The row may be recycled, so the error strip is hidden first. Only a CHECK or CLOSE
            // step with a link shows it again.
            llRed.gone()
            vLine.setVisible(position != data.size - 1)
            dotNormal.setVisible(position != data.size - 1)
            dotSplash.setVisible(position == data.size - 1)
            // A recycled row still holds the detail view of its earlier item. Without clearing,
            // views would pile up and the child at index 0 would belong to the wrong step.
            llContent.removeAllViews()
            // The label and arrow are set from the bean's stored isExpanded state. The same choice
            // is made again in the llDetail click handler.
            tvDetail.text = judgeReturn(item.isExpanded, "收起", "明细")
            ivArrow.setImageResource(
                judgeReturn(
                    item.isExpanded,
                    R.drawable.ic_incoming_order_progress_arrow_up,
                    R.drawable.ic_incoming_order_progress_arrow_down
                )
            )

            // Only ORDER, RECEIVE, OPEN, CHECK and CLOSE add a detail view, and each does so only
            // when its part of orderDetail is non-null. Other types leave llContent empty.
            when (item.type) {
                IncomingProgressType.ORDER -> {
                    item.orderDetail.order?.run {
                        llContent.addView(IncomingPlaceOrderView(context).apply {
                            initData(this@run)
                        })
                    }
                }
                IncomingProgressType.RECEIVE -> {
                    item.orderDetail.receive?.run {
                        llContent.addView(IncomingReceiveOrderView(context).apply {
                            initData(this@run)
                        })
                    }
                }
                IncomingProgressType.OPEN -> {
                    item.orderDetail.open?.run {
                        val view = IncomingUnPackingView(context).apply {
                            initData(this@run)
                        }
                        mIncomingUnPackingView = view
                        llContent.addView(view)
                    }
                }
                IncomingProgressType.CHECK -> {
                    item.orderDetail.check?.run {
                        // 入库验货错误报告
                        if (firstLink.isNoEmpty()) {
                            llRed.visible()
                            // Every ">" in the link is removed before it is shown as the strip's
                            // text.
                            tvRed.text = firstLink?.replace(">", "")
                        }
                        val view = IncomingDetectionView(context).apply {
                            initData(this@run)
                        }
                        // The view is kept so pauseVideo can reach it later, even after the row is
                        // collapsed.
                        mIncomingDetectionView = view
                        llContent.addView(view)
                    }
                }
                IncomingProgressType.CLOSE -> {
                    item.orderDetail.close?.run {
                        // 回库结算错误报告
                        if (this.link.isNoEmpty()) {
                            llRed.visible()
                            tvRed.text = this.link?.replace(">", "")
                        }
                        llContent.addView(IncomingSettlementView(context).apply {
                            initData(this@run)
                        })
                    }
                }
                else -> {}
            }

            llContent.setVisible(item.isExpanded)
            // When both links are set, the CHECK link wins. The detection report opens and the
            // settlement list does not.
            llRed.onClick {
                if (item.orderDetail.check?.firstLink.isNoEmpty()) {
                    // 打开入库验货错误报告
                    LaunchHelper.launchDetectionReportActivity(
                        item.orderDetail.check?.id ?: "",
                        isFirst = true,
                        isIncoming = true
                    )
                } else if (item.orderDetail.close?.link.isNoEmpty()) {
                    // 打开结算单
                    ActivityUtils.startActivity(
                        Intent(ActivityUtils.getActivityOrApp(), SellOrderListNewActivity::class.java)
                            .putExtras(Bundle().apply {
                                // The settlement list screen receives the value 1 under
                                // KEY_POSITION.
                                putInt(KeyBundle.KEY_POSITION, 1)
                            })
                    )
                }
            }
            llDetail.onClick {
                // The new state is written to the bean, so the next convert for this item draws
                // the same state.
                item.isExpanded = !item.isExpanded
                tvDetail.text = judgeReturn(item.isExpanded, "收起", "明细")
                ivArrow.setImageResource(
                    judgeReturn(
                        item.isExpanded,
                        R.drawable.ic_incoming_order_progress_arrow_up,
                        R.drawable.ic_incoming_order_progress_arrow_down
                    )
                )
                llContent.setVisible(item.isExpanded)
                // On collapse, only the child at index 0 is checked, because convert adds at most
                // one view. If it is the unpacking or detection view, it is paused.
                if (!item.isExpanded && llContent.childCount != 0) {
                    (llContent.getChildAt(0) as? IncomingUnPackingView)?.pause()
                    (llContent.getChildAt(0) as? IncomingDetectionView)?.pause()
                }
            }
        }
    }

    /**
     * Pauses only the two last-kept detail views. Views from earlier binds of the same type are
     * not reached.
     */
    fun pauseVideo() {
        mIncomingUnPackingView?.pause()
        mIncomingDetectionView?.pause()
    }
}
