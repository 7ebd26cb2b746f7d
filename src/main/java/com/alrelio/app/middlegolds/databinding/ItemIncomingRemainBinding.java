/*
 * Gives typed access to the item_incoming_remain layout: a LinearLayout root with five TextViews
 * under it. inflate creates the view tree and calls bind. bind looks up btn_operate, tv_detail,
 * tv_name, tv_time and tv_weight in that order, returns a binding only when all five exist, and
 * otherwise throws with the first missing id.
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

/**
 * Typed view references for R.layout.item_incoming_remain.
 */
public final class ItemIncomingRemainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private; bind supplies the five TextViews only after checking each is non-null.
   */
  private ItemIncomingRemainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOperate,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnOperate = btnOperate;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.item_incoming_remain, parent, false);
    // Adds the root to parent before binding, which requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingRemainBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with its id left in id. So a missing tv_name
    // is reported even if tv_weight is missing too.
    missingId: {
      id = R.id.btn_operate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException.
      return new ItemIncomingRemainBinding((LinearLayout) rootView, btnOperate, tvDetail, tvName,
          tvTime, tvWeight);
    }
    // Turns the failed id into its resource name, in package:id/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
