/*
 * Gives typed access to the item_reference_order layout: a LinearLayout root holding two
 * TextViews, tv_order_number and tv_weight. inflate loads the layout and calls bind, which
 * requires both ids to resolve and throws naming the first one that does not.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

/**
 * Typed view references for R.layout.item_reference_order.
 */
public final class ItemReferenceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvWeight;

  private ItemReferenceOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvOrderNumber = tvOrderNumber;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; with no parent, the inflater cannot build the root's
    // LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.item_reference_order, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferenceOrderBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: tv_order_number, then tv_weight. If both are missing, id stays at
    // tv_order_number when the break fires, and the message names it.
    missingId: {
      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemReferenceOrderBinding((LinearLayout) rootView, tvOrderNumber, tvWeight);
    }
    // Only reached through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
