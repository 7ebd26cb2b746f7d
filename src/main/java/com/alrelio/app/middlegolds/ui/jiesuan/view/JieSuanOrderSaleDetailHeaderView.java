/*
 * Header view, built in code, that stacks the order number, status and time vertically and fills
 * them from a JieSuanOrderDetailModel in setOrderInfo.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelio.app.middlegolds.ui.myself.dto.JieSuanOrderDetailModel;

/** Head of a sale settlement's list: its number, state and time. */
public class JieSuanOrderSaleDetailHeaderView extends LinearLayout {
    private final TextView txtOrderNo;
    private final TextView txtStatus;
    private final TextView txtTime;

    public JieSuanOrderSaleDetailHeaderView(Context context, ListView listView) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // Uses AbsListView.LayoutParams, the type a ListView expects of its header views.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        txtOrderNo = new TextView(context);
        txtStatus = new TextView(context);
        txtTime = new TextView(context);
        // Only the status line gets its own color; the other two keep the default text color.
        txtStatus.setTextColor(Color.parseColor("#FFB606"));
        addView(txtOrderNo);
        addView(txtStatus);
        addView(txtTime);
    }

    public void setOrderInfo(JieSuanOrderDetailModel data) {
        txtOrderNo.setText("结算单号：" + data.getOrderNo());
        // Status 1 reads 结算中, 2 reads 待确认, and any other value, including 0, reads 已确认.
        txtStatus.setText(data.getStatus() == 1 ? "结算中" : data.getStatus() == 2 ? "待确认" : "已确认");
        txtTime.setText("结算时间：" + data.getTime());
    }
}
