/*
 * Tests that selling a remainder charges the live buy-back price, asks for confirmation with the
 * computed total and then posts one sale event. The test starts the in-process BackendServer once,
 * signs a new user in by token, sets and publishes gold prices, and opens SellRemainGoldActivity
 * for a remainder. It then reads the finished order back through HttpManager. The steps must run
 * in order: prices are published before the activity starts, and the event subscriber is
 * registered before the confirm click.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import static com.alrelio.app.middlegolds.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.OnHttpResonseListener;
import com.alrelio.app.middlegolds.app.eventbus.SellIncomingRemainGoldEvent;
import com.alrelio.app.middlegolds.data.BaseListEntity;
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingRemainBean;
import com.alrelio.app.middlegolds.utils.HttpManager;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;

/** Selling a remainder: the live buy-back price, the total, the sale call and its event. */
@RunWith(RobolectricTestRunner.class)
public class SellRemainGoldActivityTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Counts SellIncomingRemainGoldEvent deliveries while this test object is registered on the
     * default EventBus; one sale should make it exactly 1.
     */
    private int events;

    @Subscribe
    public void onSold(SellIncomingRemainGoldEvent event) {
        events++;
    }

    @Test
    public void sellsAtTheLiveBuyBackPriceAndTellsTheRemainderList() throws Exception {
        // Creates a fresh user, signs it in on the back end and gives the token to the app
        // directly, so no login screen is involved.
        SharedPreUtil.getInstance().setRealToken(BackendServer.state().signIn(BackendServer.state().addUser("13900000031", "pass1234")));
        BackendServer.state().quotes.set("huangjin", 450.00, 458.00);
        // Pushes the prices just set, so the activity has a live buy-back price to show; the test
        // expects the first of the two values, 450.00.
        BackendServer.feed().publish();
        // Registered before the activity is built, so the event posted on confirmation is counted.
        EventBus.getDefault().register(this);
        ActivityController<SellRemainGoldActivity> controller = Robolectric.buildActivity(SellRemainGoldActivity.class,
                new Intent().putExtra("id", "R1").putExtra("weight", "12.35")).setup();
        SellRemainGoldActivity activity = controller.get();
        TextView price = activity.findViewById(R.id.tv_current_price);
        // The price arrives asynchronously from the feed, so the test polls until the text view is
        // non-empty.
        await(() -> price.getText().length() > 0);
        assertEquals("450.00", price.getText().toString());

        activity.findViewById(R.id.btn_commit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The total is weight times buy-back price: 12.35 × 450.00 = 5557.50, not the 458.00
        // selling price.
        assertEquals("5557.50", ((TextView) dialog.findViewById(R.id.txt_amount)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        // The activity finishes once the sale call has answered, and only then is the event count
        // checked.
        await(activity::isFinishing);
        assertEquals(1, events);

        // A one-element array lets the anonymous callback hand its result back to the test thread.
        BaseListEntity<IncomingRemainBean>[] sold = new BaseListEntity[1];
        HttpManager.INSTANCE.getIncomingRemainOrderList(0, true, null, new OnHttpResonseListener<BaseListEntity<IncomingRemainBean>>() {
            @Override
            public void onSuccess(BaseListEntity<IncomingRemainBean> data) {
                sold[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                fail(msg);
            }
        });
        await(() -> sold[0] != null);
        // Page 0 of the remainder order list must now contain R1 with status FINISH, which shows
        // the sale reached the back end.
        assertTrue(sold[0].getContent().stream().anyMatch(r -> r.getId().equals("R1") && r.getStatus().equals("FINISH")));
        EventBus.getDefault().unregister(this);
    }
}
