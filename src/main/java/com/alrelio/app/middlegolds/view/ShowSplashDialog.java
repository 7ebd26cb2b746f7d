package com.alrelio.app.middlegolds.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * An image dialog (splash, order or event picture). It shows itself as soon as it is given its
 * image; a tap on the image calls onSure, the close text onDimiss.
 */
public class ShowSplashDialog extends Dialog {
    public interface OnSingleTitleDialogListener {
        void onSure();

        void onDimiss();
    }

    private final ImageView imageView;
    private String url;

    public ShowSplashDialog(Context context, OnSingleTitleDialogListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumHeight((int) (200 * context.getResources().getDisplayMetrics().density));
        imageView.setBackgroundColor(Color.LTGRAY);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(24, 12, 24, 12);
        root.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(close);
        setContentView(root);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure();
            }
        });
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDimiss();
            }
        });
    }

    public void noDimiss() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Loads the image and shows the dialog. */
    public void setDialogMsgBtn(String imgUrl, String text) {
        Glide.with(getContext()).load(imgUrl).into(imageView);
        show();
    }

    /** The link the image leads to. */
    public void setDialogUrl(String url) {
        this.url = url;
    }
}
