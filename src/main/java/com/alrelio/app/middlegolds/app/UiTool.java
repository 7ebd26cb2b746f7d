package com.alrelio.app.middlegolds.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.ViewUtil;

/** UI helpers shared by screens. */
public class UiTool {
    /** Opens the customer service the server handed out (MainActivity stores its URL). */
    public static void callService(Activity activity) {
        String url = SharedPreUtil.getInstance().getCustomerServiceUrl();
        if (TextUtils.isEmpty(url)) {
            ViewUtil.showToast(activity, "暂无客服");
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
