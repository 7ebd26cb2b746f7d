/*
 * Row holder for a settlement list. It builds a two-column row in code, and on each refreshView it
 * sets the name, value, weight and color by item type. Only type 2 rows that came from incoming
 * material get a click on the value, which reports the item to the listener passed to the
 * constructor.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelio.app.middlegolds.hold.WTSBaseHolder;
import com.alrelio.app.middlegolds.ui.myself.dto.JieSuanItemModel;

/**
 * A row of a sale settlement: a section title (type 2; with the incoming order number, which opens
 * that order, when the items came from incoming material), a weight row (type 1) or a settlement
 * item (any other type).
 */
public class JieSuanItemSaleHold extends WTSBaseHolder<JieSuanItemModel> {

    public interface OnJieSuanItemSaleHoldListener {
        void onSelectItemClick(JieSuanItemModel item);
    }

    private final OnJieSuanItemSaleHoldListener listener;
    private TextView txtName;
    private TextView txtValue;

    /**
     * WTSBaseHolder's constructor calls initView before this body runs, so listener is still null
     * there. txtName and txtValue must stay without initializers, or they would wipe the views set
     * in initView.
     */
    public JieSuanItemSaleHold(Context context, OnJieSuanItemSaleHoldListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected View initView() {
        LinearLayout root = new LinearLayout(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        txtName = new TextView(mContext);
        txtName.setTextColor(Color.parseColor("#1A1A1A"));
        txtValue = new TextView(mContext);
        txtValue.setGravity(Gravity.END);
        root.addView(txtName, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(txtValue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void refreshView() {
        final JieSuanItemModel item = mData;
        txtName.setText(item.getName());
        txtName.setTypeface(null, item.getType() == 2 ? Typeface.BOLD : Typeface.NORMAL);
        // Rows are reused, so a click left by an earlier type 2 row is cleared first.
        // setOnClickListener makes a view clickable even when given null, hence the
        // setClickable(false) after it.
        txtValue.setOnClickListener(null);
        txtValue.setClickable(false);
        if (item.getType() == 2) {
            txtValue.setTextColor(Color.parseColor("#3080D4"));
            txtValue.setText(item.isLailiao() ? "来料单 " + item.getIncomingNo() + " >" : "");
            if (item.isLailiao()) {
                txtValue.setOnClickListener(v -> listener.onSelectItemClick(item));
            }
        } else if (item.getType() == 1) {
            txtValue.setTextColor(Color.parseColor("#1A1A1A"));
            // Appends 克 to what getWeightZheZu returns; for example, 3.5 becomes "3.5克".
            txtValue.setText(item.getWeightZheZu() + "克");
        } else {
            txtValue.setTextColor(Color.parseColor("#1A1A1A"));
            txtValue.setText(item.getValue());
        }
    }
}
