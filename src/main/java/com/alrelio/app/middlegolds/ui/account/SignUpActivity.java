/*
 * Runs the phone sign-up screen: the user enters a phone number, requests an SMS code, sets a
 * password and ticks the agreement box before registering. Three text watchers, the checkbox
 * listener and onResume all call setBtnLoginStatus, which leaves the next button clickable only
 * while every field is filled and the box is ticked. Requesting a code starts a 60-second
 * countdown that the handler drives through the shared duration field; a failed SMS request zeroes
 * it early. On next, local password and checkbox checks run first, then the account and code
 * rules, and only then LoginHttpManger.registerByPhone.
 */
package com.alrelio.app.middlegolds.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.alrelio.common.base.ComTitleActivity;
import com.cn.alrelio.common.utils.KeyBoardUtils;
import com.cn.alrelio.common.utils.xpreconditions.StringPreconditions;
import com.cn.alrelio.common.z.utils.Tools;
import com.leaf.library.StatusBarUtil;
import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.ui.myself.activity.MutilProtocolActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.ViewUtil;

import io.reactivex.disposables.CompositeDisposable;

public class SignUpActivity extends ComTitleActivity {

    @BindView(R.id.et_phoneNumber)
    EditText mEtPhoneNumber;
    @BindView(R.id.btn_getVerificationCode)
    Button mBtnGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.et_set_password)
    EditText mEtSetPassword;
    @BindView(R.id.checkbox_ok)
    CheckBox mCheckboxOk;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.del_phone)
    ImageView mImageDelPhone;
    @BindView(R.id.tv_click_middle_golds_user_agreement)
    TextView clickText;

    /**
     * Set in onDestroy; the handler checks it so that ticks arriving after the screen is gone
     * neither touch the button nor queue more ticks.
     */
    private boolean isDestroy = false;
    /**
     * Seconds left on the code countdown, shared by the code button handler, the handler ticks and
     * the SMS result callback; zero means the countdown has ended.
     */
    private int duration = 0;

    CompositeDisposable mCompositeDisposable;

    @Override
    public int getContentLayoutId() {
        return R.layout.act_sign_up;
    }

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so its
     * ticks run on the main thread and may update views. Message 3 is one countdown tick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick with time left shows the current value, lowers it and queues the next tick
            // one second later. Starting from 60, the screen shows 60s, 59s and so on down to 1s,
            // and about 60 seconds in a tick finds 0 and re-enables the button.
            if (!isDestroy && msg.what == 3) {
                if (duration > 0) {
                    handler.sendEmptyMessageDelayed(3, 1000);
                    mBtnGetVerificationCode.setText(duration + "s");
                    duration--;
                } else {
                    mBtnGetVerificationCode.setEnabled(true);
                    mBtnGetVerificationCode.setText("获取验证码");
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {

        mTitleBar.setTitle("");
        MyApplication.getInstance().isShowLoginDialog = false;
        mTitleBar.setLeftImageResource(R.drawable.icon_back_orange);
        // Returning false leaves the IME action to the default handling after the keyboard is
        // closed.
        mEtSetPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                KeyBoardUtils.closeKeybord(mEtSetPassword, SignUpActivity.this);
                return false;
            }
        });

        mCompositeDisposable = new CompositeDisposable();

        mImageDelPhone.setVisibility(View.GONE);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorWhite), 0);

        // This watcher, the two below and the checkbox listener all funnel into setBtnLoginStatus,
        // so the next button and the delete icon follow every edit.
        mEtSetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                setBtnLoginStatus();

            }
        });

        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnLoginStatus();
            }
        });

        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnLoginStatus();

            }
        });

        mImageDelPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the phone watcher, which hides this delete icon again.
                mEtPhoneNumber.setText("");
            }
        });

        mCheckboxOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setBtnLoginStatus();
            }
        });

        // Built once here; the spans stay on the TextView for the life of the activity.
        setAgreemengText();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluates the button each time the screen comes back, for example after an agreement
        // page opened from the spans is closed.
        setBtnLoginStatus();
    }

    /**
     * Builds one clickable line: a lead-in that toggles the checkbox, then five agreement titles.
     * Each title opens MutilProtocolActivity with its own START_MODE_KEY value.
     */
    private void setAgreemengText() {

//        注册即视为已阅读并同意《用户注册协议》、《隐私政策》、《定价协议》、《存料协议》、《运输与保险协议》
        clickText.setText("");

        // Tapping the lead-in flips the checkbox, which fires its listener and so refreshes the
        // next button as well.
        SpannableString span = new SpannableString("  注册即视为已阅读并同意");
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                if (mCheckboxOk.isChecked()) {
                    mCheckboxOk.setChecked(false);
                } else {
                    mCheckboxOk.setChecked(true);
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                // Each updateDrawState sets its own color and drops the underline that
                // ClickableSpan draws by default.
                ds.setColor(getResources().getColor(R.color.colorEditTextDark));
                ds.setUnderlineText(false);
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickText.append(span);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the later
        // calls after each append set the same shared instance again.
        clickText.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString userAgreemengSpan = new SpannableString("《示例用户注册协议》");


        userAgreemengSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // This is the only agreement link that passes a "title" extra along with its start
                // mode.
                bundle.putString("title", "示例用户注册协议");
                bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_VALUE_USER_AGREEMENT);
                Intent intent = new Intent(SignUpActivity.this, MutilProtocolActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 0, userAgreemengSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickText.append(userAgreemengSpan);

        SpannableString privacyPolicySpan = new SpannableString("《示例用户隐私政策》");

        privacyPolicySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_USER_PRIVE);
                Intent intent = new Intent(SignUpActivity.this, MutilProtocolActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 0, privacyPolicySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickText.append(privacyPolicySpan);

        clickText.setMovementMethod(LinkMovementMethod.getInstance());


        SpannableString setLockPriceSpan = new SpannableString("《示例定价协议》");

        setLockPriceSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_USER_LOCK_PRICE);
                Intent intent = new Intent(SignUpActivity.this, MutilProtocolActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 0, setLockPriceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickText.append(setLockPriceSpan);

        clickText.setMovementMethod(LinkMovementMethod.getInstance());


        SpannableString storageSpan = new SpannableString("《示例存料协议》");

        storageSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_USER_STORAGE);
                Intent intent = new Intent(SignUpActivity.this, MutilProtocolActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 0, storageSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickText.append(storageSpan);

        clickText.setMovementMethod(LinkMovementMethod.getInstance());


        SpannableString transportSpan = new SpannableString("《示例运输与保险协议》");

        transportSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_USER_TRANSPORT_POLICY);
                Intent intent = new Intent(SignUpActivity.this, MutilProtocolActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 0, transportSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickText.append(transportSpan);

        clickText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fields are trimmed first, so a phone entry of only spaces counts as empty and also hides the
     * delete icon.
     */
    private void setBtnLoginStatus() {

        String account = mEtPhoneNumber.getText().toString().trim();
        String code = mEtVerificationCode.getText().toString().trim();
        String password = mEtSetPassword.getText().toString().trim();

        if (Tools.isEmpty(account) || Tools.isEmpty(code) || Tools.isEmpty(password) || !mCheckboxOk.isChecked()) {

            // The pressed state gives the button its inactive look, and turning clickable off
            // stops taps from reaching onMBtnNextClicked.
            mBtnNext.setPressed(true);
            mBtnNext.setClickable(false);
        } else {

            mBtnNext.setPressed(false);
            mBtnNext.setClickable(true);
        }

        if (Tools.isEmpty(account)) {

            mImageDelPhone.setVisibility(View.GONE);
        } else {

            mImageDelPhone.setVisibility(View.VISIBLE);
        }
    }


    /**
     * On ACTION_DOWN it first hides the soft keyboard when ViewUtil.isShouldHideInput says the
     * touch falls outside the focused input, then dispatches as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//点击空白 隐藏软键盘
            View v = getCurrentFocus();
            if (ViewUtil.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For every other action it follows the platform's default path directly: window first,
        // then the activity's own onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, and the handler checks it before touching the button.
        isDestroy = true;
    }

    @OnClick(R.id.linear_login)
    public void onLogin() {
        // Closes the sign-up screen and goes back to the screen that opened it.
        finish();
    }

    @OnClick(R.id.btn_getVerificationCode)
    public void onMBtnGetVerificationCodeClicked() {

        final String account = mEtPhoneNumber.getText().toString();
        // Checked on the raw, untrimmed text, unlike setBtnLoginStatus, so leading or trailing
        // spaces can make a number fail here.
        if (!ViewUtil.isChinaPhone(account)) {
            showToast("请输入正确的手机号");
            return;
        }

        // 60秒验证码倒计时
        mBtnGetVerificationCode.setEnabled(false);
        // Disabling the button blocks a second request while the countdown runs.
        duration = 60;
        // The first tick comes after 2 ms, so "60s" shows almost at once. A tick still queued from
        // an earlier countdown is dropped, so only one chain runs.
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 2); // 开始计时
        // The result arrives later through this listener; a null errorMsg is read as success.
        LoginHttpManger.sendRegisterPwdSms(account, new BaseHttpManger.OnActionListener() {
            @Override
            public void onResult(int errorCode, String errorMsg) {
                if (errorMsg == null) {
                    Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else {
                    // Zeroing duration makes the tick 50 ms later re-enable the button; the
                    // one-second tick already queued also finds zero and stops, so the countdown
                    // chain ends.
                    duration = 0;
                    handler.sendEmptyMessageDelayed(3, 50);
                    // Code 4011 gets the server message as a long toast, any other error as a
                    // short one.
                    if (errorCode == 4011) {
                        Toast.makeText(SignUpActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SignUpActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    @OnClick(R.id.btn_next)
    public void onMBtnNextClicked() {

        final String account = mEtPhoneNumber.getText().toString();
        final String code = mEtVerificationCode.getText().toString();
        final String password = mEtSetPassword.getText().toString();

        // Refreshes the button state before validating, using the same rules as the watchers.
        setBtnLoginStatus();

        if (ViewUtil.isEmptyString(password)) {
            showToast("密码不能为空");
            return;
        }

        // Length counts untrimmed characters: 5 is rejected, 6 and 20 pass, 21 is rejected.
        if (password.length() < 6 || password.length() > 20) {
            showToast("密码只能6-20位");
            return;
        }

        if (!mCheckboxOk.isChecked()) {
            showToast("请同意示例用户注册协议");
            return;
        }

        // The account must be non-empty, exactly 11 characters and match the pattern:
        // "13812345678" passes, while "12812345678" fails on its second digit; the code must then
        // be non-empty. Each rule's message goes to the toast callback.
        StringPreconditions.checkString(new StringPreconditions.ShowCallback() {
            @Override
            public void showMessage(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        })
                .checkTarget(account)
                .notEmpty("请输入账号")
                .length(11, "手机格式错误")
                .matchesRegex("[1][3456789]\\d{9}", "手机格式错误")
                .checkNext(code)
                .notEmpty("请输入验证码")
                .check(new StringPreconditions.OkCallback() {
                    @Override
                    public void okFun() {

                        // The registration request is placed in the callback given to check, so it
                        // runs after the account and code rules.
                        LoginHttpManger.registerByPhone(code, account, password, new BaseHttpManger.OnHttpObjectListener() {
                            @Override
                            public <T> void onResult(int errorCode, String errorMsg, T data) {

                                // Code 4010 is answered with a fixed password-rule toast rather
                                // than the server's message.
                                if (errorCode == 4010) {
                                    showToast("密码长度不少于8位,包含字母和数字");
                                } else {
                                    if (errorMsg == null) {
                                        // Success saves the phone for the login screen, reports
                                        // RESULT_OK to the caller, then calls AppManager's
                                        // finishActivity.
                                        SharedPreUtil.getInstance().setLoginPhone(account);
                                        Toast.makeText(SignUpActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                        setResult(RESULT_OK);
                                        AppManager.getAppManager().finishActivity();
                                    } else {
                                        showToast(errorMsg);
                                    }
                                }
                            }
                        });
                    }
                });
    }

}
