/*
 * Holds typed references to the views of one inflated view_incoming_settlement layout. inflate
 * builds the layout and hands its root to bind, which finds the single required RecyclerView and
 * throws a NullPointerException naming its id if it is absent. Callers read rvSettlement or
 * getRoot from the result.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

/**
 * Typed view references for R.layout.view_incoming_settlement.
 */
public final class ViewIncomingSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSettlement;

  private ViewIncomingSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettlement) {
    this.rootView = rootView;
    this.rvSettlement = rvSettlement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static ViewIncomingSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncomingSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.view_incoming_settlement, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assumes rootView is a LinearLayout; any other root makes the cast below throw
   * ClassCastException once the list has been found.
   */
  @NonNull
  public static ViewIncomingSettlementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_settlement;
      RecyclerView rvSettlement = ViewBindings.findChildViewById(rootView, id);
      if (rvSettlement == null) {
        break missingId;
      }

      return new ViewIncomingSettlementBinding((LinearLayout) rootView, rvSettlement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
