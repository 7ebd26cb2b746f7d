/*
 * Covers MortgageManagementDetailActivity for an open and a settled order on the BackendServer,
 * reusing signIn and clickText from ExpressDeliveryTest. The open case reads the current buy-back
 * price from the server's quote feed and waits for the screen to show it. It then waits for the
 * feed to push a snapshot with an id and settles through the confirmation dialog. Finally it
 * checks through HttpManager that the server recorded that price. The settled case checks the
 * figures on the detail screen and on the settlement screen that opens from it.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import static com.alrelio.app.middlegolds.ui.myself.activity.ExpressDeliveryTest.signIn;
import static com.alrelio.app.middlegolds.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.OnHttpResonseListener;
import com.alrelio.app.middlegolds.data.dto.order.MortgageDetailBean;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.ui.jiesuan.activity.JieSuanOrderYaPanDetailActivity;
import com.alrelio.app.middlegolds.utils.HttpManager;

import backend.BackendServer;

import com.google.gson.JsonElement;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settling a mortgage order from its detail screen at the live feed's price. */
@RunWith(RobolectricTestRunner.class)
public class MortgageManagementDetailTest {
    @BeforeClass
    public static void startServer() {
        // Before the Application is created, which reads the feed's address once.
        BackendServer.start();
    }

    /** The stand-in's current buy-back price of key, as the screens show it. */
    private static String buyBackPrice(String key) {
        // Scans the server's current quote snapshot for the entry with the given key and formats
        // its huigou value with two decimals in Locale.ROOT, so the separator is a dot in any
        // locale; an absent key fails the test with an AssertionError naming it.
        for (JsonElement quote : BackendServer.state().quotes.current().getAsJsonArray("quotes")) {
            if (key.equals(quote.getAsJsonObject().get("key").getAsString())) {
                return String.format(Locale.ROOT, "%.2f", quote.getAsJsonObject().get("huigou").getAsDouble());
            }
        }
        throw new AssertionError(key);
    }

    @Test
    public void closePositionSettlesAtTheFeedsPrice() throws Exception {
        signIn();
        // The price is read before the screen opens, so the later checks assume it stays the same
        // until settlement.
        String huigou = buyBackPrice("huangjin9999");
        Intent intent = MortgageManagementDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "YP202401001", 0);
        MortgageManagementDetailActivity activity = Robolectric
                .buildActivity(MortgageManagementDetailActivity.class, intent).setup().get();
        TextView current = activity.findViewById(R.id.tv_current_price);
        await(() -> huigou.contentEquals(current.getText()));
        // The screen keeps the id of the snapshot the feed pushed last.
        RepositoryInjection.provideQuotesRepository().subscribeCommodityQuotes()
                .filter(q -> q.getId() != null).timeout(10, TimeUnit.SECONDS).blockingFirst();
        // Idling delivers the pushed snapshot to the screen before the settle tap uses its id.
        shadowOf(Looper.getMainLooper()).idle();

        // The settle button opens a confirmation dialog; confirming finishes this screen and
        // starts MortgageOffsetActivity.
        activity.findViewById(R.id.btn_offset).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ExpressDeliveryTest.clickText(confirm.getWindow().getDecorView(), "确认结算");
        await(activity::isFinishing);
        assertEquals(MortgageOffsetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MortgageDetailBean[] detail = new MortgageDetailBean[1];
        // Asks the server for the order again; onError is empty and leaves detail null, so a
        // failed request leaves the await below waiting.
        HttpManager.getMortgageDetail("YP202401001", new OnHttpResonseListener<MortgageDetailBean>() {
            @Override
            public void onSuccess(MortgageDetailBean bean) {
                detail[0] = bean;
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        await(() -> detail[0] != null);
        assertTrue(detail[0].getClosed());
        // The recorded close price must equal the feed's buy-back price as formatted above.
        assertEquals(huigou, detail[0].getClosePrice());
    }

    /** YP202401002: 50 g at 440.00, settled at 448.20; the seeded user's payee and phone. */
    @Test
    public void aSettledOrderShowsItsFiguresAndSettlementWithoutASettleButton() throws Exception {
        signIn();
        MortgageManagementDetailActivity activity = Robolectric.buildActivity(MortgageManagementDetailActivity.class,
                MortgageManagementDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "YP202401002", 1)).setup().get();
        TextView weight = activity.findViewById(R.id.tv_mortgage_gram_weight);
        // The test waits on the weight and then reads the other figures from the same load.
        await(() -> "50.00".contentEquals(weight.getText()));
        assertEquals("448.20", ((TextView) activity.findViewById(R.id.tv_real_time_gold_price)).getText().toString());
        assertEquals("17600.00", ((TextView) activity.findViewById(R.id.tv_paid_amount)).getText().toString());
        TextView settle = activity.findViewById(R.id.btn_offset);
        assertEquals("已结算", settle.getText().toString());
        // A settled order labels the button 已结算 and makes it unclickable.
        assertFalse(settle.isClickable());

        activity.findViewById(R.id.ll_operation).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // ll_operation starts the settlement screen, which is built from that intent and loads its
        // own data.
        JieSuanOrderYaPanDetailActivity settlement = Robolectric.buildActivity(JieSuanOrderYaPanDetailActivity.class, next).setup().get();
        TextView name = settlement.findViewById(R.id.txt_name);
        await(() -> "张三".contentEquals(name.getText()));
        assertEquals("13800138000", ((TextView) settlement.findViewById(R.id.txt_phone)).getText().toString());
        // The remaining amount below is 50 × 448.20 = 22410.00, less the 17600.00 prepayment,
        // giving 4810.00.
        assertEquals("15.00", ((TextView) settlement.findViewById(R.id.txt_moneyTiChun)).getText().toString());
        // 50 g at 448.20 less the prepayment of 17600.00
        assertEquals("4810.00", ((TextView) settlement.findViewById(R.id.txt_moneyShenYu)).getText().toString());
    }
}
