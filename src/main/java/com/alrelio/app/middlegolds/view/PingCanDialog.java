/*
 * A settlement confirmation with a fixed title, buttons and message. It adapts an OnDialogLister
 * to HPBaseDialog's listener, so sure maps to onSure and cancel maps to onCancel.
 */
package com.alrelio.app.middlegolds.view;

import android.content.Context;

import com.alrelio.app.middlegolds.widget.OnDialogLister;

/** 结算确认: asks before a mortgage order is settled at the current price. */
public class PingCanDialog extends HPBaseDialog {

    public PingCanDialog(Context context, final OnDialogLister listener) {
        // A null listener stays null, so the buttons then only close the dialog.
        super(context, listener == null ? null : new Listener() {
            @Override
            public void onSure() {
                listener.onSure();
            }

            @Override
            public void onDimiss() {
                listener.onCancel();
            }
        });
        setDialogMsgBtn("结算确认", "确认结算", "取消", "将按当前实时金价结算该订单，结算后不可撤销，是否确认结算？");
    }
}
