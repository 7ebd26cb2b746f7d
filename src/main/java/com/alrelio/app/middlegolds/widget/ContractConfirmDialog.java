/*
 * A dialog that shows how many contracts await confirmation, in a view-bound layout. It hands
 * itself, its sure and cancel buttons and the listener to OnDialogLister.bind.
 */
package com.alrelio.app.middlegolds.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alrelio.app.middlegolds.databinding.DialogContractConfirmBinding;

/** Tells how many contracts wait for confirmation; sure leads to them, cancel closes. */
public class ContractConfirmDialog extends Dialog {
    private final int count;
    private final OnDialogLister listener;

    public ContractConfirmDialog(Context context, int count, OnDialogLister listener) {
        super(context);
        this.count = count;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogContractConfirmBinding binding = DialogContractConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Neither back nor an outside tap closes it, so it stays open until something calls
        // dismiss.
        setCancelable(false);
        // With a count of 3, the text reads 您有3份合同待确认，请及时确认。
        binding.tvContent.setText("您有" + count + "份合同待确认，请及时确认。");
        OnDialogLister.bind(this, binding.btnDialogSure, binding.btnDialogCancel, listener);
    }
}
