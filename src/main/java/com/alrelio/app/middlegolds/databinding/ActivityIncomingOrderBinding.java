/*
 * Holds typed references to the views of the activity_incoming_order layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each of the thirteen required children by id and throws at
 * the first one that is absent. The binding can only be built once all thirteen are found, and it
 * never changes afterwards: every field is final and is set once by the private constructor, which
 * only bind calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed view references for R.layout.activity_incoming_order.
 */
public final class ActivityIncomingOrderBinding implements ViewBinding {
  /**
   * The inflated or supplied root. bind casts it to LinearLayout, so a layout with any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataNullView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWay;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Found by id among the root's descendants. This differs from HeaderIncomingOrderBinding, where
   * the filter row is the root itself.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llWay;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWay;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private ActivityIncomingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataNullView, @NonNull ImageView ivDate, @NonNull ImageView ivStatus,
      @NonNull ImageView ivWay, @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llWay, @NonNull RecyclerView rvOrder,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDate,
      @NonNull TextView tvStatus, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.dataNullView = dataNullView;
    this.ivDate = ivDate;
    this.ivStatus = ivStatus;
    this.ivWay = ivWay;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llStatus = llStatus;
    this.llWay = llWay;
    this.rvOrder = rvOrder;
    this.smartRefreshLayout = smartRefreshLayout;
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
  public static ActivityIncomingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater neither attaches the root nor gives it layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.activity_incoming_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that already exists. ViewBindings.findChildViewById searches only below rootView,
   * so the root itself never matches any of these ids.
   */
  @NonNull
  public static ActivityIncomingOrderBinding bind(@NonNull View rootView) {
    // Every lookup first stores its id here. After a break, this variable therefore names exactly
    // the view that was not found.
    int id;
    // Any failed check leaves this labeled block early. Reaching the return inside it means all
    // thirteen views exist.
    missingId: {
      // Checks run in field order, so when several views are absent the earliest one is reported.
      // For example, if both iv_date and tv_way are missing, the error names iv_date.
      id = R.id.data_null_view;
      TextView dataNullView = ViewBindings.findChildViewById(rootView, id);
      if (dataNullView == null) {
        break missingId;
      }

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

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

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

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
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

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityIncomingOrderBinding((LinearLayout) rootView, dataNullView, ivDate,
          ivStatus, ivWay, llDate, llFilter, llStatus, llWay, rvOrder, smartRefreshLayout, tvDate,
          tvStatus, tvWay);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // tv_date gives the message "Missing required view with ID: <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view always ends in this exception. bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
