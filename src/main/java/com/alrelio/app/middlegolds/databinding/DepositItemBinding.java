/*
 * Holds typed references to the views of one deposit_item layout: a LinearLayout root, a
 * divider-like plain View, a nested LinearLayout and RelativeLayout, and four text views. A caller
 * either inflates the layout through one of the two inflate overloads or hands an existing tree to
 * bind. Both paths end in bind, which finds each child by ID and returns a holder only if all
 * seven exist. Otherwise it throws, naming the first ID it could not find.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class DepositItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout relateOrder;

  @NonNull
  public final RelativeLayout topLl;

  @NonNull
  public final TextView txtDeposit;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so bind is the only way to get an instance, and it passes non-null views only; that
   * is what makes every public field safe to read without null checks.
   */
  private DepositItemBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull LinearLayout relateOrder, @NonNull RelativeLayout topLl,
      @NonNull TextView txtDeposit, @NonNull TextView txtMoney, @NonNull TextView txtStatus,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.line1 = line1;
    this.relateOrder = relateOrder;
    this.topLl = topLl;
    this.txtDeposit = txtDeposit;
    this.txtMoney = txtMoney;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached, which
    // suits callers that attach it themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned root is always the inflated
    // LinearLayout itself, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.deposit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: any failed lookup jumps past the return to the
    // error path with id still holding the ID being searched for. line1 is looked up as a plain
    // View, so any widget type with that ID satisfies it.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.relate_order;
      LinearLayout relateOrder = ViewBindings.findChildViewById(rootView, id);
      if (relateOrder == null) {
        break missingId;
      }

      id = R.id.top_ll;
      RelativeLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.txt_deposit;
      TextView txtDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtDeposit == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when all
      // seven children were found.
      return new DepositItemBinding((LinearLayout) rootView, line1, relateOrder, topLl, txtDeposit,
          txtMoney, txtStatus, txtTime);
    }
    // getResourceName needs an ID known to the view's resources; the thrown message then reads
    // like "Missing required view with ID: <package>:id/txt_status" when txt_status was the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
