/*
 * Binds the ID-card confirm screen's views onto an IdCardDataConfirmActivity and sends taps on the
 * next button to its onMBtnNextClicked method. The constructor looks up each view and installs the
 * click listener. unbind() clears the fields, detaches the listener and drops the target.
 */
package com.alrelio.app.middlegolds.ui.myself.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class IdCardDataConfirmActivity_ViewBinding<T extends IdCardDataConfirmActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener even after target.btn_next has been nulled.
     */
    private View btnNextView;

    public IdCardDataConfirmActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        target.et_number = Utils.findRequiredViewAsType(view, R.id.et_number, "field 'et_number'", EditText.class);
        target.et_bankName = Utils.findRequiredViewAsType(view, R.id.et_bankName, "field 'et_bankName'", EditText.class);
        target.et_bankNumber = Utils.findRequiredViewAsType(view, R.id.et_bankNumber, "field 'et_bankNumber'", EditText.class);
        target.et_bank_other_name = Utils.findRequiredViewAsType(view, R.id.et_bank_other_name, "field 'et_bank_other_name'", EditText.class);

        // The view is looked up once, cast to Button for the field and given the click listener.
        // The debouncing listener ignores further clicks until a runnable it posts re-enables
        // them.
        View nextView = Utils.findRequiredView(view, R.id.btn_next, "field 'btn_next' and method 'onMBtnNextClicked'");
        target.btn_next = Utils.castView(nextView, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMBtnNextClicked();
            }
        });

        target.takePhoto = Utils.findRequiredViewAsType(view, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.et_number = null;
        target.et_bankName = null;
        target.et_bankNumber = null;
        target.et_bank_other_name = null;
        target.btn_next = null;
        target.takePhoto = null;


        // Detaching the listener stops a late tap from calling into the unbound activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;


        this.target = null;
    }
}
