/*
 * Adds a text button labelled 客服 to the window manager as an application overlay, on the right
 * edge and centred vertically. The shared instance keeps the view, so once the button exists every
 * later init call returns at once. A tap reads the customer-service URL from SharedPreUtil and
 * opens it with a view intent.
 */
package com.alrelio.app.middlegolds.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.alrelio.app.middlegolds.utils.SharedPreUtil;

/**
 * The floating customer-service button drawn over other apps (needs the overlay permission that
 * MainActivity asks for). Added once; a tap opens the customer service.
 */
public class FloatingButtonHelper {
    private static final FloatingButtonHelper instance = new FloatingButtonHelper();
    private TextView button;

    public static FloatingButtonHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Without this check each call would add one more overlay window.
        if (button != null) {
            return;
        }
        button = new TextView(context);
        button.setText("客服");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#FFB606"));
        // Padding is given in pixels: 24 on every side.
        button.setPadding(24, 24, 24, 24);
        // The lambda keeps the context passed to the first init; a null or empty URL makes the tap
        // do nothing.
        button.setOnClickListener(v -> {
            String url = SharedPreUtil.getInstance().getCustomerServiceUrl();
            if (!TextUtils.isEmpty(url)) {
                // NEW_TASK lets the activity start even when the context is not an activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // NOT_FOCUSABLE leaves key input to the windows below the button, and TRANSLUCENT lets the
        // window have a see-through background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(button, lp);
    }
}
