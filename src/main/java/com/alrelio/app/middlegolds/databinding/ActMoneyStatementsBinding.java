/*
 * Binds the act_money_statements layout: inflate builds the tree and bind finds the RecyclerView
 * with ID rv_content. It keeps that view beside the LinearLayout root in a holder whose fields
 * cannot be reassigned.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class ActMoneyStatementsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvContent;

  private ActMoneyStatementsBinding(LinearLayout rootView, RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout parameters from a container and stays detached.
   */
  public static ActMoneyStatementsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActMoneyStatementsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_money_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActMoneyStatementsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ActMoneyStatementsBinding((LinearLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
