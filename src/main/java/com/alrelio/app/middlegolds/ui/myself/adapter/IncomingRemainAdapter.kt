/*
 * Binds a row of remaining incoming material: goods name, weight with a gram suffix, created time,
 * and an operate button whose label and selected state both follow status.
 */
package com.alrelio.app.middlegolds.ui.myself.adapter

import android.view.ViewGroup
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.databinding.ItemIncomingRemainBinding
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingRemainBean

class IncomingRemainAdapter :
    BaseVBAdapter<IncomingRemainBean, ItemIncomingRemainBinding>() {
    init {
        // Registered in init so that taps on the detail text and the operate button reach the
        // adapter's child-click handling.
        addChildClickViewIds(R.id.tv_detail, R.id.btn_operate)
    }

    override fun getViewBinding(parent: ViewGroup): ItemIncomingRemainBinding =
        ItemIncomingRemainBinding.inflate(layoutInflater, parent, false)

    override fun convert(
        holder: BindingViewHolder<ItemIncomingRemainBinding>,
        item: IncomingRemainBean
    ) {
        //剩余
        with(holder.viewBinding) {
            tvName.text = item.goods
            tvWeight.text = "${item.weight}克"
            tvTime.text = item.created
            btnOperate.text =
                judgeReturn(item.status == "WAIT_ORDER", "去卖出", "已卖出")
            // Any status other than WAIT_ORDER, null included, selects the button, in step with
            // the label chosen above.
            btnOperate.isSelected = item.status != "WAIT_ORDER"
        }
    }
}
