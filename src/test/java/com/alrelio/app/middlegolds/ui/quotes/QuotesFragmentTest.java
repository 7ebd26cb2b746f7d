/*
 * Drives the quotes tab inside MainActivity against BackendServer, whose prices are set through an
 * HTTP admin call and pushed over its feed. Before each test the back end is reset to an open
 * market with two quotes and a seeded user who has not signed in. The tests cover price display
 * and formatting, the checks run before a gold sale, the network banner, push dots, event images
 * and reconnection. Shared helpers poll the UI, pumping the main looper a little at a time, until
 * a visible text or a started activity appears. The user fetched on each visit is read
 * reflectively so that taps wait for it.
 */
package com.alrelio.app.middlegolds.ui.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.ui.MainActivity;
import com.alrelio.app.middlegolds.ui.account.LoginActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.IdCardFrontActivity;
import com.alrelio.app.middlegolds.ui.push.AppBus;
import com.alrelio.app.middlegolds.ui.push.BusEventData;
import com.alrelio.app.middlegolds.ui.push.HPPushListActivity;
import com.alrelio.app.middlegolds.ui.quotes.vo.ErrorNetworkActivity;
import com.alrelio.app.middlegolds.ui.transaction.activity.TransactionSaleActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.view.ShowSplashDialog;
import com.alrelio.app.middlegolds.widget.ContractConfirmDialog;

