/*
 * Binds one option in the incoming-order filter list: its name, a check icon and a text color that
 * follow isSelected, and a divider. The divider is hidden on the final row.
 */
package com.alrelio.app.middlegolds.ui.myself.adapter

import android.view.ViewGroup
import com.common.base.utils.ViewUtils
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.setInvisible
import com.alrelio.app.middlegolds.databinding.ItemIncomingOrderFilterItemBinding
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderFilterBean

class IncomingOrderFilterAdapter :
    BaseVBAdapter<IncomingOrderFilterBean, ItemIncomingOrderFilterItemBinding>() {
    override fun getViewBinding(parent: ViewGroup): ItemIncomingOrderFilterItemBinding =
        ItemIncomingOrderFilterItemBinding.inflate(layoutInflater, parent, false)

    override fun convert(
        holder: BindingViewHolder<ItemIncomingOrderFilterItemBinding>,
        item: IncomingOrderFilterBean
    ) {
        with(holder.viewBinding) {
            tvContent.text = item.name
            // Selection is read from the item, so a change to isSelected shows only after the row
            // is bound again.
            ivCheck.setInvisible(!item.isSelected)
            tvContent.setTextColor(
                ViewUtils.getColor(
                    judgeReturn(
                        item.isSelected,
                        R.color.color_FFB606,
                        R.color.color_1A1A1A
                    )
                )
            )
            // Example: with 5 options, position 4 equals data.size - 1, so the last option has no
            // divider under it.
            this.vDivider.setInvisible(holder.layoutPosition == data.size - 1)
        }
    }
}
