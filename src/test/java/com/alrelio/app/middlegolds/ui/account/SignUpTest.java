/*
 * Exercises SignUpActivity. fill builds a new activity and sets the phone, code, password and
 * agreement box, and next clicks the next button and idles the main looper. Outcomes that depend
 * on the server are awaited as toasts through waitFor, which also moves the app's clock so the
 * code button's countdown ticks. Local checks toast at once, so those tests read the toast right
 * after next. The first test runs from LoginActivity through sign-up, sign-in and opening a signed
 * agreement. The last one opens the privacy policy from ServiceRelatedAgreements.
 */
package com.alrelio.app.middlegolds.ui.account;

import static com.alrelio.app.middlegolds.TestSupport.shows;
import static com.alrelio.app.middlegolds.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.ui.myself.activity.MutilProtocolActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.SignAgreementWebViewActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-up on SignUpActivity against the back-end stand-in, and one agreement link reaching its
 * screen with the server's text.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    static {
        // BackendServer starts once per class load, before any test.
        BackendServer.start();
    }

    /**
     * fill replaces this, so next and the assertions always act on the most recently filled
     * activity.
     */
    private SignUpActivity activity;

    private static void waitForToast(String text) throws InterruptedException {
        // It uses waitFor rather than await so the app clock advances while waiting.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void fill(String phone, String code, String password, boolean agree) {
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phoneNumber)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_set_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkbox_ok)).setChecked(agree);
    }

    private void next() {
        activity.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewUserRegistersWithTheSentCodeAndSignsIn() throws Exception {
        String phone = "13700000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_up).performClick();
        // This captures the sign-up request, so its result can be handed back to login later.
        ShadowActivity.IntentForResult signUp = shadowOf(login).getNextStartedActivityForResult();
        // The code is left empty for now, because it exists only after the server sends one.
        fill(phone, "", "abc12345", true);
        Button getCode = activity.findViewById(R.id.btn_getVerificationCode);
        getCode.performClick();
        waitForToast("验证码已发送");
        assertFalse(getCode.isEnabled());
        // The button shows a countdown in seconds. The pattern accepts one digit, or two digits
        // with a first digit of 1 to 6, so "9s" and "59s" match but "75s" does not.
        assertTrue(getCode.getText().toString().matches("[1-6]?\\ds"));

        // The code the stand-in logged.
        String code = BackendServer.state().lastSmsCode(phone);
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(code);
        next();
        waitForToast("注册成功");
        assertTrue(activity.isFinishing());
        // Back on the sign-in page, the phone is filled in.
        shadowOf(login).receiveResult(signUp.intent, shadowOf(activity).getResultCode(), null);
        assertEquals(phone, ((EditText) login.findViewById(R.id.et_username)).getText().toString());

        // "pending" is the marker because a successful sign-in reports a null msg.
        String[] signIn = new String[]{"pending"};
        LoginHttpManger.loginByPwd(phone, "abc12345", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                signIn[0] = msg;
            }
        });
        waitFor(() -> !"pending".equals(signIn[0]));
        assertNull(signIn[0]);

        // Signing up signed the sign-up page's agreements; one opens as HTML.
        SignAgreementsActivity signed = Robolectric.buildActivity(SignAgreementsActivity.class).setup().get();
        ListView listView = signed.findViewById(R.id.list_view);
        // The list fills from the server, and exactly five signed agreements are expected.
        waitFor(() -> listView.getCount() == 5);
        listView.performItemClick(null, 0, 0);
        SignAgreementWebViewActivity agreement = Robolectric.buildActivity(SignAgreementWebViewActivity.class,
                shadowOf(signed).getNextStartedActivity()).setup().get();
        // The WebView is reached by its position: the second child of the content view's first
        // child.
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup) agreement.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h3>REGISTER</h3>"));
        assertTrue(shows(agreement.getWindow().getDecorView(), "示例用户注册协议"));
    }

    @Test
    public void aTakenPhoneGets4011AndTheButtonBack() throws Exception {
        // The phone already belongs to a BackendServer user. The code and password are empty
        // because only the code request is made.
        fill("13800138000", "", "", true);
        Button getCode = activity.findViewById(R.id.btn_getVerificationCode);
        getCode.performClick();
        waitForToast("该账号已存在");
        // The button comes back after the toast, so this waits separately and then checks that its
        // label is restored.
        waitFor(getCode::isEnabled);
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() throws Exception {
        // A code is sent first, so the server has a real code to compare with "000000x".
        BackendServer.state().sendSmsCode("13700000002");
        fill("13700000002", "000000x", "abc12345", true);
        next();
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aShortPasswordIsRefusedHereAndAWeakOneByTheServer() throws Exception {
        // "abc12" has 5 characters, below the local 6 to 20 range, so the toast appears without
        // any call.
        fill("13700000003", "123456", "abc12", true);
        next();
        assertEquals("密码只能6-20位", ShadowToast.getTextOfLatestToast());

        String code = BackendServer.state().sendSmsCode("13700000003");
        // "abcdefg" has 7 characters and passes the local check, but the server refuses it, and no
        // user is created.
        fill("13700000003", code, "abcdefg", true);
        next();
        waitForToast("密码长度不少于8位,包含字母和数字");
        assertNull(BackendServer.state().user("13700000003"));
    }

    @Test
    public void anUntickedAgreementBoxStopsBeforeThePhoneCheck() throws Exception {
        // "123" is not a valid phone, yet the agreement toast is the one shown, so the agreement
        // check runs first.
        fill("123", "123456", "abc12345", false);
        next();
        assertEquals("请同意示例用户注册协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePrivacyRowOpensThePrivacyPolicyFromTheServer() throws Exception {
        ServiceRelatedAgreements list = Robolectric.buildActivity(ServiceRelatedAgreements.class).setup().get();
        ListView listView = list.findViewById(R.id.list_view);
        // Row 1 is the privacy row, and its Intent must carry START_MODE_USER_PRIVE.
        listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MutilProtocolActivity.START_MODE_USER_PRIVE, intent.getStringExtra(MutilProtocolActivity.START_MODE_KEY));

        MutilProtocolActivity agreement = Robolectric.buildActivity(MutilProtocolActivity.class, intent).setup().get();
        WebView webView = agreement.findViewById(R.id.agree_webview);
        // The policy text is loaded from the server, so this waits until loadDataWithBaseURL has
        // been called.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h3>PRIVACY_POLICY</h3>"));
        assertTrue(shows(agreement.getWindow().getDecorView(), "示例用户隐私政策"));
    }
}
