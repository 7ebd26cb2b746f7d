/*
 * Stand-in for com.kproduce.roundcorners.RoundButton (the roundcorners library, not served by
 * Maven Central). The app only inflates it and uses Button members, so it is a plain button;
 * rounding comes from the background the layout gives it.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {

    public RoundButton(Context context) {
        super(context);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
