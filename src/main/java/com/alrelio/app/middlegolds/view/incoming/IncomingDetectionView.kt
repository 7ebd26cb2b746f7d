/*
 * Shows the in-testing stage of an incoming order: a test order number, a status link that opens
 * the detection report, a category list and an image and video section. The constructor inflates
 * the layout and connects a vertical RecyclerView to its adapter, so initData can run right after
 * construction. Each initData call rebinds every field from the given Check. pause passes straight
 * through to the embedded DetectionSituationView.
 */
package com.alrelio.app.middlegolds.view.incoming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.adapter.IncomingDetectionCategoryAdapter
import com.alrelio.app.middlegolds.app.LaunchHelper
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.isNotNullOrEmpty
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.setVisible
import com.alrelio.app.middlegolds.databinding.ViewIncomingDetectionBinding
import com.alrelio.app.middlegolds.ui.myself.dto.Check
import com.alrelio.app.middlegolds.utils.LayoutManager
import com.alrelio.app.middlegolds.view.DetectionSituationView

/**
 * 进料订单详情-检测中
 */
class IncomingDetectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mViewBinding: ViewIncomingDetectionBinding
    private var mAdapter: IncomingDetectionCategoryAdapter? = null

    init {
        mViewBinding = ViewIncomingDetectionBinding.inflate(LayoutInflater.from(context), this, true)
        // Nested scrolling is turned off so this list does not scroll by itself inside an outer
        // scrolling parent.
        mViewBinding.rvCategory.layoutManager = LayoutManager.getVerticalLinearLayoutManager(context)
        mViewBinding.rvCategory.isNestedScrollingEnabled = false
        mAdapter = IncomingDetectionCategoryAdapter()
        mViewBinding.rvCategory.adapter = mAdapter
    }


    fun initData(check: Check) {
        mViewBinding.apply {
            llDetectionContent.setVisible(check.no.isNoEmpty())
            tvDetectOrderNumber.text = check.no
            // Every > is removed from secondLink, so "Report>" shows as "Report"; a null link
            // leaves the status text empty.
            tvStatus.text = check.secondLink?.replace(">", "")
            tvStatus.setTextColor(ViewUtils.getColor(check.isRed.judgeReturn(R.color.color_F92424, R.color.color_FFB606)))
            // The same isRed flag that picks the status text color also picks this arrow, so the
            // two always match.
            ivStatusArrow.setImageResource(if (check.isRed) R.drawable.ic_incoming_order_progress_arrow_right_red else R.drawable.ic_arrow_right_orange)
            llDetectionStatus.onClick {
                // A missing id is sent as an empty string; the launch is not skipped.
                LaunchHelper.launchDetectionReportActivity(check.id ?: "", check.isRed, true)
            }
            mAdapter?.setList(check.list)
            llDetectionSituation.setVisible(isNotNullOrEmpty(check.img) || isNotNullOrEmpty(check.video))
            // Null image or video lists are replaced by empty ones, and init still runs when the
            // section above is hidden.
            detectionSituationView.init(check.img ?: arrayListOf(), check.video ?: arrayListOf())
        }

    }

    fun pause() {
        mViewBinding.detectionSituationView.pause()
    }
}
