/*
 * Stand-in for com.flyco.roundview.RoundViewDelegate (FlycoRoundView, not served by Maven
 * Central): keeps the background colour of its view and draws it as a rounded rectangle.
 */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int cornerRadius;

    RoundViewDelegate(View view) {
        this.view = view;
        this.cornerRadius = Math.round(2 * view.getResources().getDisplayMetrics().density);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        view.setBackground(drawable);
    }
}
