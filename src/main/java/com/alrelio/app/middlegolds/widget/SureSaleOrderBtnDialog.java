/*
 * Shows a sell-order confirmation whose four texts can change while it is open. The constructor
 * only stores the texts and the listener. onCreate inflates the binding, fixes the type label,
 * fills the texts and wires both buttons through OnDialogLister.bind. update replaces the stored
 * texts and pushes them to the views once the binding exists, so calling it before the dialog is
 * shown just stores them for onCreate.
 */
package com.alrelio.app.middlegolds.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alrelio.app.middlegolds.databinding.DialogBuyOrderSureBinding;

/**
 * Confirms a sell order: product, price per gram, weight and amount; update refreshes them while
 * the dialog is open. Sure places the order, cancel closes.
 */
public class SureSaleOrderBtnDialog extends Dialog {
    private final OnDialogLister listener;
    /**
     * Null until onCreate inflates it; showValues checks this.
     */
    private DialogBuyOrderSureBinding binding;
    private String name;
    private String price;
    private String total;
    private String weight;

    public SureSaleOrderBtnDialog(Context context, String name, String price, String total, String weight,
                                  OnDialogLister listener) {
        super(context);
        this.listener = listener;
        this.name = name;
        this.price = price;
        this.total = total;
        this.weight = weight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogBuyOrderSureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtType.setText("卖出");
        showValues();
        // Each button dismisses the dialog before calling the listener, so the listener sees it
        // already closed.
        OnDialogLister.bind(this, binding.btnDialogSure, binding.btnDialogCancel, listener);
    }

    public void update(String name, String price, String total, String weight) {
        this.name = name;
        this.price = price;
        this.total = total;
        this.weight = weight;
        showValues();
    }

    /**
     * Skipped while onCreate has not run; onCreate calls this itself once the views exist.
     */
    private void showValues() {
        if (binding == null) {
            return;
        }
        binding.txtName.setText(name);
        binding.txtPrice.setText(price);
        binding.txtAmount.setText(total);
        binding.txtWeight.setText(weight);
    }
}
