/*
 * Shows the reported or placed stage of an incoming order: order number, delivery way, carrier,
 * weight, an express row and an insurance row. initData fills every field from one Order and
 * attaches two click handlers. The express row opens the logistics detail screen. The insurance
 * row opens either the insurance detail screen or the express delivery screen, depending on the
 * insurance title. Rows are hidden only through visibility, so their click handlers stay attached.
 */
package com.alrelio.app.middlegolds.view.incoming

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.setVisible
import com.alrelio.app.middlegolds.constant.KeyBundle
import com.alrelio.app.middlegolds.databinding.ViewIncomingPlaceOrderBinding
import com.alrelio.app.middlegolds.ui.myself.activity.ExpressDeliveryActivity
import com.alrelio.app.middlegolds.ui.myself.activity.InstruanceDetailActivity
import com.alrelio.app.middlegolds.ui.myself.activity.LogisticsDetailActivity
import com.alrelio.app.middlegolds.ui.myself.dto.Order
import com.alrelio.app.middlegolds.utils.ActivityUtils

/**
 * 进料订单详情-已报单/下单
 */
class IncomingPlaceOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mViewBinding: ViewIncomingPlaceOrderBinding

    init {
        mViewBinding = ViewIncomingPlaceOrderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initData(order: Order) {
        mViewBinding.apply {
            tvIncomingOrderNumber.text = order.no
            tvType.text = order.way
            tvExpressCompanyName.text = order.compony
            // The gram unit is appended to the weight, so a weight of 12.5 shows as "12.5克".
            tvWeight.text = "${order.weight}克"
            llExpressInfo.setVisible(order.expressNo.isNoEmpty())
            tvExpressOrderNumber.text = order.expressNo
            // The logistics screen is opened with orderExpressNo, not the expressNo shown in this
            // row, together with the isNotPlatform flag.
            llExpressInfo.onClick {
                ActivityUtils.apply {
                    startActivity(
                        Intent(activityOrApp, LogisticsDetailActivity::class.java).putExtras(
                            Bundle().apply {
                                putString("orderExpressNo", order.orderExpressNo)
                                putBoolean("isNotPlatform", order.isNotPlatform)
                            }
                        )
                    )
                }
            }
            llInsurance.setVisible(order.insContent.isNoEmpty())
            // The title is worked out once, with every > removed. It then decides the color, the
            // arrow and the click target below, so all three always agree.
            val title = order.insContent?.replace(">", "")
            tvInsuranceStatus.text = title
            // Only an exact match with the 已投保 label counts as a match. Any other text, including
            // null, gets the second color and the second arrow.
            tvInsuranceStatus.setTextColor(ViewUtils.getColor(("已投保" == title).judgeReturn(R.color.color_1A1A1A, R.color.color_F92424)))
            ivInsuranceStatusArrow.setImageResource(("已投保" == title).judgeReturn(R.drawable.ic_arrow_right_black, R.drawable.ic_incoming_order_progress_arrow_right_red))
            llInsuranceStatus.onClick {
                // This check uses the title captured when initData ran, not whatever text the view
                // holds when it is clicked.
                if ("已投保" == title) {
                    ActivityUtils.apply {
                        startActivity(
                            Intent(
                                activityOrApp,
                                InstruanceDetailActivity::class.java
                            ).putExtras(Bundle().apply {
                                // The insurance number is passed under the key orderNo.
                                putString("orderNo", order.insuranceNo)
                            })
                        )
                    }
                } else {
                    // For any other title, the express delivery screen opens with a fixed count of
                    // 2, the order's weight and express number, and a flag naming the incoming
                    // order detail as the caller.
                    ActivityUtils.apply {
                        startActivity(
                            Intent(
                                activityOrApp,
                                ExpressDeliveryActivity::class.java
                            ).putExtras(
                                Bundle().apply {
                                    putInt("count", 2)
                                    putString(KeyBundle.KEY_WEIGHT, order.weight)
                                    putString("expressNo", order.expressNo)
                                    putBoolean("isFromIncomingOrderDetail", true)
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
