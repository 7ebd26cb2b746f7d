/*
 * Holds typed references to the views of R.layout.activity_incoming_order2. inflate creates the
 * layout and passes its root to bind. bind looks up the three required child views in order and
 * returns a binding only when all three exist. Otherwise it throws with the resource name of the
 * first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.alrelio.app.middlegolds.R;
import com.sevenheaven.segmentcontrol.SegmentControl;

/**
 * Typed view references for R.layout.activity_incoming_order2.
 */
public final class ActivityIncomingOrder2Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SegmentControl segmentControl;

  @NonNull
  public final ViewPager vpContent;

  private ActivityIncomingOrder2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SegmentControl segmentControl, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.segmentControl = segmentControl;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.activity_incoming_order2, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingOrder2Binding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so after a break it identifies the missing view.
    int id;
    // Any break exits the block past the constructor and reaches the throw.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.segment_control;
      SegmentControl segmentControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentControl == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityIncomingOrder2Binding((LinearLayout) rootView, ivBack, segmentControl,
          vpContent);
    }
    // Example: if iv_back is found but segment_control is not, id is R.id.segment_control and the
    // message ends in ":id/segment_control", without vp_content ever being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
