/*
 * Gives typed access to the view_incoming_place_order layout: a LinearLayout root with one
 * ImageView, three LinearLayouts and six TextViews beneath it. inflate loads the layout without
 * attaching, optionally adds it to parent, then calls bind. bind looks up the ten child ids one by
 * one, keeping the current id in a local. It either builds the binding or throws with the resource
 * name of the first missing id. Every field is final and non-null, so code holding a binding can
 * read any view without checks.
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
 * Typed view references for R.layout.view_incoming_place_order.
 */
public final class ViewIncomingPlaceOrderBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; the ten public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInsuranceStatusArrow;

  @NonNull
  public final LinearLayout llExpressInfo;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llInsuranceStatus;

  @NonNull
  public final TextView tvExpressCompanyName;

  @NonNull
  public final TextView tvExpressOrderNumber;

  @NonNull
  public final TextView tvIncomingOrderNumber;

  @NonNull
  public final TextView tvInsuranceStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so a binding can only come from bind, which passes views it has already checked for
   * null.
   */
  private ViewIncomingPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInsuranceStatusArrow, @NonNull LinearLayout llExpressInfo,
      @NonNull LinearLayout llInsurance, @NonNull LinearLayout llInsuranceStatus,
      @NonNull TextView tvExpressCompanyName, @NonNull TextView tvExpressOrderNumber,
      @NonNull TextView tvIncomingOrderNumber, @NonNull TextView tvInsuranceStatus,
      @NonNull TextView tvType, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivInsuranceStatusArrow = ivInsuranceStatusArrow;
    this.llExpressInfo = llExpressInfo;
    this.llInsurance = llInsurance;
    this.llInsuranceStatus = llInsuranceStatus;
    this.tvExpressCompanyName = tvExpressCompanyName;
    this.tvExpressOrderNumber = tvExpressOrderNumber;
    this.tvIncomingOrderNumber = tvIncomingOrderNumber;
    this.tvInsuranceStatus = tvInsuranceStatus;
    this.tvType = tvType;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncomingPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build LayoutParams for the root from its layout_
    // attributes; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncomingPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.view_incoming_place_order, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // attaching comes before bind, so a bind failure leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncomingPlaceOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it names the missing view when a break fires.
    int id;
    // Example: if ll_insurance_status and tv_type are both missing, the first three lookups
    // succeed and ll_insurance_status breaks out. tv_type is never looked up, so only
    // ll_insurance_status is reported.
    missingId: {
      id = R.id.iv_insurance_status_arrow;
      ImageView ivInsuranceStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceStatusArrow == null) {
        break missingId;
      }

      id = R.id.ll_express_info;
      LinearLayout llExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExpressInfo == null) {
        break missingId;
      }

      id = R.id.ll_insurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.ll_insurance_status;
      LinearLayout llInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.tv_express_company_name;
      TextView tvExpressCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_express_order_number;
      TextView tvExpressOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_incoming_order_number;
      TextView tvIncomingOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_insurance_status;
      TextView tvInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout, even when all ten children
      // exist.
      return new ViewIncomingPlaceOrderBinding((LinearLayout) rootView, ivInsuranceStatusArrow,
          llExpressInfo, llInsurance, llInsuranceStatus, tvExpressCompanyName, tvExpressOrderNumber,
          tvIncomingOrderNumber, tvInsuranceStatus, tvType, tvWeight);
    }
    // getResourceName gives the package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
