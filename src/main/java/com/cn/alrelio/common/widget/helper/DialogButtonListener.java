package com.cn.alrelio.common.widget.helper;

import android.view.View;

/** The two buttons of CommonDialog: left is positive, right is negative. */
public interface DialogButtonListener {
    void positiveListener(View view);

    void negativeListener(View view);
}
