/*
 * Opens DetectionReportActivity with the report id and two flags added as intent extras.
 */
package com.alrelio.app.middlegolds.app

import android.content.Intent
import com.alrelio.app.middlegolds.constant.KeyBundle
import com.alrelio.app.middlegolds.ui.myself.activity.DetectionReportActivity
import com.alrelio.app.middlegolds.utils.ActivityUtils

/**
 * 页面跳转
 */
object LaunchHelper {

    /**
     * 检测报告：isFirst 为入库验货报告，isIncoming 为来料订单的报告
     */
    @JvmStatic
    fun launchDetectionReportActivity(id: String, isFirst: Boolean, isIncoming: Boolean) {
        // The keys KEY_ID, "isFirst" and "isIncoming" have to match the ones the report screen
        // reads; if one side changes, the flags arrive with their default values.
        ActivityUtils.startActivity(
            Intent(ActivityUtils.getActivityOrApp(), DetectionReportActivity::class.java)
                .putExtra(KeyBundle.KEY_ID, id)
                .putExtra("isFirst", isFirst)
                .putExtra("isIncoming", isIncoming)
        )
    }
}
