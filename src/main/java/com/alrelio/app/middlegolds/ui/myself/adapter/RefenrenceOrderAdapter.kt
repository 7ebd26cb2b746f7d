/*
 * Binds a reference-order row by writing the order id and the weight, with the gram suffix after
 * the weight. Nothing else on the row is set here, so other views keep what their layout gave
 * them.
 */
package com.alrelio.app.middlegolds.ui.myself.adapter

import android.view.ViewGroup
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.databinding.ItemReferenceOrderBinding
import com.alrelio.app.middlegolds.ui.myself.dto.ReferenceOrder

class RefenrenceOrderAdapter :
    BaseVBAdapter<ReferenceOrder, ItemReferenceOrderBinding>() {
    override fun getViewBinding(parent: ViewGroup): ItemReferenceOrderBinding =
        ItemReferenceOrderBinding.inflate(layoutInflater, parent, false)

    override fun convert(
        holder: BindingViewHolder<ItemReferenceOrderBinding>,
        item: ReferenceOrder
    ) {
        with(holder.viewBinding) {
            tvOrderNumber.text = item.orderId
            tvWeight.text = "${item.weight}克"
        }
    }
}
