/*
 * Draws one step of an incoming order's progress timeline: two dots, a connecting line, and time
 * and content text. The step's checked flag picks which dot is hidden, the text colors and three
 * dp spacings that move the text and the whole row. The row's position decides whether the
 * connecting line is drawn.
 */
package com.alrelio.app.middlegolds.ui.myself.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.common.base.utils.ViewUtils
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.app.dp2px
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.setGone
import com.alrelio.app.middlegolds.app.setInvisible
import com.alrelio.app.middlegolds.databinding.ItemIncomingOrderDetailDynamicBinding
import com.alrelio.app.middlegolds.ui.myself.dto.Dynamic

class IncomingOrderDetailDynamicAdapter :
    BaseVBAdapter<Dynamic, ItemIncomingOrderDetailDynamicBinding>() {
    override fun getViewBinding(parent: ViewGroup): ItemIncomingOrderDetailDynamicBinding =
        ItemIncomingOrderDetailDynamicBinding.inflate(layoutInflater, parent, false)

    override fun convert(
        holder: BindingViewHolder<ItemIncomingOrderDetailDynamicBinding>,
        item: Dynamic
    ) {
        with(holder.viewBinding) {
            // Inside this block, this is the row's layout position, which is compared with the
            // last index of data.
            with(holder.layoutPosition) {
                val checked = item.checked
                vOrange.setInvisible(!checked)
                vGray.setInvisible(checked)
                // Example: with 4 steps, position 3 equals data.size - 1, so only the last step
                // loses its connecting line.
                vLine.setGone(this == data.size - 1)
                tvTime.text = item.time
                tvContent.text = item.content
                tvTime.setTextColor(ViewUtils.getColor(
                    judgeReturn(checked, R.color.color_1A1A1A, R.color.color_cccccc)
                ))
                tvContent.setTextColor(ViewUtils.getColor(
                    judgeReturn(checked, R.color.color_1A1A1A, R.color.color_cccccc)
                ))
                llWord.layoutParams?.let {
                    if (it is LinearLayout.LayoutParams) {
                        it.topMargin =
                            judgeReturn(checked, -2, 0).dp2px()
                        // Reassigning layoutParams makes the view lay out again with the new
                        // margin.
                        llWord.layoutParams = it
                    }
                }

                // Sizes come in pairs keyed by checked: -2 or 0 dp for the text top, 20 or 23 dp
                // here, and 0 or -6 dp for the row top.
                vLine.layoutParams.height = judgeReturn(checked, 20, 23).dp2px()

                with(holder.itemView) {
                    layoutParams?.let {
                        if (it is RecyclerView.LayoutParams) {
                            // A negative top margin pulls the row up over the end of the row
                            // before it.
                            it.topMargin = judgeReturn(checked, 0, -6).dp2px()
                            layoutParams = it
                        }
                    }

                }
            }
        }
    }
}
