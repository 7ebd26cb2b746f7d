/*
 * Holds the trading menu page inflated from fra_transaction and the click handlers that open the
 * other screens. The buy screen receives a goodName extra. The mall screen receives its URL from
 * BasicsDataSource. The sale screen is opened with a class only. No state is kept between clicks.
 */
package com.alrelio.app.middlegolds.ui.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alrelio.app.base.base.BaseMenuFragment;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.source.base.BasicsDataSource;
import com.alrelio.app.middlegolds.ui.news.GoldMallActivity;
import com.alrelio.app.middlegolds.ui.transaction.activity.TransactionBuyActivity;
import com.alrelio.app.middlegolds.ui.transaction.activity.TransactionSaleActivity;

/**
 * 交易：金属价格行进入买料，卖料入口与回收横幅进入卖料，商城横幅进入商城。
 */
public class TransactionFragment extends BaseMenuFragment {
    ImageView img_banner_order;
    ImageView shopForOrderLeftBannar;
    ImageView shopForOrderLefthandBannar;
    ImageView ivBanner3;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_transaction;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    void onClickRecicleBanner() {
        startActivity(TransactionSaleActivity.class);
    }

    void onClickImageBanner(View v) {
        // The mall screen reads its page address from the "linkURL" extra.
        Intent intent = new Intent(parentActivity, GoldMallActivity.class);
        intent.putExtra("linkURL", BasicsDataSource.getMallUrl());
        startActivity(intent);
    }

    void onPriceLineChartClicked(View v) {
        int id = v.getId();
        // The view id picks the good name, and any id other than the first three falls through to
        // the silver name. A click on linear_bojin9996 therefore sends the platinum name, while an
        // unlisted view sends the silver one.
        String goodName = id == R.id.linear_huanjin9999 ? "黄金9999"
                : id == R.id.linear_bojin9996 ? "铂金9996"
                : id == R.id.linear_bajin9996 ? "钯金9996" : "白银9999";
        // TransactionBuyActivity shows this name as its body text.
        startActivity(new Intent(parentActivity, TransactionBuyActivity.class).putExtra("goodName", goodName));
    }

    void onItemClicked(View v) {
        // Clicks from any other view are ignored.
        if (v.getId() == R.id.ll_click_sale) {
            startActivity(TransactionSaleActivity.class);
        }
    }
}
