package com.alrelio.app.middlegolds.widget;

import android.content.Context;

import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog;

/** Tells the user that the real-name submission is still being reviewed. */
public class MiddleGoldsShowDialog {
    public static void launchDialog(Context context) {
        SingleTitleButtonDialog dialog = new SingleTitleButtonDialog(context, null);
        dialog.show();
        dialog.noDimiss();
        dialog.setDialogMsgBtn("您的实名认证资料正在审核中，审核通过后即可进行交易。", "确定");
    }
}
