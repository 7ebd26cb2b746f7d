/*
 * Binds the dialog_mortage_order_sure layout, a LinearLayout root with two buttons and four text
 * views, to typed fields. inflate builds the tree from the layout resource and hands it to bind,
 * which resolves the six children by ID in a fixed order and passes them to the private
 * constructor. The first child not found ends the lookup, and its ID goes into a
 * NullPointerException, so a returned binding always has every field set.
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

public final class DialogMortageOrderSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogSure;

  /**
   * The text fields txt_amount, txt_price, txt_type and txt_weight are bound as plain TextViews;
   * this class sets no text on them.
   */
  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtWeight;

  private DialogMortageOrderSureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogSure, @NonNull TextView txtAmount,
      @NonNull TextView txtPrice, @NonNull TextView txtType, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSure = btnDialogSure;
    this.txtAmount = txtAmount;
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
  public static DialogMortageOrderSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMortageOrderSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back for bind. A given parent contributes layout
    // parameters, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.dialog_mortage_order_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMortageOrderSureBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_dialog_cancel;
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

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        // Order matters for the message: if both txt_price and txt_weight were absent, id would
        // hold R.id.txt_price.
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

      // All six lookups succeeded; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new DialogMortageOrderSureBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogSure, txtAmount, txtPrice, txtType, txtWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
