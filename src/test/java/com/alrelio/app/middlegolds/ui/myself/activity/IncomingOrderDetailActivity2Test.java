/*
 * Checks the progress timeline of IncomingOrderDetailActivity2 for two orders on the
 * BackendServer, reading the stages straight from its IncomingProgressAdapter. stages() builds the
 * activity for an order id and waits for the adapter to fill. It replaces the activity field, so
 * RecyclerView lookups after each call refer to the latest screen. A new user's token is put into
 * SharedPreUtil directly, skipping the login screen.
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

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.adapter.IncomingProgressAdapter;
import com.alrelio.app.middlegolds.data.IncomingProgressBean;
import com.alrelio.app.middlegolds.data.IncomingProgressType;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The timeline of an incoming order: one row per stage it has reached, the last one open. */
@RunWith(RobolectricTestRunner.class)
public class IncomingOrderDetailActivity2Test {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private IncomingOrderDetailActivity2 activity;

    private List<IncomingProgressBean> stages(String id) throws Exception {
        activity = Robolectric.buildActivity(IncomingOrderDetailActivity2.class,
                new Intent().putExtra("id", id)).setup().get();
        IncomingProgressAdapter adapter = (IncomingProgressAdapter) ((RecyclerView) activity.findViewById(R.id.rv_progress)).getAdapter();
        // The order detail arrives asynchronously, so this waits until the adapter holds at least
        // one stage.
        await(() -> !adapter.getData().isEmpty());
        return adapter.getData();
    }

    /**
     * Maps the stages to their types so that a whole sequence can be compared with one
     * assertEquals.
     */
    private static List<IncomingProgressType> types(List<IncomingProgressBean> stages) {
        List<IncomingProgressType> types = new ArrayList<>();
        for (IncomingProgressBean stage : stages) {
            types.add(stage.getType());
        }
        return types;
    }

    @Test
    public void aFinishedOrderShowsEveryStageAndAReceivedOneStopsAtReceiving() throws Exception {
        SharedPreUtil.getInstance().setRealToken(BackendServer.state().signIn(BackendServer.state().addUser("13900000033", "pass1234")));

        List<IncomingProgressBean> finished = stages("1001");
        assertEquals(Arrays.asList(IncomingProgressType.ORDER, IncomingProgressType.RECEIVE, IncomingProgressType.OPEN,
                IncomingProgressType.CHECK, IncomingProgressType.CLOSE, IncomingProgressType.FINISH), types(finished));
        // Index 4 is the CLOSE stage.
        assertEquals("已结算", finished.get(4).getName());
        // Only the last stage reached is expanded.
        assertFalse(finished.get(0).isExpanded());
        assertTrue(finished.get(5).isExpanded());
        // the settled stage's red bar opens the sell orders
        RecyclerView rows = activity.findViewById(R.id.rv_progress);
        // Scrolling and idling make sure the row at position 4 is bound before its view holder is
        // read.
        rows.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        View bar = rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_red);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        // The intent is read from the application's shadow, not the activity's.
        assertEquals(SellOrderListNewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        List<IncomingProgressBean> received = stages("1004");
        // Order 1004 has reached only RECEIVE, and that last stage is the expanded one.
        assertEquals(Arrays.asList(IncomingProgressType.ORDER, IncomingProgressType.RECEIVE), types(received));
        assertTrue(received.get(1).isExpanded());
    }
}
