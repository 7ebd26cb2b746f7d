/*
 * Binds each Check.CheckItem to one inflated row that shows its name, its weight and its discount,
 * each number followed by " g".
 */
package com.alrelio.app.middlegolds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.databinding.ItemIncomingDetectCategoryBinding
import com.alrelio.app.middlegolds.ui.myself.dto.Check

class IncomingDetectionCategoryAdapter : BaseVBAdapter<Check.CheckItem, ItemIncomingDetectCategoryBinding>() {

    override fun getViewBinding(parent: ViewGroup): ItemIncomingDetectCategoryBinding {
        // The row is inflated against the parent for its layout params but not attached to it
        // (attachToRoot = false), since the adapter adds the row itself.
        return ItemIncomingDetectCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun convert(holder: BindingViewHolder<ItemIncomingDetectCategoryBinding>, item: Check.CheckItem) {
        holder.viewBinding.run {
            tvName.text = item.name
            // A weight of 12.5 is shown as "12.5 g".
            tvWeight.text = "${item.weight} g"
            tvDiscountWeight.text = "${item.discount} g"
        }
    }
}
