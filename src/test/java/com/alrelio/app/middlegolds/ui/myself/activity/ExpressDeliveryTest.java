/*
 * Drives ExpressDeliveryActivity and its dialogs under Robolectric against the BackendServer,
 * which is started once per class. It checks the freight fee, the pickup request, the test-centre
 * popup and the logistics dialog. Each test starts from open(), which signs in through
 * LoginHttpManger and waits until the fee has left its placeholder, so every test sees a loaded
 * screen. signIn and clickText are package-visible statics that MortgageManagementDetailTest
 * reuses. Dialog fragments are found by class through fragment(), and the main looper is idled
 * after clicks so posted work and fragment transactions run before the next assertion.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import static com.alrelio.app.middlegolds.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.ui.dialog.AddLogisticsInfoDialog;
import com.alrelio.app.middlegolds.ui.dialog.ChooseCompanyAddressDialog;
import com.alrelio.app.middlegolds.ui.dialog.ChooseExpressCompanyDialog;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The express screen as IncomingPlaceOrderView opens it, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpressDeliveryTest {
    @BeforeClass
    public static void startServer() {
        // Before the Application is created, which reads the feed's address once.
        BackendServer.start();
    }

    /**
     * Logs in with fixed credentials and blocks until the listener has fired, whatever code or
     * message it brings; the outcome itself is not checked here.
     */
    static void signIn() throws InterruptedException {
        // A one-element array lets the anonymous listener set a flag the waiting lambda can read,
        // since captured locals must be effectively final.
        final boolean[] done = new boolean[1];
        LoginHttpManger.loginByPwd("13800138000", "pass1234", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                done[0] = true;
            }
        });
        // Returns only after the callback has run, so requests made later in the test follow a
        // finished login.
        await(() -> done[0]);
    }

    /**
     * Walks the view tree depth-first and clicks every TextView whose text equals the given one;
     * it does not stop at the first match, so two views with the same text both get clicked.
     */
    static void clickText(View v, String text) {
        // contentEquals compares against the CharSequence directly, so styled text matches without
        // a toString.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    private ActivityController<ExpressDeliveryActivity> controller;
    private ExpressDeliveryActivity activity;

    @Before
    public void open() throws Exception {
        // Sign-in comes before the activity is built, so the screen's first requests already carry
        // the login.
        signIn();
        // Extras as the ordering screen passes them: two items, weight 1600 and an empty express
        // number; the weight is expected back unchanged in the pickup result intent.
        Intent intent = new Intent().putExtra("count", 2).putExtra("weight", "1600").putExtra("expressNo", "");
        // setup() runs create, start, resume and visible, so the screen has issued its requests
        // when this returns.
        controller = Robolectric.buildActivity(ExpressDeliveryActivity.class, intent).setup();
        activity = controller.get();
        TextView fee = activity.findViewById(R.id.tv_yunfei);
        // The fee shows "--" until the rate arrives; waiting here keeps every test from reading
        // the placeholder.
        await(() -> !"--".contentEquals(fee.getText()));
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds, or
     * null when none is added; callers dereference the result, so a missing dialog shows up as a
     * NullPointerException.
     */
    private <F extends Fragment> F fragment(Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /**
     * Clicks the row at position in a RecyclerView inside a dialog fragment; it waits until a view
     * holder exists for that position, because rows are bound only after layout, then idles the
     * looper so the click's handling finishes.
     */
    private void clickRow(Fragment dialog, int listId, int position) throws InterruptedException {
        RecyclerView list = dialog.getView().findViewById(listId);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickupRequestOpensTheResultWithTheServersNumbers() throws Exception {
        // Default address 518057 → 深圳检测中心 518020: same-city rate, 12 + 600/500*2 → 15.
        assertEquals("广东省深圳市南山区科技园科苑路8号", ((TextView) activity.findViewById(R.id.send_address)).getText().toString());
        assertEquals("深圳检测中心", ((TextView) activity.findViewById(R.id.recive_address)).getText().toString());
        assertEquals("15.0", ((TextView) activity.findViewById(R.id.tv_yunfei)).getText().toString());

        // The pickup request goes to the server asynchronously, so the result screen is started
        // only after its answer.
        activity.findViewById(R.id.tv_pick_now).performClick();
        // peek leaves the intent queued so that getNextStartedActivity can take it on the next
        // line.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickupExpressResultActivity.class.getName(), result.getComponent().getClassName());
        // The numbers are checked by pattern rather than value because the server generates them.
        assertTrue(result.getStringExtra("expressNo").matches("SF\\d{13}"));
        assertTrue(result.getStringExtra("orderExpressNo").matches("EX\\d{8}"));
        assertEquals("1600", result.getStringExtra("weight"));
    }

    @Test
    public void anotherTestCentreFromThePopupChangesTheFee() throws Exception {
        // Opens the test-centre popup; its content view wraps a group whose children are the rows,
        // and child 1 is the second centre.
        activity.findViewById(R.id.recive_ll_layout).performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        rows.getChildAt(1).performClick();

        // 518057 → 上海检测中心 200001: the far rate, 23 + 600/500*14 → 40.
        assertEquals("上海检测中心", ((TextView) activity.findViewById(R.id.recive_address)).getText().toString());
        assertEquals("40.0", ((TextView) activity.findViewById(R.id.tv_yunfei)).getText().toString());
    }

    @Test
    public void theMapScreensPickupWaitsForTheAddressesAndWeight() throws Exception {
        // A user with no address yet, and no answer to the location request, so no test centre.
        SharedPreUtil.getInstance().setRealToken(BackendServer.state().signIn(BackendServer.state().addUser("13900000041", "pass1234")));
        // Built for a fresh user who has no saved address; the sleep lets background requests
        // answer, and idling then delivers their results before the button is checked.
        PickupExpressMapActivity map = Robolectric.buildActivity(PickupExpressMapActivity.class).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(map.findViewById(R.id.tv_pick_now).isClickable());
    }

    @Test
    public void theTestCentreListSurvivesARotation() throws Exception {
        // Opens the logistics dialog, then from inside it the test-centre chooser.
        activity.findViewById(R.id.tv_show_pop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(AddLogisticsInfoDialog.class).getView().findViewById(R.id.ll_choose_test_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // chooser is looked up again on the new instance, where the fragment manager must have
        // restored it.
        activity = controller.recreate().get();
        assertTrue(fragment(ChooseCompanyAddressDialog.class).isAdded());
    }

    @Test
    public void logisticsDialogRefusesAnEmptyOrderNumberThenCommits() throws Exception {
        activity.findViewById(R.id.tv_show_pop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddLogisticsInfoDialog dialog = fragment(AddLogisticsInfoDialog.class);
        View root = dialog.getView();

        root.findViewById(R.id.ll_choose_express_company).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the company list is expected to be 顺丰, and row 0 of the address list 深圳检测中心.
        clickRow(fragment(ChooseExpressCompanyDialog.class), R.id.rv_company, 1);
        root.findViewById(R.id.ll_choose_test_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(fragment(ChooseCompanyAddressDialog.class), R.id.rv_address, 0);
        assertEquals("顺丰", ((TextView) root.findViewById(R.id.tv_express_company_name)).getText().toString());
        assertEquals("深圳检测中心", ((TextView) root.findViewById(R.id.tv_test_center_name)).getText().toString());
        ((EditText) root.findViewById(R.id.et_weight)).setText("35.5");

        // The first commit has a company, centre and weight but no order number, so it must be
        // refused with a toast while the dialog stays open.
        root.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        ((EditText) root.findViewById(R.id.et_order_number)).setText("SF1234567890");
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        root.findViewById(R.id.btn_commit).performClick();
        // The success toast comes after the server's answer, so it is awaited; by then the dialog
        // has been dismissed.
        await(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isAdded());
    }
}
