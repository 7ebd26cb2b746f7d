/*
 * Shows a dialog whose layout comes from a view binding inflated in onCreate. The dialog is
 * stretched to full width, and the listener given at construction is passed to OnDialogLister.bind
 * together with the dialog and its sure and cancel buttons.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alrelio.app.middlegolds.databinding.DialogJieSuanOrderErrBinding;
import com.alrelio.app.middlegolds.widget.OnDialogLister;

/** Tells the user how to dispute a sale settlement; sure contacts customer service. */
public class SureJieSuanErrDialog extends Dialog {
    /**
     * Stored until onCreate, because the buttons it is bound to do not exist until the layout is
     * inflated there.
     */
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
        // The width fills the screen and the height follows the inflated content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        OnDialogLister.bind(this, binding.btnDialogSure, binding.btnDialogCancel, listener);
    }
}
