package com.alrelio.app.middlegolds.view;

import android.content.Context;

import com.alrelio.app.middlegolds.widget.OnDialogLister;

/** 结算确认: asks before a mortgage order is settled at the current price. */
public class PingCanDialog extends HPBaseDialog {
    private final OnDialogLister listener;

    public PingCanDialog(Context context, OnDialogLister listener) {
        super(context);
        this.listener = listener;
        setDialogMsgBtn("结算确认", "确认结算", "取消", "将按当前实时金价结算该订单，结算后不可撤销，是否确认结算？");
    }

    @Override
    void onSureClicked() {
        if (listener != null) {
            listener.onSure();
        }
    }

    @Override
    void onCancelClicked() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
