/*
 * Hosts the pickup form fragment and leads on to the logistics query. initView reads the express
 * number. On a fresh start only, it places the fragment built from the caller's weight and count.
 * switchFragment opens the query and passes the number read earlier.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.constant.KeyBundle;
import com.alrelio.app.middlegolds.ui.myself.fragment.SendExpressBaseFragment;
import com.cn.alrelio.common.base.ComTitleActivity;

/**
 * 寄件：hosts SendExpressBaseFragment with the caller's extras "weight" (String) and "count" (int);
 * switchFragment shows the user's pickups (LogisticsQueryActivity, with "expressNo").
 */
public class ExpressDeliveryActivity extends ComTitleActivity {
    /**
     * Read once in initView. It stays null when the caller passes none and is forwarded as null.
     */
    private String expressNo;

    @Override
    public int getContentLayoutId() {
        return R.layout.act_express_delivery;
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("上门取货");
        expressNo = getIntent().getStringExtra("expressNo");
        // Skipped on recreation, because the fragment manager restores the fragment already
        // placed. Replacing it again would rebuild it from the intent and discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_express_content, SendExpressBaseFragment.newInstance(
                            getIntent().getStringExtra(KeyBundle.KEY_WEIGHT), getIntent().getIntExtra("count", 0)))
                    .commit();
        }
    }

    @Override
    public void initPresenter() {
    }

    public void switchFragment() {
        startActivity(new Intent(this, LogisticsQueryActivity.class).putExtra("expressNo", expressNo));
    }
}
