/*
 * Holds typed references to the views of one inflated view_incoming_unpacking layout. inflate
 * builds the layout and hands its root to bind, which looks up the image view, the MyJzvdStd
 * player and the inner LinearLayout, all required. Callers read these fields or getRoot from the
 * returned object.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.view.MyJzvdStd;

/**
 * Typed view references for R.layout.view_incoming_unpacking.
 */
public final class ViewIncomingUnpackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpiredVideo;

  @NonNull
  public final MyJzvdStd jzUnpackageVideo;

  @NonNull
  public final LinearLayout llUnpackageVideo;

  private ViewIncomingUnpackingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpiredVideo, @NonNull MyJzvdStd jzUnpackageVideo,
      @NonNull LinearLayout llUnpackageVideo) {
    this.rootView = rootView;
    this.ivExpiredVideo = ivExpiredVideo;
    this.jzUnpackageVideo = jzUnpackageVideo;
    this.llUnpackageVideo = llUnpackageVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static ViewIncomingUnpackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncomingUnpackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.view_incoming_unpacking, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncomingUnpackingBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order and stop at the first view not found. For example, if
    // jz_unpackage_video is absent, id still holds R.id.jz_unpackage_video at the break, and the
    // exception names that view even though ll_unpackage_video was never searched.
    missingId: {
      id = R.id.iv_expired_video;
      ImageView ivExpiredVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpiredVideo == null) {
        break missingId;
      }

      id = R.id.jz_unpackage_video;
      MyJzvdStd jzUnpackageVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzUnpackageVideo == null) {
        break missingId;
      }

      id = R.id.ll_unpackage_video;
      LinearLayout llUnpackageVideo = ViewBindings.findChildViewById(rootView, id);
      if (llUnpackageVideo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException after all three
      // lookups succeed.
      return new ViewIncomingUnpackingBinding((LinearLayout) rootView, ivExpiredVideo,
          jzUnpackageVideo, llUnpackageVideo);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
