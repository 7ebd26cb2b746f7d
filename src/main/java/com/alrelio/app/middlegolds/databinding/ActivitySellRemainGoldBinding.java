/*
 * Binds the activity_sell_remain_gold layout: a commit Button plus two TextViews under a
 * LinearLayout root. Either inflate overload leads to bind, which checks the three ids in turn and
 * throws on the first one absent. A binding that is returned therefore always holds all three
 * views.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

/**
 * Typed view references for R.layout.activity_sell_remain_gold.
 */
public final class ActivitySellRemainGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvWeight;

  private ActivitySellRemainGoldBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellRemainGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays unattached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellRemainGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.activity_sell_remain_gold, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellRemainGoldBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. After a break, that id is the one named in the error.
    int id;
    missingId: {
      // btn_commit is checked first, then tv_current_price, then tv_weight. With several missing,
      // the earliest in this order is reported.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // All three children were found. Casting rootView throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivitySellRemainGoldBinding((LinearLayout) rootView, btnCommit, tvCurrentPrice,
          tvWeight);
    }
    // For a missing tv_weight, the message reads "Missing required view with ID:
    // <package>:id/tv_weight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
