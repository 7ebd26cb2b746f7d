/*
 * Binds the dialog_jie_suan_order_right layout to its LinearLayout root and two buttons. It uses
 * the same button IDs as the err and contract-confirm dialogs, but each lookup searches only under
 * the given root, so each binding finds its own buttons. inflate hands the new tree to bind, which
 * either builds the binding or throws, naming the first absent ID.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class DialogJieSuanOrderRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogSure;

  private DialogJieSuanOrderRightBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogSure) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSure = btnDialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJieSuanOrderRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJieSuanOrderRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so its return value is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_jie_suan_order_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJieSuanOrderRightBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        // Exits the labeled block; id still holds R.id.btn_dialog_cancel, which the message then
        // names.
        break missingId;
      }

      id = R.id.btn_dialog_sure;
      Button btnDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSure == null) {
        break missingId;
      }

      // Only reached when both buttons exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogJieSuanOrderRightBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
