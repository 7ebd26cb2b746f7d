/*
 * Builds a 48 dp white bar in code from three parts inside a RelativeLayout: a left group pinned
 * left, a centred title and a right group pinned right. The left group shows a back text until
 * setLeftImageResource swaps it for an icon. The right group starts with both its icon and its
 * text hidden. Click listeners attach to a whole group, so the padding around the icon or text is
 * tappable too.
 */
package com.cn.alrelio.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.app.middlegolds.R;

/**
 * The title bar of ComTitleActivity: a back action on the left, the title in the middle and an
 * optional icon or text on the right (ids title_bar_back, title_bar_title, title_bar_right).
 */
public class TitleBar extends RelativeLayout {
    private final LinearLayout leftLayout;
    private final TextView leftText;
    private final ImageView leftImage;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final ImageView rightImage;
    private final TextView rightText;

    public TitleBar(Context context) {
        super(context);
        // 12 dp of side padding for both groups.
        int pad = dp(12);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        leftLayout = new LinearLayout(context);
        leftLayout.setId(R.id.title_bar_back);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(pad, 0, pad, 0);
        leftText = new TextView(context);
        leftText.setText("返回");
        leftText.setTextColor(Color.DKGRAY);
        leftImage = new ImageView(context);
        leftImage.setVisibility(GONE);
        leftLayout.addView(leftImage);
        leftLayout.addView(leftText);
        // A fixed 48 dp height with vertical centring keeps the text on the bar's middle line.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, lp);

        titleView = new TextView(context);
        titleView.setId(R.id.title_bar_title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        // Centres the title on the whole bar rather than in the gap between the groups, so a long
        // title can overlap them.
        tp.addRule(CENTER_IN_PARENT);
        addView(titleView, tp);

        rightLayout = new LinearLayout(context);
        rightLayout.setId(R.id.title_bar_right);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(pad, 0, pad, 0);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        rightText = new TextView(context);
        rightText.setVisibility(GONE);
        rightLayout.addView(rightImage);
        rightLayout.addView(rightText);
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rp);
    }

    /**
     * Same rounding as DensityUtils.dp2px, e.g. 48 dp at density 3 gives 144 px.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);
    }

    /**
     * Does not hide the right text, so both show if text mode is on.
     */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    /** true shows the right text instead of the right icon. */
    public void setRightTextMode(boolean textMode) {
        rightText.setVisibility(textMode ? VISIBLE : GONE);
        // With false, the icon keeps its current visibility, so an icon hidden by an earlier true
        // call stays hidden until setRightImageResource shows it again.
        rightImage.setVisibility(textMode ? GONE : rightImage.getVisibility());
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public View getRightLayout() {
        return rightLayout;
    }
}
