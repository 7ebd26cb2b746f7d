/*
 * Butter Knife binding for MyFondsDescriptionActivity. It binds no fields and only wires click
 * listeners on three rows to the activity's three handlers. Each listener is debounced, so clicks
 * are ignored until the main thread re-enables it. unbind removes the listeners and nulls the
 * stored views. Because target is nulled first, a second unbind throws IllegalStateException.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class MyFondsDescriptionActivity_ViewBinding implements Unbinder {
    private MyFondsDescriptionActivity target;

    /**
     * The three rows are held only so unbind can detach their listeners.
     */
    private View view7f0a0445;
    private View view7f0a0446;
    private View view7f0a0447;

    /**
     * Searches the window's decor view, so the activity's content must be set before binding.
     */
    public MyFondsDescriptionActivity_ViewBinding(MyFondsDescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFondsDescriptionActivity_ViewBinding(final MyFondsDescriptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing from the layout, so all three rows must
        // exist.
        view = Utils.findRequiredView(source, R.id.rl_click_about_deposit_money, "method 'onMRlClickAboutDepositMoneyClicked'");
        view7f0a0445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlClickAboutDepositMoneyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click_about_freeze_money, "method 'onMRlClickAboutFreezeMoneyClicked'");
        view7f0a0446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlClickAboutFreezeMoneyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click_about_withdraw, "method 'onMRlClickAboutWithdrawClicked'");
        view7f0a0447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlClickAboutWithdrawClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Only the target reference is cleared here, since this class assigns no fields on the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0445.setOnClickListener(null);
        view7f0a0445 = null;
        view7f0a0446.setOnClickListener(null);
        view7f0a0446 = null;
        view7f0a0447.setOnClickListener(null);
        view7f0a0447 = null;
    }
}
