/*
 * Wraps the act_list layout, a LinearLayout root with one required ListView, in a typed binding.
 * inflate builds the view tree and passes its root to bind, which finds the ListView by
 * R.id.me_list_address and builds the binding, or throws a NullPointerException naming that id
 * when it is absent.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class ActListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference kept, so bind fails only when this ListView is absent or rootView is
   * not a LinearLayout.
   */
  @NonNull
  public final ListView meListAddress;

  private ActListBinding(@NonNull LinearLayout rootView, @NonNull ListView meListAddress) {
    this.rootView = rootView;
    this.meListAddress = meListAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.act_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActListBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.me_list_address;
      ListView meListAddress = ViewBindings.findChildViewById(rootView, id);
      if (meListAddress == null) {
        break missingId;
      }

      return new ActListBinding((LinearLayout) rootView, meListAddress);
    }
    // e.g. "com.alrelio.app.middlegolds:id/me_list_address" ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
