package com.alrelio.app.middlegolds.ui.jiesuan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alrelio.app.middlegolds.databinding.DialogJieSuanOrderErrBinding;
import com.alrelio.app.middlegolds.widget.OnDialogLister;

/** Tells the user how to dispute a sale settlement; sure contacts customer service. */
public class SureJieSuanErrDialog extends Dialog {
    private final OnDialogLister listener;

    public SureJieSuanErrDialog(Context context, OnDialogLister listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogJieSuanOrderErrBinding binding = DialogJieSuanOrderErrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        OnDialogLister.bind(this, binding.btnDialogSure, binding.btnDialogCancel, listener);
    }
}
