/*
 * Binds settlement entries to rows through the base adapter: getViewBinding inflates a row binding
 * without attaching it to the parent, and convert fills that binding on each bind. A row shows the
 * entry's name, its weight followed by 克, and its link text in one of two colours. A tap on the
 * link text opens JieSuanOrderSaleDetailActivity for the entry.
 */
package com.alrelio.app.middlegolds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.base.utils.ViewUtils
import com.common.business.adapter.BindingViewHolder
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBAdapter
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.databinding.ItemIncomingSettlementBinding
import com.alrelio.app.middlegolds.ui.jiesuan.activity.JieSuanOrderSaleDetailActivity
import com.alrelio.app.middlegolds.ui.myself.dto.Close
import com.alrelio.app.middlegolds.utils.ActivityUtils

/**
 * 结算明细：名称、克重、结算单链接（有链接时点击打开该结算单）
 */
class IncomingSettlementAdapter : BaseVBAdapter<Close.CloseItem, ItemIncomingSettlementBinding>() {

    override fun getViewBinding(parent: ViewGroup): ItemIncomingSettlementBinding {
        return ItemIncomingSettlementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun convert(holder: BindingViewHolder<ItemIncomingSettlementBinding>, item: Close.CloseItem) {
        holder.viewBinding.run {
            tvName.text = item.name
            tvWeight.text = "${item.weight}克"
            // A null link leaves the text empty; otherwise every ">" is removed, so "abc>" is
            // shown as "abc".
            tvLink.text = item.link?.replace(">", "")
            // isRed picks between the color_F92424 and color_FFB606 resources through judgeReturn.
            tvLink.setTextColor(ViewUtils.getColor(item.isRed.judgeReturn(R.color.color_F92424, R.color.color_FFB606)))
            // The listener is set again on every bind, so a recycled row opens the entry it now
            // shows; a tap on an entry with an empty link does nothing.
            tvLink.onClick {
                if (item.link.isNoEmpty()) {
                    // The entry's id and true are handed to
                    // JieSuanOrderSaleDetailActivity.getIntent to build the intent.
                    ActivityUtils.startActivity(
                        JieSuanOrderSaleDetailActivity.getIntent(ActivityUtils.getActivityOrApp(), item.id, true)
                    )
                }
            }
        }
    }
}
