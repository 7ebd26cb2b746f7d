/*
 * Footer view, built in code, that shows one bold red line with the settlement amount once
 * setOrderInfo is called with the order detail.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelio.app.middlegolds.ui.myself.dto.JieSuanOrderDetailModel;

/** Foot of a sale settlement's list: the amount settled. */
public class JieSuanOrderSaleDetailFooterView extends LinearLayout {
    private final TextView txtMoney;

    public JieSuanOrderSaleDetailFooterView(Context context, ListView listView) {
        super(context);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // AbsListView.LayoutParams is the type a ListView expects of its rows, headers and
        // footers.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        txtMoney = new TextView(context);
        txtMoney.setTextColor(Color.parseColor("#F92424"));
        txtMoney.setTypeface(null, Typeface.BOLD);
        addView(txtMoney);
    }

    public void setOrderInfo(JieSuanOrderDetailModel data) {
        // The text stays empty until this runs. For example, a money of 1200.5 reads
        // "结算金额：1200.5元".
        txtMoney.setText("结算金额：" + data.getMoney() + "元");
    }
}
