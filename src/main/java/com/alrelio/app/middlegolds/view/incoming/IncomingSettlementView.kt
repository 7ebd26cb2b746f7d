/*
 * Shows the settlement stage of an order detail as a vertical list. The constructor connects the
 * RecyclerView to its adapter, and initData then passes the list from a Close to that adapter.
 */
package com.alrelio.app.middlegolds.view.incoming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alrelio.app.middlegolds.adapter.IncomingSettlementAdapter
import com.alrelio.app.middlegolds.databinding.ViewIncomingSettlementBinding
import com.alrelio.app.middlegolds.ui.myself.dto.Close
import com.alrelio.app.middlegolds.utils.LayoutManager

/**
 * 订单详情-结算中
 */
class IncomingSettlementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mViewBinding: ViewIncomingSettlementBinding
    private var mAdapter: IncomingSettlementAdapter? = null

    init {
        mViewBinding = ViewIncomingSettlementBinding.inflate(LayoutInflater.from(context), this, true)
        mViewBinding.rvSettlement.layoutManager = LayoutManager.getVerticalLinearLayoutManager(context)
        // With nested scrolling off, scroll gestures are left to the enclosing scrolling container
        // instead of this list.
        mViewBinding.rvSettlement.isNestedScrollingEnabled = false
        mAdapter = IncomingSettlementAdapter()
        mViewBinding.rvSettlement.adapter = mAdapter
    }

    fun initData(close: Close) {
        // The rows come straight from close.list. The adapter is created in init, so it is already
        // set by the time this runs.
        mAdapter?.setList(close.list)
    }
}
