/*
 * Binds one item_incoming_order row: three TextViews for status, time and weight, plus a
 * RoundTextView, under a LinearLayout root. inflate passes the row to bind. bind finds the four
 * children by id in order and throws naming the first one absent, so a binding that is returned
 * holds all four views.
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
import com.flyco.roundview.RoundTextView;

/**
 * Typed view references for R.layout.item_incoming_order.
 */
public final class ItemIncomingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as RoundTextView from the flyco roundview library. A view with id tv_way of a different
   * class makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final RoundTextView tvWay;

  @NonNull
  public final TextView tvWeight;

  private ItemIncomingOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull RoundTextView tvWay, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWay = tvWay;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.item_incoming_order, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingOrderBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress. After a break it names the view that was not found.
    int id;
    missingId: {
      // Order is tv_status, tv_time, tv_way, tv_weight. For example, with tv_time and tv_weight
      // both absent, tv_time is reported.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_way;
      RoundTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast assumes the row root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemIncomingOrderBinding((LinearLayout) rootView, tvStatus, tvTime, tvWay,
          tvWeight);
    }
    // For example, a missing tv_way yields "Missing required view with ID: <package>:id/tv_way".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
