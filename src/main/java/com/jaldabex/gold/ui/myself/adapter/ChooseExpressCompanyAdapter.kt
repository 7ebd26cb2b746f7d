/*
 * Binds express company names into rows, one of which can be marked as selected. convert sets the
 * name and the check icon's selected state. It picks the background color resource through
 * judgeReturn, based on whether the row's layout position equals the stored index.
 * setSelectedPosition just records the index, which takes effect when convert next binds each row.
 */
package com.jaldabex.gold.ui.myself.adapter

import android.view.ViewGroup
import com.common.base.utils.ViewUtils
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.data.ExpressCompanyInfo
import com.alrelio.app.middlegolds.databinding.ItemChooseExpressCompanyBinding

class ChooseExpressCompanyAdapter : BaseVBAdapter<ExpressCompanyInfo, ItemChooseExpressCompanyBinding>() {

    /**
     * Starts at -1, so no row matches until a position is set.
     */
    private var mSelectedPosition: Int = -1

    override fun getViewBinding(parent: ViewGroup): ItemChooseExpressCompanyBinding {
        return ItemChooseExpressCompanyBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: BindingViewHolder<ItemChooseExpressCompanyBinding>, item: ExpressCompanyInfo) {
        holder.viewBinding.apply {
            tvName.text = item.name
            ivCheck.isSelected = holder.layoutPosition == mSelectedPosition
            llItem.setBackgroundColor(
                ViewUtils.getColor(
                    judgeReturn(
                        holder.layoutPosition == mSelectedPosition,
                        R.color.color_FFF9EB,
                        R.color.white
                    )
                )
            )
        }
    }

    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
    }

}
