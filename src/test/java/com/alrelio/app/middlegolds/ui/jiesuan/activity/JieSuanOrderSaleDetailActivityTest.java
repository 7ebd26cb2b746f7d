/*
 * Opens JieSuanOrderSaleDetailActivity for settlement "S2", with a new server user in each test
 * whose token is written directly into SharedPreUtil. Each test waits for the confirm button to
 * show and then confirms through its dialog. The first test counts IncomingOrderStatusChangeEvent
 * on EventBus and then reads order "1002" through HttpManager. The second confirms "S2" beforehand
 * through JieSuanHttpManger, so the screen's own confirmation is refused and the activity stays
 * open.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.activity;

import static com.alrelio.app.middlegolds.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.OnHttpResonseListener;
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderStatusChangeEvent;
import com.alrelio.app.middlegolds.ui.jiesuan.tool.JieSuanHttpManger;
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderDetailBeanV2;
import com.alrelio.app.middlegolds.utils.HttpManager;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

/** Confirming a sale settlement opened from an incoming order. */
@RunWith(RobolectricTestRunner.class)
public class JieSuanOrderSaleDetailActivityTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * JUnit 4 makes a new instance for each test, so the count starts at 0 in each one.
     */
    private int events;

    /**
     * EventBus calls this only between the register and unregister calls in the first test.
     */
    @Subscribe
    public void onStatusChange(IncomingOrderStatusChangeEvent event) {
        events++;
    }

    @Test
    public void confirmingTheSettlementFinishesItsOrderAndTellsTheDetail() throws Exception {
        // Each test uses a different phone to get its own user. The token from signIn goes
        // straight into SharedPreUtil, skipping the sign-in screen.
        SharedPreUtil.getInstance().setRealToken(BackendServer.state().signIn(BackendServer.state().addUser("13900000034", "pass1234")));
        EventBus.getDefault().register(this);
        JieSuanOrderSaleDetailActivity activity = Robolectric.buildActivity(JieSuanOrderSaleDetailActivity.class,
                JieSuanOrderSaleDetailActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), "S2", true)).setup().get();
        View sure = activity.findViewById(R.id.txt_sure);
        // The confirm button becomes visible only once the detail has loaded.
        await(() -> sure.getVisibility() == View.VISIBLE);

        // the dispute dialog is as wide as the screen, so its message and buttons show
        activity.findViewById(R.id.txt_err).performClick();
        Dialog err = ShadowDialog.getLatestDialog();
        // The dialog has zero width until it is laid out, so this waits before comparing widths.
        await(() -> err.getWindow().getDecorView().getWidth() > 0);
        assertEquals(activity.getWindow().getDecorView().getWidth(), err.getWindow().getDecorView().getWidth());
        err.dismiss();

        sure.performClick();
        // Confirming happens in two steps: txt_sure opens a dialog, and its btn_dialog_sure sends
        // the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        await(activity::isFinishing);
        // Exactly one status event must be posted for the confirmation.
        assertEquals(1, events);

        IncomingOrderDetailBeanV2[] detail = new IncomingOrderDetailBeanV2[1];
        HttpManager.INSTANCE.getIncomingOrderDetailV2("1002", new OnHttpResonseListener<IncomingOrderDetailBeanV2>() {
            @Override
            public void onSuccess(IncomingOrderDetailBeanV2 data) {
                detail[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                fail(msg);
            }
        });
        // After confirming, the order detail must have finish set, and its first close entry's
        // link must read "已确认>".
        await(() -> detail[0] != null);
        assertNotNull(detail[0].getFinish());
        assertEquals("已确认>", detail[0].getClose().getList().get(0).getLink());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aRefusedConfirmationShowsTheServersMessageAndStays() throws Exception {
        SharedPreUtil.getInstance().setRealToken(BackendServer.state().signIn(BackendServer.state().addUser("13900000035", "pass1234")));
        JieSuanOrderSaleDetailActivity activity = Robolectric.buildActivity(JieSuanOrderSaleDetailActivity.class,
                JieSuanOrderSaleDetailActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), "S2", true)).setup().get();
        View sure = activity.findViewById(R.id.txt_sure);
        await(() -> sure.getVisibility() == View.VISIBLE);
        // confirmed meanwhile on another screen, so the server refuses this one
        boolean[] done = new boolean[1];
        // The callback's arguments are ignored; the test only needs the confirmation to complete
        // before the screen tries.
        JieSuanHttpManger.doSureJieSuanOrderRight("S2", (code, msg) -> done[0] = true);
        await(() -> done[0]);

        sure.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        // The server's refusal text must appear as a toast.
        await(() -> "该结算单无需确认".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
