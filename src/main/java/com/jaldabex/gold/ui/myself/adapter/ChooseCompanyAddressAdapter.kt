/*
 * Binds company address entries into rows with a single-choice marker. convert fills in the name,
 * full address, phone and a recommended badge, and highlights the row whose layout position equals
 * the stored selection. setSelectedPosition only stores the index, so a row shows a new choice the
 * next time convert runs for it.
 */
package com.jaldabex.gold.ui.myself.adapter

import android.view.ViewGroup
import com.common.base.utils.ViewUtils
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.setVisible
import com.alrelio.app.middlegolds.data.entity.AddressInfo
import com.alrelio.app.middlegolds.databinding.ItemChooseCompanyAddressBinding

class ChooseCompanyAddressAdapter : BaseVBAdapter<AddressInfo, ItemChooseCompanyAddressBinding>() {

    /**
     * A value of -1 means no row is selected, since no layout position equals it.
     */
    private var mSelectedPosition: Int = -1

    override fun getViewBinding(parent: ViewGroup): ItemChooseCompanyAddressBinding {
        return ItemChooseCompanyAddressBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: BindingViewHolder<ItemChooseCompanyAddressBinding>, item: AddressInfo) {
        holder.viewBinding.run {
            ivCheck.isSelected = holder.layoutPosition == mSelectedPosition
            tvName.text = item.company
            // preAddr and address are joined without a separator into one full address line.
            tvAddress.text = item.preAddr + item.address
            tvPhone.text = item.phone
            ivRecommend.setVisible(item.isSystemSelect)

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
