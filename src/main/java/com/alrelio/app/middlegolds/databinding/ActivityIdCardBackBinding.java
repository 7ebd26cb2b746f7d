/*
 * Holds typed references to the views of R.layout.activity_id_card_back. inflate creates the
 * layout and passes its root to bind. bind checks the six required child views one by one and
 * builds the binding only if every one is present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

/**
 * Typed view references for R.layout.activity_id_card_back.
 */
public final class ActivityIdCardBackBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottomTip;

  @NonNull
  public final LinearLayout llConfirmInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityIdCardBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout flImg, @NonNull ImageView ivImg, @NonNull LinearLayout llBottomTip,
      @NonNull LinearLayout llConfirmInfo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flImg = flImg;
    this.ivImg = ivImg;
    this.llBottomTip = llBottomTip;
    this.llConfirmInfo = llConfirmInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.activity_id_card_back, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardBackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it still names the failing view when a break jumps out.
    int id;
    // A break from this block skips the constructor and runs the throw that follows it.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip;
      LinearLayout llBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTip == null) {
        break missingId;
      }

      id = R.id.ll_confirm_info;
      LinearLayout llConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other view type.
      return new ActivityIdCardBackBinding((LinearLayout) rootView, btnNext, flImg, ivImg,
          llBottomTip, llConfirmInfo, tvTime);
    }
    // Example: if btn_next through ll_confirm_info are found but tv_time is not, the last id set
    // is R.id.tv_time and the message ends in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
