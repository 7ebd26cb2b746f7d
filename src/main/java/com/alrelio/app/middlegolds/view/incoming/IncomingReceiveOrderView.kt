/*
 * Shows the order-taking stage of an order detail as one block of text, which initData fills from
 * the Receive content; the view keeps no other state.
 */
package com.alrelio.app.middlegolds.view.incoming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alrelio.app.middlegolds.databinding.ViewIncomingReceiveOrderBinding
import com.alrelio.app.middlegolds.ui.myself.dto.Receive

/**
 * 订单详情-接单
 */
class IncomingReceiveOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mViewBinding: ViewIncomingReceiveOrderBinding

    init {
        mViewBinding = ViewIncomingReceiveOrderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call overwrites the text, so binding a new Receive replaces the old content.
     */
    fun initData(receive: Receive) {
        mViewBinding.tvContent.text = receive.content
    }
}
