/*
 * Tests the incoming-order list: filtering by status, and two quick refreshes that must not add up
 * to two pages. Each test signs a new user in against BackendServer and reads the adapter's rows
 * once the asynchronous load has filled them. The status test opens the popup, walks its view tree
 * for a label and clicks the nearest clickable ancestor. The refresh test fakes two pull-down
 * gestures with raw MotionEvents and checks that the list keeps the size of one page.
 */
package com.alrelio.app.middlegolds.ui.myself.fragment;

import static com.alrelio.app.middlegolds.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.ui.myself.activity.IncomingOrderActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.IncomingOrderActivity2;
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderListBean;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/** The incoming-order list of the first page of IncomingOrderActivity2, filtered by status. */
@RunWith(RobolectricTestRunner.class)
public class IncomingRecordFragmentTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the argument;
     * unlike a visibility-aware search, hidden views are searched too, and null means no match
     * anywhere below.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aStatusFilterReloadsTheListWithOnlyThatStatus() throws Exception {
        SharedPreUtil.getInstance().setRealToken(BackendServer.state().signIn(BackendServer.state().addUser("13900000032", "pass1234")));
        IncomingOrderActivity2 activity = Robolectric.buildActivity(IncomingOrderActivity2.class).setup().get();
        // The first fragment of the activity is taken to be the incoming-record list, which is the
        // first page.
        IncomingRecordFragment fragment = (IncomingRecordFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> !fragment.getMAdapter().getData().isEmpty());
        // A fresh user's unfiltered first page is expected to hold 10 rows.
        assertEquals(10, fragment.getMAdapter().getData().size());

        fragment.getView().findViewById(R.id.ll_status).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Runs pending main-looper work, so the popup's views are attached before its tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        View item = findText(popup.getWindow().getDecorView(), "待检测");
        // The label's own TextView may not take clicks, so the loop climbs to the first clickable
        // ancestor, which is the row.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        await(() -> !fragment.getMAdapter().getData().isEmpty());

        List<IncomingOrderListBean> rows = fragment.getMAdapter().getData();
        // Two of the user's orders are expected to have this status, and every row returned must
        // carry WAIT_CHECK.
        assertEquals(2, rows.size());
        for (IncomingOrderListBean row : rows) {
            assertEquals("WAIT_CHECK", row.getStatus());
        }
        // The chosen label is also shown in the fragment's status field.
        assertEquals("待检测", ((TextView) fragment.getView().findViewById(R.id.tv_status)).getText().toString());
    }

    /** The finger goes down at the top of the layout, moves down by 300 dp in two steps and lifts. */
    private static void pullDown(View layout) {
        // The distance is in pixels: 300 dp times density. At density 1 the finger's y goes 10,
        // 160, 310, 310.
        float dy = 300 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are 50 ms apart from the same down time, and y stops growing after the second
            // move because Math.min caps the step at 2.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 10, 10 + dy * Math.min(i, 2) / 2, 0));
        }
    }

    @Test
    public void theOlderListDropsTheReplyThatASecondRefreshReplaced() throws Exception {
        SharedPreUtil.getInstance().setRealToken(BackendServer.state().signIn(BackendServer.state().addUser("13900000033", "pass1234")));
        IncomingOrderActivity activity = Robolectric.buildActivity(IncomingOrderActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_order);
        await(() -> rows.getAdapter().getItemCount() >= 10);

        // the person pulls to refresh again before the first refresh's page has come
        pullDown(activity.findViewById(R.id.smart_refresh_layout));
        pullDown(activity.findViewById(R.id.smart_refresh_layout));
        // The real sleep gives both back-end replies time to arrive, and idling the main looper
        // then runs whatever callbacks they posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // Ten rows means only one page is shown; if the replaced reply had been added as well, the
        // count would be higher.
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