import backend.BackendServer;
import backend.BackendState;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The quotes tab as MainActivity shows it, fed by the back-end stand-in's STOMP feed through the
 * app's QuotesRepository. The screen is tall enough to show every row of the lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class QuotesFragmentTest {
    /**
     * The phone of the single seeded user that setUser edits and signIn logs in with.
     */
    private static final String PHONE = "13800138000";

    /**
     * Set by launch and torn down after each test; it stays null if a test never launched.
     */
    private ActivityController<MainActivity> controller;

    /** Before the Application: MyApplication reads WEBSOCKET_URL in onCreate. */
    @BeforeClass
    public static void startBackend() {
        // Called before the Application is created.
        BackendServer.start();
    }

    @Before
    public void resetBackend() throws Exception {
        // Every test starts from an open market, a 9999 gold quote and a visible platinum quote,
        // so a test's own admin calls override a known state.
        admin("{\"trade\":true,\"quotes\":[{\"key\":\"huangjin9999\",\"huigou\":452.3,\"xiaoshou\":456.8},"
                + "{\"key\":\"bojin9996\",\"huigou\":221.5,\"xiaoshou\":226,\"hidden\":false}]}");
        // Default user: real name not submitted, no deposit, agreements signed, forbidden flag 1,
        // not VIP.
        setUser("UNPOSTED", 0, true, 1, false);
    }

    @After
    public void close() {
        if (controller != null) {
            // Runs the activity down to destroy, so the next test starts a fresh MainActivity.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void pricesSetOnTheStandInReachEachPageStyleAndFollowItsPushes() throws Exception {
        // Prices set before launch must show on the first screen.
        admin("{\"quotes\":[{\"key\":\"huangjin9999\",\"huigou\":401.5,\"xiaoshou\":405}]}");
        launch();
        awaitText("401.50");
        assertEquals("开盘中", text(R.id.tv_trade_state_jqt));

        admin("{\"quotes\":[{\"key\":\"huangjin9999\",\"huigou\":402.25,\"xiaoshou\":406}]}");
        awaitText("402.25");

        // The old page style: five blocks of FormListViewAdapter rows, drawn from the next push.
        click(R.id.swich_page_layout_old);
        // Tapping the old-style switch is stored in SharedPreUtil, so the choice persists as a
        // preference.
        assertEquals(false, SharedPreUtil.getInstance().isQuotesNewPage());
        // The old page only draws from the next push, so prices and the closed trade state are
        // pushed after the switch.
        admin("{\"trade\":false,\"quotes\":[{\"key\":\"huangjin9999\",\"huigou\":403,\"xiaoshou\":407}]}");
        awaitText("403.00");
        assertEquals("停盘中", text(R.id.tv_trade_state));

        // The VIP style: the reference group, with the bar price derived from 9999's buy-back.
        setUser("DONE", 1000, true, 1, true);
        signIn();
        // Pausing and resuming makes the fragment check the user again, and this time the user is
        // VIP.
        controller.pause().resume();
        // The user check on this visit turns the page to VIP; its list fills from the next push.
        await("the VIP page", () -> view(R.id.swich_page_ll).getVisibility() == View.GONE);
        admin("{\"quotes\":[{\"key\":\"huangjin9999\",\"huigou\":400,\"xiaoshou\":404}]}");
        awaitText("参考价格");
        awaitText("金条999");
        // With a 400 buy-back for 9999, the bar row is expected to show 399.60.
        awaitText("399.60");
    }

    @Test
    public void pricesAreFormattedByKindAndPlace() throws Exception {
        // Silver has a four-decimal buy-back, and platinum's buy-back is marked hidden.
        admin("{\"quotes\":[{\"key\":\"baiyin9999\",\"huigou\":5.8126,\"xiaoshou\":5.95},"
                + "{\"key\":\"huangjin750\",\"huigou\":330.1,\"xiaoshou\":342.5},"
                + "{\"key\":\"bojin9996\",\"huigou\":221.5,\"xiaoshou\":226,\"hidden\":true}]}");
        launch();
        // New page: silver buy-back rows with three decimals, gold rows with two.
        awaitText("5.813");
        awaitText("330.10");

        click(R.id.swich_page_layout_old);
        admin("{\"quotes\":[{\"key\":\"baiyin9999\",\"huigou\":5.8126,\"xiaoshou\":5.95}]}");
        // Old page: each row with its quote's scale; a hidden buy-back price shows "-".
        awaitText("5.813");
        awaitText("7.2810");
        // The hidden platinum buy-back is drawn as a single dash.
        awaitText("-");
    }

    @Test
    public void signedOutTradeTapOpensLogin() throws Exception {
        launch();
        tapGoldSale();
        // With no one signed in, the sale tap starts login for a result, and the extra asks login
        // to come back here afterwards.
        Intent next = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isComebackActivity", false));
    }

    @Test
    public void noRealNameAsksForItAndOpensTheIdCardScreen() throws Exception {
        signIn();
        launch();
        tapGoldSale();
        assertDialogSays("请您及时进行实名认证");
        clickInDialog("去认证");
        assertStarted(IdCardFrontActivity.class);
    }

    @Test
    public void noDepositForbiddenAndReviewEachStopTheTrade() throws Exception {
        // Deposit 0 with everything else in order must stop the sale with the deposit notice.
        setUser("DONE", 0, true, 1, false);
        signIn();
        launch();
        tapGoldSale();
        assertDialogSays("需要先提供保证金");

        // Forbidden flag 0 sends the tap to the login screen instead.
        setUser("DONE", 1000, true, 0, false);
        revisit();
        tapGoldSale();
        assertStarted(LoginActivity.class);

        // A real-name status of POSTED means under review, which has its own notice.
        setUser("POSTED", 1000, true, 1, false);
        revisit();
        tapGoldSale();
        assertDialogSays("正在审核中");
    }

    @Test
    public void unsignedAgreementsThenUncheckedContractsComeBeforeTheMarketCheck() throws Exception {
        // Unsigned agreements are checked before contracts: this user has everything else in
        // order.
        setUser("DONE", 1000, false, 1, false);
        signIn();
        launch();
        tapGoldSale();
        assertDialogSays("协议已更新");

        setUser("DONE", 1000, true, 1, false);
        // Set after setUser, because setUser always resets contractFinish to 0.
        BackendServer.state().user(PHONE).info.addProperty("contractFinish", 2);
        revisit();
        tapGoldSale();
        await("the contract dialog", () -> ShadowDialog.getLatestDialog() instanceof ContractConfirmDialog);
    }

    @Test
    public void closedMarketShowsThePricingHours() throws Exception {
        setUser("DONE", 1000, true, 1, false);
        signIn();
        // An empty quote list with trade false leaves the market closed, but the gold row must
        // still exist for tapGoldSale to find it, so the quotes from the reset remain in place.
        admin("{\"trade\":false,\"quotes\":[]}");
        launch();
        tapGoldSale();
        assertDialogSays("定价时间");
    }

    @Test
    public void allClearOpensTheSaleScreenWithTheGoodsName() throws Exception {
        setUser("DONE", 1000, true, 1, false);
        signIn();
        launch();
        tapGoldSale();
        Intent next = await("sale screen", () -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(TransactionSaleActivity.class.getName(), next.getComponent().getClassName());
        // The sale screen receives the goods name of the row that was tapped.
        assertEquals("黄金9999", next.getStringExtra("goodName"));
    }

    @Test
    public void lostNetworkShowsTheBannerWhichOpensTheErrorScreen() throws Exception {
        launch();
        awaitText("452.30");
        assertEquals(View.GONE, view(R.id.error_ll).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and broadcasting the connectivity change is what makes the
        // fragment notice the loss.
        shadowOf(cm).setActiveNetworkInfo(null);
        controller.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("banner", () -> view(R.id.error_ll).getVisibility() == View.VISIBLE);

        click(R.id.error_ll);
        assertStarted(ErrorNetworkActivity.class);
    }

    @Test
    public void aPushMessageLightsTheRedDotAndTheBellOpensTheList() throws Exception {
        launch();
        assertEquals(View.GONE, view(R.id.dot_view_red).getVisibility());
        // Posting any BusEventData on AppBus is enough to show the red dot; the check runs without
        // settling, so the dot is set during the post.
        AppBus.getInstance().post(new BusEventData());
        assertEquals(View.VISIBLE, view(R.id.dot_view_red).getVisibility());
        click(R.id.relative_hangqian);
        assertStarted(HPPushListActivity.class);
    }

    @Test
    public void anEventImageInItsTimeShowsOnceAndLeadsSignedOutUsersToLogin() throws Exception {
        JsonObject image = new JsonObject();
        // Seconds, not milliseconds, to match the start and end fields.
        long now = System.currentTimeMillis() / 1000;
        image.addProperty("eventType", "OTHER");
        image.addProperty("img", BackendServer.start() + "/event.png");
        image.addProperty("link", BackendServer.start() + "/event");
        // The window runs from a minute ago to an hour from now, so the image counts as current on
        // launch.
        image.addProperty("startTime", now - 60);
        image.addProperty("endTime", now + 3600);
        JsonArray images = new JsonArray();
        images.add(image);
        // Stored on the shared back-end state, so the finally block removes it to keep later tests
        // free of the dialog.
        BackendServer.state().dialogImages.put("OTHER", images);
        try {
            launch();
            await("the event image", () -> ShadowDialog.getLatestDialog() instanceof ShowSplashDialog);
            ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            // The picture is taken to be the first child of the dialog content's first child.
            View picture = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            picture.performClick();
            settle(100);
            Intent next = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // After it has been shown, the application-wide flag is set, so the image appears only
            // once.
            assertTrue(MyApplication.getInstance().isShowDialogImage);
        } finally {
            BackendServer.state().dialogImages.remove("OTHER");
        }
    }

    @Test
    public void pullToRefreshReconnectsAfterTheFeedDrops() throws Exception {
        launch();
        awaitText("452.30");
        // Drops every feed connection; the price set next cannot reach the screen until the app
        // reconnects.
        BackendServer.feed().closeAll();
        admin("{\"quotes\":[{\"key\":\"huangjin9999\",\"huigou\":470,\"xiaoshou\":474}]}");
        settle(500);
        // The 500 ms settle shows that no push arrives while the feed is down.
        assertEquals(null, findText(root(), "470.00"));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) view(R.id.rl_refresh_layout)).autoRefresh();
        awaitText("470.00");
    }

    // ---- helpers

    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the first network answers and feed pushes land before the test acts.
        settle(300);
    }

    /** Leaves the tab and comes back, so the page checks the user again. */
    private void revisit() throws Exception {
        // Clears the dialog ShadowDialog last saw, so assertions cannot match a dialog from the
        // earlier visit.
        ShadowDialog.reset();
        // Nulls the fetched user before resuming, so tapGoldSale waits for the new answer rather
        // than the old one.
        checkedUser().set(quotes(), null);
        controller.pause().resume();
    }

    /** The user the page's check on each visit fetched (null until its answer arrives). */
    private static java.lang.reflect.Field checkedUser() throws Exception {
        // Reflection is used because the fetched user is kept in a private field of
        // QuotesFragment.
        java.lang.reflect.Field field = QuotesFragment.class.getDeclaredField("myUserInfo");
        field.setAccessible(true);
        return field;
    }

    private QuotesFragment quotes() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof QuotesFragment) {
                return (QuotesFragment) f;
            }
        }
        // Reaching this line means MainActivity has no QuotesFragment attached.
        throw new AssertionError("no quotes tab");
    }

    private View root() {
        return quotes().getView();
    }

    private View view(int id) {
        return root().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        view(id).performClick();
        settle(100);
    }

    /** The sell area of the new page's first row (gold), once the quotes have arrived. */
    private void tapGoldSale() throws Exception {
        // Waits for the gold row, which is on screen only after the first quotes arrive.
        awaitText("黄金");
        // Only a signed-in session runs the user check, so signed-out taps skip this wait.
        if (SharedPreUtil.getInstance().isLogin()) {
            await("the user check", () -> {
                try {
                    return checkedUser().get(quotes()) != null;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        settle(300);
        View title = findText(root(), "黄金");
        // The sell area is looked up from the title's parent, which is taken to be the row.
        View row = (View) title.getParent();
        row.findViewById(R.id.sale_ll).performClick();
        settle(300);
    }

    private void assertDialogSays(String part) throws Exception {
        await("a dialog saying " + part, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Matches on part of the text, so long notices can be checked by a phrase, and only a
            // dialog that is still showing counts.
            return d != null && d.isShowing() && findTextPart(d.getWindow().getDecorView(), part) != null;
        });
    }

    private void clickInDialog(String label) throws Exception {
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        settle(100);
    }

    private void assertStarted(Class<?> cls) throws Exception {
        Intent next = await(cls.getSimpleName(), () -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    private Intent await(String what, BooleanSupplier condition) throws Exception {
        // Deadline of 15 s of real time; on timeout the failure message lists every visible text
        // on the tab to help diagnosis.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                StringBuilder sb = new StringBuilder();
                dumpTexts(root(), sb);
                fail("timed out waiting for " + what + "; screen:" + sb);
            }
            settle(20);
        }
        // Returns the next started activity without consuming it, or null if none was started.
        return shadowOf(controller.get()).peekNextStartedActivity();
    }

    private void awaitText(String text) throws Exception {
        await("\"" + text + "\" on screen", () -> findText(root(), text) != null);
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // Each round advances the main looper by 20 ms of simulated time, then sleeps 10 ms of
            // real time so background network threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static View findText(View v, String text) {
        // Invisible views and their whole subtrees are skipped, so text on hidden views never
        // counts as being on screen.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void dumpTexts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Each visible text is added as " | text", in depth-first order.
            sb.append(" | ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dumpTexts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * Unlike findText, this search does not skip hidden views.
     */
    private static View findTextPart(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findTextPart(((ViewGroup) v).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The seeded user as GET user answers it. */
    private static void setUser(String realNameStatus, int deposit, boolean signFinish, int forbidden, boolean vip) {
        // Edits the back end's stored answer in place, so the app sees the change on its next user
        // request.
        BackendState.User user = BackendServer.state().user(PHONE);
        user.info.addProperty("realNameStatus", realNameStatus);
        user.info.addProperty("deposit", deposit);
        user.info.addProperty("signFinish", signFinish);
        user.info.addProperty("forbidden", forbidden);
        user.info.addProperty("vip", vip);
        // Always reset to 0; a test that needs other contracts sets the value after this call.
        user.info.addProperty("contractFinish", 0);
    }

    /** Signs in through the app's LoginHttpManger, as LoginActivity does. */
    private static void signIn() throws Exception {
        final boolean[] done = {false};
        LoginHttpManger.loginByPwd(PHONE, "pass1234", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                // Any answer, success or error, ends the wait.
                done[0] = true;
            }
        });
        // Waits up to 10 s, then marks the app signed in with the phone whether or not an answer
        // came.
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            settle(20);
        }
        SharedPreUtil.getInstance().setLoginPhone(PHONE);
        SharedPreUtil.getInstance().setLogin(true);
    }

    /** The stand-in's admin call: sets prices and pushes them. */
    private static void admin(String json) throws Exception {
        // BackendServer.start() returns the base URL that the admin path is added to.
        Request request = new Request.Builder().url(BackendServer.start() + "/admin/quotes")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any status other than 200 fails the test at this point.
            assertEquals(200, response.code());
        }
    }
}
