/*
 * Binds the activity_incoming_order_detail2 layout, a LinearLayout root holding a RecyclerView and
 * a SmartRefreshLayout. inflate builds the tree and passes its root to bind. bind looks up both
 * children by id and throws, naming the first one that is absent. Only when both are present does
 * it construct the immutable binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed view references for R.layout.activity_incoming_order_detail2.
 */
public final class ActivityIncomingOrderDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityIncomingOrderDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProgress, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvProgress = rvProgress;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.activity_incoming_order_detail2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingOrderDetail2Binding bind(@NonNull View rootView) {
    // id records the lookup in progress so the error can name the missing view. rv_progress is
    // checked before smart_refresh_layout, so if both are absent, rv_progress is the one reported.
    int id;
    missingId: {
      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only with both children found. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityIncomingOrderDetail2Binding((LinearLayout) rootView, rvProgress,
          smartRefreshLayout);
    }
    // For example, a missing smart_refresh_layout produces "Missing required view with ID:
    // <package>:id/smart_refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
