/*
 * Gives typed access to the dialog_buy_order_sure layout: two buttons and five text views under a
 * LinearLayout root. Callers inflate through either inflate overload, which passes the new tree to
 * bind, or call bind on a tree they already have. bind resolves the seven children in a fixed
 * order and returns a holder only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent ID. The holder keeps no state besides the view references and exposes
 * the root through getRoot.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class DialogBuyOrderSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogSure;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a found,
   * non-null view.
   */
  private DialogBuyOrderSureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogSure, @NonNull TextView txtAmount,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtType,
      @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSure = btnDialogSure;
    this.txtAmount = txtAmount;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtType = txtType;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyOrderSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container: nothing is attached and no parent layout params
    // apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyOrderSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so the inflater returns the dialog's own root;
    // attaching, if wanted, happens by addView below.
    View root = inflater.inflate(R.layout.dialog_buy_order_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyOrderSureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip straight to the error path. id is written
    // before every search, so for example a layout with btn_dialog_sure but no txt_amount exits
    // with id equal to R.id.txt_amount.
    missingId: {
      id = R.id.btn_dialog_cancel;
      // The search covers the views inside rootView, so the buttons and text views may sit at any
      // depth under the root.
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_sure;
      Button btnDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSure == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // Requires the root of the view tree to be a LinearLayout; another root class throws
      // ClassCastException here.
      return new DialogBuyOrderSureBinding((LinearLayout) rootView, btnDialogCancel, btnDialogSure,
          txtAmount, txtName, txtPrice, txtType, txtWeight);
    }
    // Builds the readable resource name for the first absent ID so the exception message points at
    // the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
