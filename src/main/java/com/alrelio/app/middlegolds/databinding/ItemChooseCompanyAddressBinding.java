/*
 * Binds one row of item_choose_company_address: two ImageViews and three TextViews inside a
 * LinearLayout root that also serves as llItem. inflate creates the row and passes it to bind.
 * bind finds five children by id, casting the root for llItem partway through, and throws naming
 * the first child missing. Only a complete set produces the binding, which never changes.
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
 * Binds item_choose_company_address. llItem and the root are the same view object.
 */
public final class ItemChooseCompanyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemChooseCompanyAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivRecommend, @NonNull LinearLayout llItem,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivRecommend = ivRecommend;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCompanyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the row itself, which is what bind
    // must receive. Passing parent still lets the inflater give the row layout params.
    View root = inflater.inflate(R.layout.item_choose_company_address, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCompanyAddressBinding bind(@NonNull View rootView) {
    // id stays at the id last tried. The llItem step between lookups does not change it.
    int id;
    missingId: {
      // Checks run as iv_check, iv_recommend, the root cast, then the three TextViews. The first
      // absent view ends the search.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      // The row layout is the root view itself, so it is cast rather than looked up.
      LinearLayout llItem = (LinearLayout) rootView;

      // If tv_address is missing, id still holds R.id.tv_address when control reaches the error,
      // because the cast above touched no id.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts refer to one object, so llItem and getRoot() are
      // the same view.
      return new ItemChooseCompanyAddressBinding((LinearLayout) rootView, ivCheck, ivRecommend,
          llItem, tvAddress, tvName, tvPhone);
    }
    // For example, a missing tv_phone gives "Missing required view with ID:
    // <package>:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
