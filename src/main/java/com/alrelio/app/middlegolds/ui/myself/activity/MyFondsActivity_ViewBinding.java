/*
 * Butter Knife binding for MyFondsActivity. The constructor finds the four amount TextViews in the
 * root view and assigns them to the activity's fields. It also attaches debouncing click listeners
 * to the two rows, which forward to the activity's handlers. unbind reverses all of this once, and
 * a second call throws.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class MyFondsActivity_ViewBinding implements Unbinder {
    private MyFondsActivity target;

    /**
     * Kept only so unbind can detach the click listeners it set.
     */
    private View view7f0a0449;
    private View view7f0a032a;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public MyFondsActivity_ViewBinding(MyFondsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFondsActivity_ViewBinding(final MyFondsActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws, so the layout must contain these ids
        // with TextView types.
        target.mTvFoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_foods_total, "field 'mTvFoodsTotal'", TextView.class);
        target.mTvDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'mTvDepositMoney'", TextView.class);
        target.mTvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'mTvFreezeMoney'", TextView.class);
        target.mTvAllowWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_allow_withdraw, "field 'mTvAllowWithdraw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_click_allow_withdraw, "method 'onMRlClickAllowWithdrawClicked'");
        view7f0a0449 = view;
        // The debouncing listener ignores clicks until the main thread re-enables it, so a quick
        // double tap starts the withdrawal screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlClickAllowWithdrawClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click_related_description, "method 'onLlClickRelatedDescriptionClicked'");
        view7f0a032a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlClickRelatedDescriptionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeated unbind fails fast with
        // IllegalStateException.
        MyFondsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFoodsTotal = null;
        target.mTvDepositMoney = null;
        target.mTvFreezeMoney = null;
        target.mTvAllowWithdraw = null;

        // Removing the listeners drops their references to the activity.
        view7f0a0449.setOnClickListener(null);
        view7f0a0449 = null;
        view7f0a032a.setOnClickListener(null);
        view7f0a032a = null;
    }
}
