/*
 * Exercises the funds screen, adding, listing, editing and deleting bank cards, and withdrawal,
 * through Robolectric against a BackendServer started when the class loads. Each test creates its
 * own user with a distinct phone through signIn, so cards and balances on the server do not carry
 * between tests. Figures are seeded by writing into user.info on the server and then read back
 * through the screens. Card state is read directly from the user repository via cards(). waitFor
 * absorbs the asynchronous answers, and the local clickText climbs to the nearest clickable
 * ancestor before tapping.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import static com.alrelio.app.middlegolds.TestSupport.shows;
import static com.alrelio.app.middlegolds.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.dto.BankcardPostDTO;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;

import backend.BackendServer;
import backend.BackendState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Funds and bank cards of a signed-in user, through the app's screens against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {
    static {
        // Runs once when the class is loaded, before any test method.
        BackendServer.start();
    }

    /** A new user of the stand-in, signed in through the app. */
    private static BackendState.User signIn(String phone) throws InterruptedException {
        // Registers the user on the server first, then logs in through the app with the same
        // password.
        BackendState.User user = BackendServer.state().addUser(phone, "abc12345");
        // The message starts as the marker "pending", so a callback that delivers null can be told
        // apart from no callback yet.
        String[] msg = {"pending"};
        LoginHttpManger.loginByPwd(phone, "abc12345", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String m, T obj) {
                msg[0] = m;
            }
        });
        waitFor(() -> !"pending".equals(msg[0]));
        // A null message marks a successful login; any text means the server refused it.
        assertNull(msg[0]);
        return user;
    }

    /**
     * Blocks on the first emission of the repository's card list, bypassing the screens, so
     * assertions see what the server holds.
     */
    private static List<BankcardInfo> cards() {
        return RepositoryInjection.provideUserRepository().getBankcard().blockingFirst();
    }

    /** Fills the add form and submits it; returns the activity. */
    private static BankcardManagementAddActivity submit(String number, String bank) {
        // Builds a fresh add activity, types the number and bank and taps submit without waiting;
        // callers wait for the dialog, toast or card count themselves.
        BankcardManagementAddActivity add = Robolectric.buildActivity(BankcardManagementAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_card_number)).setText(number);
        ((EditText) add.findViewById(R.id.et_bank_name)).setText(bank);
        add.findViewById(R.id.btn_submit).performClick();
        return add;
    }

    @Test
    public void theFundsFiguresComeFromUserInfo() throws Exception {
        BackendState.User user = signIn("13600000001");
        // Seeded after sign-in and before the screen loads: 1000.5 + 200 + 50 = 1250.5, shown with
        // grouping and two decimals as 1,250.50, while the withdrawable figure is money alone.
        user.info.addProperty("money", 1000.5);
        user.info.addProperty("deposit", 200);
        user.info.addProperty("blockMoney", 50);

        MyFondsActivity funds = Robolectric.buildActivity(MyFondsActivity.class).setup().get();
        TextView total = funds.findViewById(R.id.tv_foods_total);
        waitFor(() -> "1,250.50".equals(total.getText().toString()));
        assertEquals("200.00", ((TextView) funds.findViewById(R.id.tv_deposit_money)).getText().toString());
        assertEquals("50.00", ((TextView) funds.findViewById(R.id.tv_freeze_money)).getText().toString());
        assertEquals("1,000.50", ((TextView) funds.findViewById(R.id.tv_allow_withdraw)).getText().toString());
    }

    @Test
    public void aGoodCardIsAddedUnderTheUsersName() throws Exception {
        BackendState.User user = signIn("13600000002");
        // realName is set on the server so that the add screen can show it masked in the
        // card-number hint.
        user.info.addProperty("realName", "张小明");

        // The number is typed with spaces; the stored realNum has none, so the screen removes them
        // before sending.
        BankcardManagementAddActivity add = submit("6222 0202 0011 2233 446", "工商银行");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行卡添加成功"));
        // Only the last character of the name shows, behind two asterisks.
        assertEquals("输入**明的银行卡号", ((EditText) add.findViewById(R.id.et_card_number)).getHint().toString());
        List<BankcardInfo> cards = cards();
        assertEquals(1, cards.size());
        assertEquals("6222020200112233446", cards.get(0).getRealNum());
        assertEquals("工商银行", cards.get(0).getBank());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The success dialog's dismiss text sits inside a clickable container; tapping it is
        // expected to finish the add screen.
        clickText(dialog.getWindow().getDecorView(), "知道了");
        waitFor(add::isFinishing);
    }

    @Test
    public void aBadCardNumberIsRefusedBeforeAnyCall() throws Exception {
        signIn("13600000003");

        // This number differs from the accepted one only in its last digit; the screen refuses it
        // with a toast, and the server still holds no card.
        submit("6222020200112233440", "工商银行");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertTrue(cards().isEmpty());
    }

    @Test
    public void editingACardWithoutAnAddressLeavesTheAddressEmpty() throws Exception {
        signIn("13600000006");
        // Edit mode with card JSON that has no bankAddress field; the address box must come out
        // empty instead of showing text for the missing value.
        Intent edit = new Intent().putExtra(BankcardManagementAddActivity.START_MODE_KEY, BankcardManagementAddActivity.START_MODE_VALUE_EDIT)
                .putExtra(BankcardManagementAddActivity.BUNDLE_EDIT_KEY_BANKCARD_INFO_VALUE_JSON, "{\"cid\":7,\"bank\":\"工商银行\",\"realNum\":\"6222020200112233446\"}");
        BankcardManagementAddActivity add = Robolectric.buildActivity(BankcardManagementAddActivity.class, edit).setup().get();

        assertEquals("6222020200112233446", ((EditText) add.findViewById(R.id.et_card_number)).getText().toString());
        assertEquals("", ((EditText) add.findViewById(R.id.et_bankAddress)).getText().toString());
    }

    @Test
    public void theListShowsEachCardAndDeleteLeavesTheOther() throws Exception {
        signIn("13600000004");
        submit("6222020200112233446", "工商银行");
        waitFor(() -> cards().size() == 1);
        submit("6217001234567890122", "建设银行");
        waitFor(() -> cards().size() == 2);

        BankcardManagementActivity list = Robolectric.buildActivity(BankcardManagementActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // The adapter is set only once the list arrives, so both the null check and the count are
        // awaited.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Measuring and laying out by hand lets the RecyclerView bind its rows; without a layout
        // pass no view holders exist and shows would find no text.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertTrue(shows(rv, "建设银行"));

        // Position 1 is the second card; the click starts the list activity again in edit mode,
        // and that intent is built into a new activity.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        BankcardManagementActivity editMode = Robolectric.buildActivity(BankcardManagementActivity.class, edit).setup().get();
        // The 管理 text opens a dialog that holds the delete button.
        clickText(editMode.getWindow().getDecorView(), "管理");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting finishes the edit screen, and only the first card remains on the server.
        assertTrue(editMode.isFinishing());
        List<BankcardInfo> left = cards();
        assertEquals(1, left.size());
        assertEquals("工商银行", left.get(0).getBank());
    }

    @Test
    public void aWithdrawalMovesMoneyToFrozenAndIsListed_overBalanceAndEmptyAreRefused() throws Exception {
        BackendState.User user = signIn("13600000005");
        user.info.addProperty("money", 1000);
        // Two cards are added straight through the repository; the second passes true as its last
        // argument and is expected to come up checked at list position 1.
        RepositoryInjection.provideUserRepository().addBankcard(new BankcardPostDTO("6222020200112233446", "工商银行", "", false)).blockingFirst();
        RepositoryInjection.provideUserRepository().addBankcard(new BankcardPostDTO("6217001234567890122", "建设银行", "", true)).blockingFirst();

        ActivityController<MyFondsActivity> controller = Robolectric.buildActivity(MyFondsActivity.class).setup();
        MyFondsActivity funds = controller.get();
        funds.findViewById(R.id.rl_click_allow_withdraw).performClick();
        // Pausing the funds screen here lets the later resume bring in the figures after the
        // withdrawal.
        controller.pause();
        MyFondsWithdrawActivity withdraw = Robolectric.buildActivity(MyFondsWithdrawActivity.class,
                shadowOf(funds).getNextStartedActivity()).setup().get();
        ListView cards = withdraw.findViewById(R.id.lv_bankcard);
        waitFor(() -> "1000.00".equals(((TextView) withdraw.findViewById(R.id.tv_allow_withdraw)).getText().toString())
                && cards.getCheckedItemPosition() == 1);
        EditText amount = withdraw.findViewById(R.id.et_withdraw_money);
        View submit = withdraw.findViewById(R.id.btn_submit);
        // An empty amount and an amount one cent above the 1000 balance are each refused with a
        // toast at once, before any request.
        submit.performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("1000.01");
        submit.performClick();
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast());

        // Selects the first card in place of the one checked by default.
        cards.performItemClick(null, 0, 0);
        amount.setText("300");
        submit.performClick();
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        controller.resume();
        // The 300 moves from withdrawable to frozen: 1000 - 300 = 700 available, 300 frozen, total
        // still 1,000.00.
        waitFor(() -> "700.00".equals(((TextView) funds.findViewById(R.id.tv_allow_withdraw)).getText().toString()));
        assertEquals("300.00", ((TextView) funds.findViewById(R.id.tv_freeze_money)).getText().toString());
        assertEquals("1,000.00", ((TextView) funds.findViewById(R.id.tv_foods_total)).getText().toString());

        MoneyStatementsActivity statements = Robolectric.buildActivity(MoneyStatementsActivity.class).setup().get();
        RecyclerView rv = statements.findViewById(R.id.rv_content);
        // The withdrawal is the only statement entry.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
    }

    /** Taps the view showing text, as a finger would: the nearest one that listens gets it. */
    private static void clickText(View view, String text) {
        // Matches on the whole text, then climbs parents until one has a click listener, since a
        // dialog's text often sits inside a clickable container.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            // The return ends only this branch; the caller's loop goes on to siblings, so further
            // matches are also clicked.
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
