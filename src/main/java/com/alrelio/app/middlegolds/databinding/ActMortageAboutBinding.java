/*
 * Binds the act_mortage_about layout, whose only required child is the TextView tv_fee_item;
 * inflate builds the view tree and bind finds that child and pairs it with the LinearLayout root.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class ActMortageAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvFeeItem;

  private ActMortageAboutBinding(LinearLayout rootView, TextView tvFeeItem) {
    this.rootView = rootView;
    this.tvFeeItem = tvFeeItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActMortageAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an unattached root and adds it to parent only when attachToParent is true, so a true
   * flag needs a non-null parent for addView.
   */
  public static ActMortageAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_mortage_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActMortageAboutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_fee_item;
      TextView tvFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItem == null) {
        break missingId;
      }

      return new ActMortageAboutBinding((LinearLayout) rootView, tvFeeItem);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the error
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
