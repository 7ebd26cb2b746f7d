/*
 * Runs LoginActivity and MainActivity under Robolectric against a BackendServer that starts once,
 * when the class loads. login fills in and submits the sign-in form, then waits until the activity
 * finishes or any toast appears, so it returns on success and on refusal alike. The version tests
 * set the server's "version" property before MainActivity starts and then look for an
 * HPUpdateDialog. resetVersion puts back "latest" after each test. The remaining tests check the
 * myself tab's total, back-key routing on the news tab, and the contract-confirm dialog's button.
 */
package com.alrelio.app.middlegolds.ui;

import static com.alrelio.app.middlegolds.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.ui.account.LoginActivity;
import com.alrelio.app.middlegolds.ui.contract.ContractActivity;
import com.alrelio.app.middlegolds.utils.LinDownloadAPk;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.view.HPUpdateDialog;
import com.cn.alrelio.common.utils.FormatUtil;

import backend.BackendServer;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: sign-in, MainActivity's tabs, the version check and the contract-confirm dialog,
 * against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        // This static initializer runs once per class load, before any test method.
        BackendServer.start();
    }

    @After
    public void resetVersion() {
        // Server state outlives each test, so without this reset a "9.9.9" set by one test would
        // make the next MainActivity offer an update.
        BackendServer.state().version.addProperty("version", "latest");
    }

    private static LoginActivity login(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox_ok)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // It waits for either outcome: the activity finishing on success, or a toast on refusal or
        // on local validation.
        await(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void signInStoresTokenAndPhoneAndReturnsOk() throws Exception {
        LoginActivity login = login("13800138000", "pass1234");

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(SharedPreUtil.getInstance().isLogin());
        assertEquals("13800138000", SharedPreUtil.getInstance().getLoginPhone());
        // The stored token must equal the one the server now holds for this phone.
        assertEquals(BackendServer.state().user("13800138000").token, SharedPreUtil.getInstance().getRealToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = login("13800138000", "wrong");

        assertFalse(login.isFinishing());
        assertFalse(SharedPreUtil.getInstance().isLogin());
        // Only the presence of a toast is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = login("13800138000", "");

        assertFalse(login.isFinishing());
        // The toast comes without any server call, so the await in login ends right away.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdateAndDownloadsIt() throws Exception {
        BackendServer.state().version.addProperty("version", "9.9.9");
        // The update url points at BackendServer's own download path on its baseUrl.
        BackendServer.state().version.addProperty("url", BackendServer.state().baseUrl + "/download/app.apk");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof HPUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof HPUpdateDialog);
        assertTrue(update.isShowing());

        // The download goes to update.apk in LinDownloadAPk.APK_DIR. The test waits until that
        // file holds exactly 64 * 1024 = 65536 bytes.
        File apk = new File(LinDownloadAPk.APK_DIR, "update.apk");
        findText(update.getWindow().getDecorView(), "立即升级").performClick();
        await(() -> apk.length() == 64 * 1024);

        assertEquals(64 * 1024, apk.length());
    }

    /**
     * This is a depth-first search that returns the first TextView whose text equals the given
     * text, or null if there is none. Unlike TestSupport.shows, it returns the view, so the caller
     * can click it.
     */
    private static android.view.View findText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTwoDigitPartNewerThanTheInstalledOneOffersTheUpdate() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The installed versionName becomes "1.9.0" and the server offers "1.10.0". Comparing the
        // parts as numbers makes the server's version newer (10 > 9), while comparing them as text
        // would put "10" before "9".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.0";
        BackendServer.state().version.addProperty("version", "1.10.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof HPUpdateDialog);
    }

    @Test
    public void theSameOrLatestVersionOffersNothing() throws Exception {
        for (String version : new String[]{"latest", "1.0.0"}) {
            BackendServer.state().version.addProperty("version", version);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // Nothing signals that no dialog will come, so the test waits a fixed 1.5 s of wall
            // time, idling the looper, before it checks.
            long end = System.currentTimeMillis() + 1500;
            await(() -> System.currentTimeMillis() > end);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(version, dialog instanceof HPUpdateDialog && dialog.isShowing());
            // Each MainActivity is taken down before the next version is tried.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void showMySelfOpensTheMyselfTabWithTheTotalAssets() throws Exception {
        // It signs in first, so MainActivity loads this user's figures on the myself tab.
        login("13800138000", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("showMySelf", true)).setup().get();

        // The showMySelf extra must open page 3 of the ViewPager.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // 总资产 is money + deposit + blockMoney, as on MyFondsActivity.
        com.google.gson.JsonObject info = BackendServer.state().user("13800138000").info;
        // The total is built from the server's own numbers for this user and formatted with
        // FormatUtil.formatMoney, so it matches the app's text exactly.
        String total = FormatUtil.formatMoney(info.get("money").getAsDouble() + info.get("deposit").getAsDouble() + info.get("blockMoney").getAsDouble());
        // This waits because the figures arrive asynchronously after setup.
        await(() -> total.equals(((TextView) main.findViewById(R.id.depositTotalMoney)).getText().toString()));
    }

    @Test
    public void onTheNewsTabOnlyTheBackKeyTurnsItsPageBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        android.webkit.WebView web = main.findViewById(R.id.web_view);
        // Two history entries give the WebView a page to go back to.
        shadowOf(web).pushEntryToHistory("https://news.example/1");
        shadowOf(web).pushEntryToHistory("https://news.example/2");

        // A volume key must not call goBack, and the back key must call it exactly once.
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void contractConfirmDialogLeadsToContracts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count 2 must appear in the dialog's content text.
        main.showContractConfirmDialog(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("2"));

        dialog.findViewById(R.id.btn_dialog_sure).performClick();

        // Robolectric records the Intent from the sure button's click, and that Intent must target
        // ContractActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContractActivity.class.getName(), next.getComponent().getClassName());
    }
}
