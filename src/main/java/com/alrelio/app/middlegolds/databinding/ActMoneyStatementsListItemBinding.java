/*
 * Binds one row of the money statements list: inflate turns act_money_statements_list_item into
 * views, and bind resolves the four TextViews for date, money, state and type before wrapping them
 * with the root. Holding the binding lets the caller set each row's text through its fields
 * without searching the tree again.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class ActMoneyStatementsListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDate;

  public final TextView tvMoney;

  public final TextView tvState;

  public final TextView tvType;

  private ActMoneyStatementsListItemBinding(LinearLayout rootView, TextView tvDate,
      TextView tvMoney, TextView tvState, TextView tvType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActMoneyStatementsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActMoneyStatementsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout parameters, while
    // attachToParent is applied by hand, so the same call also serves rows that must stay
    // detached.
    View root = inflater.inflate(R.layout.act_money_statements_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActMoneyStatementsListItemBinding bind(View rootView) {
    int id;
    // Lookups run in the order date, money, state, type and stop at the first absent view, so only
    // that one ID is reported even if later views are also absent.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActMoneyStatementsListItemBinding((LinearLayout) rootView, tvDate, tvMoney,
          tvState, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
