/*
 * Builds and shows two fixed-text dialogs, a sell-price reminder and a permission statement. Each
 * forwards only the right-button click to a caller callback, and the left button runs no callback
 * here.
 */
package com.alrelio.app.middlegolds.utils

import android.content.Context
import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.CommonAlertDialog
import com.alrelio.app.middlegolds.app.CommonTipDialog

object DialogUtils {
    @JvmStatic
    fun showSellRemainDialog(context: Context,
                             time: String,
                             highLightText: String,
                             onClick: (() -> Unit)) {
        // highLightText is inserted into the message and also passed to highLight with a fixed
        // color, so the inserted amount is the part that is marked.
        CommonAlertDialog.newInstance("来料提醒", "您于${time}的来料订单剩余$highLightText" +
                "尚未确认卖出价格，为避免影响来料订单结算进度，请您在开市期间及时确认价格。",
                "暂不", "去处理")
                .highLight(highLightText, ViewUtils.getColor(R.color.color_FFB606))
                .boldTitleText()
                .setOnRightClick {
                    onClick()
                }
                .show(context)
    }

    fun showRequestPermissionStatementDialog(context: Context, content: String, onAgree: () -> Unit) {
        CommonTipDialog.newInstance("申请权限", content, "拒绝", "允许")
                .setOnRightClick {
                    onAgree()
                }
                .show(context)
    }
}
