/*
 * Binds one incoming-order row: a way label, the weight, a status title and the time. The label's
 * text, text color and background color all come from one check of whether type is EXPRESS. The
 * status text's color and arrow come from the item's color key. Every branch writes each property
 * it touches, so a recycled row never keeps the previous order's look.
 */
package com.alrelio.app.middlegolds.ui.myself.adapter

import android.view.ViewGroup
import com.common.base.utils.ViewUtils
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.databinding.ItemIncomingOrderBinding
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderListBean

class IncomingOrderAdapter : BaseVBAdapter<IncomingOrderListBean, ItemIncomingOrderBinding>() {
    override fun getViewBinding(parent: ViewGroup): ItemIncomingOrderBinding =
        ItemIncomingOrderBinding.inflate(layoutInflater, parent, false)

    override fun convert(
        holder: BindingViewHolder<ItemIncomingOrderBinding>,
        item: IncomingOrderListBean
    ) {
        with(holder.viewBinding) {
            (item.type == "EXPRESS").run {
                // Inside run, this is the EXPRESS check, and the same boolean is passed to all
                // three judgeReturn calls; a null or any other type takes the other value of each
                // pair in every call.
                tvWay.text = judgeReturn(this, "快递来料", "现场来料")
                tvWay.setTextColor(
                    ViewUtils.getColor(
                        judgeReturn(
                            this,
                            R.color.color_3080D4,
                            R.color.color_FFB606
                        )
                    )
                )
                tvWay.delegate.backgroundColor = ViewUtils.getColor(
                    judgeReturn(
                        this,
                        R.color.color_E2EFFF,
                        R.color.color_FFF6E0
                    )
                )
            }
            // Weight is printed as given, followed by the gram suffix; if weight is null, the
            // template prints the text null.
            tvWeight.text = "${item.weight}克"
            // The title is shown as sent, and the color key below changes only its styling.
            tvStatus.text = item.title
            // "green", "black" and "red" restyle the status. A null or other value gets the
            // layout's plain style, not the color and arrow that a recycled row had last.
            item.color.let {
                when (it) {
                    "green" -> {
                        tvStatus.setTextColor(ViewUtils.getColor(R.color.color_12913E))
                        ViewUtils.setCompoundDrawables(tvStatus,
                            ViewUtils.getDrawable(R.drawable.ic_arrow_right_green),
                            2)
                    }
                    "black" -> {
                        tvStatus.setTextColor(ViewUtils.getColor(R.color.color_1A1A1A))
                        ViewUtils.setCompoundDrawables(tvStatus,
                            ViewUtils.getDrawable(R.drawable.ic_arrow_right_black),
                            2)
                    }
                    "red" -> {
                        tvStatus.setTextColor(ViewUtils.getColor(R.color.color_F92424))

                        ViewUtils.setCompoundDrawables(tvStatus,
                            ViewUtils.getDrawable(R.drawable.ic_incoming_order_progress_arrow_right_red),
                            2)
                    }
                    else -> {
                        // Same text color as the black case, but the row gets no arrow.
                        tvStatus.setTextColor(ViewUtils.getColor(R.color.color_1A1A1A))
                        tvStatus.setCompoundDrawables(null, null, null, null)
                    }
                }

            }
            tvTime.text = item.time
        }
    }
}
