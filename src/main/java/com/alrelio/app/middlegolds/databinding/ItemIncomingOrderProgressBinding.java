/*
 * Gives typed access to the item_incoming_order_progress layout, whose LinearLayout root holds
 * eleven required child views: two dot Views, an arrow ImageView, three LinearLayouts, four
 * TextViews and a line View. inflate loads the layout detached, optionally adds it to a parent,
 * then calls bind. bind looks up each id in a fixed order and constructs the binding only if all
 * eleven are present. Because every field is final and non-null, callers can use any reference
 * without null checks once they hold an instance.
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
 * Typed view references for R.layout.item_incoming_order_progress.
 */
public final class ItemIncomingOrderProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dotNormal;

  @NonNull
  public final View dotSplash;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private ItemIncomingOrderProgressBinding(@NonNull LinearLayout rootView, @NonNull View dotNormal,
      @NonNull View dotSplash, @NonNull ImageView ivArrow, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llRed, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvRed, @NonNull TextView tvTime,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.dotNormal = dotNormal;
    this.dotSplash = dotSplash;
    this.ivArrow = ivArrow;
    this.llContent = llContent;
    this.llDetail = llDetail;
    this.llRed = llRed;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvRed = tvRed;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.item_incoming_order_progress, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingOrderProgressBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ll_red is absent, the lookups from dot_normal through ll_detail succeed and the
    // ll_red lookup returns null. The break then skips the remaining five lookups, and the message
    // names ll_red.
    missingId: {
      id = R.id.dot_normal;
      View dotNormal = ViewBindings.findChildViewById(rootView, id);
      if (dotNormal == null) {
        break missingId;
      }

      id = R.id.dot_splash;
      View dotSplash = ViewBindings.findChildViewById(rootView, id);
      if (dotSplash == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_red;
      LinearLayout llRed = ViewBindings.findChildViewById(rootView, id);
      if (llRed == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemIncomingOrderProgressBinding((LinearLayout) rootView, dotNormal, dotSplash,
          ivArrow, llContent, llDetail, llRed, tvDetail, tvName, tvRed, tvTime, vLine);
    }
    // Only reached by a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
