/*
 * Binds the header_incoming_order filter header, which has three groups, each a LinearLayout with
 * a TextView and an ImageView. inflate hands the root to bind, which looks up nine children by id
 * in order and throws on the first one absent. llFilter needs no lookup, because the root itself
 * plays that role; it and getRoot return the same LinearLayout. The resulting binding never
 * changes and exists only if all nine lookups succeed.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

/**
 * Typed view references for R.layout.header_incoming_order. llFilter and the root are the same
 * view.
 */
public final class HeaderIncomingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWay;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Set in bind by casting the root. An id search could not find it, since findChildViewById looks
   * only below the root.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llWay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWay;

  /**
   * Receives the same root object twice, once as rootView and once as llFilter.
   */
  private HeaderIncomingOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
      @NonNull ImageView ivStatus, @NonNull ImageView ivWay, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llStatus, @NonNull LinearLayout llWay,
      @NonNull TextView tvDate, @NonNull TextView tvStatus, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivStatus = ivStatus;
    this.ivWay = ivWay;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llStatus = llStatus;
    this.llWay = llWay;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIncomingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderIncomingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.header_incoming_order, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderIncomingOrderBinding bind(@NonNull View rootView) {
    // id keeps the latest id tried, so after a break the error message names that view.
    int id;
    missingId: {
      // Lookups follow the order below. If iv_date and tv_way are both absent, only iv_date is
      // reported.
      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_way;
      ImageView ivWay = ViewBindings.findChildViewById(rootView, id);
      if (ivWay == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // ll_filter is not looked up between ll_date and ll_status because it is the root, which is
      // cast after all the lookups.
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_way;
      LinearLayout llWay = ViewBindings.findChildViewById(rootView, id);
      if (llWay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // Cast only after every child was found. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llFilter = (LinearLayout) rootView;

      return new HeaderIncomingOrderBinding((LinearLayout) rootView, ivDate, ivStatus, ivWay,
          llDate, llFilter, llStatus, llWay, tvDate, tvStatus, tvWay);
    }
    // For example, a missing ll_way gives "Missing required view with ID: <package>:id/ll_way".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
