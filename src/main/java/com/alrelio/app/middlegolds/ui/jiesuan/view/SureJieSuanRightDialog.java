/*
 * Shows a dialog whose content view comes from an inflated binding. It fills the screen width, and
 * its sure and cancel buttons are handed with the stored listener to OnDialogLister.bind.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alrelio.app.middlegolds.databinding.DialogJieSuanOrderRightBinding;
import com.alrelio.app.middlegolds.widget.OnDialogLister;

/** Asks the user to confirm that a sale settlement is right; sure confirms it. */
public class SureJieSuanRightDialog extends Dialog {
    /**
     * Held from construction until onCreate has created the buttons it is bound to.
     */
    private final OnDialogLister listener;

    public SureJieSuanRightDialog(Context context, OnDialogLister listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogJieSuanOrderRightBinding binding = DialogJieSuanOrderRightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The dialog takes the full width and only as much height as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        OnDialogLister.bind(this, binding.btnDialogSure, binding.btnDialogCancel, listener);
    }
}
