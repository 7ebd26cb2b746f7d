/*
 * Binds the act_jin_qian_tong_sale_elc layout, a LinearLayout root holding two LinearLayouts and a
 * SmartRefreshLayout, into one object with typed final fields. Both inflate methods inflate the
 * layout and pass the root to bind. bind fetches the three required children by id and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActJinQianTongSaleElcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearComeback;

  /**
   * Bound from R.id.linear_layout, a view below the root and distinct from it; the root itself is
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActJinQianTongSaleElcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearComeback, @NonNull LinearLayout linearLayout,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.linearComeback = linearComeback;
    this.linearLayout = linearLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJinQianTongSaleElcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJinQianTongSaleElcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_jin_qian_tong_sale_elc, parent, false);
    // parent must be non-null here; addView runs before bind, so the root is already attached if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActJinQianTongSaleElcBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookup order decides the reported id: with linear_comeback present and linear_layout
      // missing, the second check breaks out holding R.id.linear_layout and refreshLayout is never
      // searched.
      id = R.id.linear_comeback;
      LinearLayout linearComeback = ViewBindings.findChildViewById(rootView, id);
      if (linearComeback == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root class throws
      // ClassCastException even when all three children were found.
      return new ActJinQianTongSaleElcBinding((LinearLayout) rootView, linearComeback, linearLayout,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
