/*
 * Binds one row of item_choose_express_company: a check ImageView and a name TextView within a
 * LinearLayout root, which is also exposed as llItem. inflate produces the row and passes it to
 * bind. bind finds the two children by id and throws naming the first one absent.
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
 * Binds item_choose_express_company. llItem and the root are the same view object.
 */
public final class ItemChooseExpressCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private ItemChooseExpressCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the returned view is the row itself, ready
    // for bind. A given parent still supplies the row's layout params.
    View root = inflater.inflate(R.layout.item_choose_express_company, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseExpressCompanyBinding bind(@NonNull View rootView) {
    // id always holds the last id searched. The root cast between the two lookups leaves it
    // unchanged.
    int id;
    missingId: {
      // iv_check is checked first, so it is the one named if both it and tv_name are missing.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The row layout is the root view itself, so it is cast rather than looked up.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as llItem. The cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ItemChooseExpressCompanyBinding((LinearLayout) rootView, ivCheck, llItem, tvName);
    }
    // For example, a missing tv_name gives "Missing required view with ID: <package>:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
