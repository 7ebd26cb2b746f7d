/*
 * Login screen that checks phone, password and the agreement checkbox, then sends the credentials
 * through LoginHttpManger.loginByPwd. The callback either toasts the returned message, or stores
 * the phone and the login flag and finishes with RESULT_OK. The phone field is filled from
 * SharedPreUtil on start and again when sign-up returns successfully.
 */
package com.alrelio.app.middlegolds.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alrelio.app.middlegolds.databinding.ActLoginBinding;
import com.alrelio.app.middlegolds.ui.myself.activity.MutilProtocolActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.cn.alrelio.common.base.ComTitleActivity;

/**
 * 登录：手机号 + 密码。成功后保存登录手机号和登录状态（token 由 LoginHttpManger 保存），
 * 以 RESULT_OK 返回调用方（请求码 8）。
 */
public class LoginActivity extends ComTitleActivity {
    /**
     * Request code of the sign-up screen; onActivityResult reacts only to this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_SIGN_UP = 9;
    private ActLoginBinding binding;

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public View getContentLayout() {
        binding = ActLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("登录");
        binding.etUsername.setText(SharedPreUtil.getInstance().getLoginPhone());
        binding.delPhone.setOnClickListener(v -> binding.etUsername.setText(""));
        binding.delPwd.setOnClickListener(v -> binding.etPassword.setText(""));
        binding.btnSignUp.setOnClickListener(v -> startActivityForResult(new Intent(this, SignUpActivity.class), REQUEST_SIGN_UP));
        binding.proAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, MutilProtocolActivity.class);
            intent.putExtra(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_VALUE_USER_AGREEMENT);
            startActivity(intent);
        });
        binding.btnLogin.setOnClickListener(v -> login());
    }

    @Override
    public void initPresenter() {
    }

    /** Back from a successful sign-up: the phone SignUpActivity saved. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_UP && resultCode == RESULT_OK) {
            binding.etUsername.setText(SharedPreUtil.getInstance().getLoginPhone());
        }
    }

    private void login() {
        // The phone is trimmed, but the password is sent exactly as typed, so any spaces in it
        // count.
        String phone = binding.etUsername.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        // Checks run in order, and the first failure toasts and returns, so no request is sent
        // until all three pass.
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        if (password.isEmpty()) {
            showToast("请输入密码");
            return;
        }
        if (!binding.checkboxOk.isChecked()) {
            showToast("请同意用户协议");
            return;
        }
        showWaittingDialog("登录中");
        LoginHttpManger.loginByPwd(phone, password, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                hideWaittingDialog();
                // A non-null msg counts as failure whatever code holds; only a null msg reaches
                // the success path.
                if (msg != null) {
                    showToast(msg);
                    return;
                }
                // Stored before finishing, so the next visit fills in this phone and later reads
                // of SharedPreUtil see the user as logged in.
                SharedPreUtil.getInstance().setLoginPhone(phone);
                SharedPreUtil.getInstance().setLogin(true);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
