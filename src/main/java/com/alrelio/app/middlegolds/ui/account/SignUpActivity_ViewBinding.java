/*
 * Connects SignUpActivity's fields and click handlers to views in its layout, looking each id up
 * in a source view and keeping the three clickable views so unbind can detach them. The
 * one-argument constructor uses the window's decor view as that source. Clicks on the code button,
 * the next button and the login row go through debouncing listeners to the activity's methods.
 * unbind clears every field and listener and may run only once.
 */
package com.alrelio.app.middlegolds.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as cleared.
     */
    private SignUpActivity target;

    private View btnGetVerificationCodeView;
    private View btnNextView;
    private View linearLoginView;

    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // Uses the whole window's view tree, so every id must be somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        // A required lookup throws at bind time when the id is missing or the view has the wrong
        // type; the description string names the field in that error.
        target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'mBtnGetVerificationCode' and method 'onMBtnGetVerificationCodeClicked'");
        target.mBtnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'mBtnGetVerificationCode'", Button.class);
        btnGetVerificationCodeView = view;
        // DebouncingOnClickListener ignores a further click that arrives before its pending
        // re-enable has run on the main thread, so a quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnGetVerificationCodeClicked();
            }
        });
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        target.mEtSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'mEtSetPassword'", EditText.class);
        target.mCheckboxOk = Utils.findRequiredViewAsType(source, R.id.checkbox_ok, "field 'mCheckboxOk'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onMBtnNextClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnNextClicked();
            }
        });
        target.mImageDelPhone = Utils.findRequiredViewAsType(source, R.id.del_phone, "field 'mImageDelPhone'", ImageView.class);
        target.clickText = Utils.findRequiredViewAsType(source, R.id.tv_click_middle_golds_user_agreement, "field 'clickText'", TextView.class);
        // The login row binds only a click handler and no field, so it is looked up with a
        // method-only description.
        view = Utils.findRequiredView(source, R.id.linear_login, "method 'onLogin'");
        linearLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        // A second unbind call fails here instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhoneNumber = null;
        target.mBtnGetVerificationCode = null;
        target.mEtVerificationCode = null;
        target.mEtSetPassword = null;
        target.mCheckboxOk = null;
        target.mBtnNext = null;
        target.mImageDelPhone = null;
        target.clickText = null;

        // Removing the listeners drops their references to the activity held by these views.
        btnGetVerificationCodeView.setOnClickListener(null);
        btnGetVerificationCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        linearLoginView.setOnClickListener(null);
        linearLoginView = null;
    }
}
