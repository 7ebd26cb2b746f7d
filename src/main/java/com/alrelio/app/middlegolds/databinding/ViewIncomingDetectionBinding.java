/*
 * Gives typed access to the view_incoming_detection layout: a LinearLayout root with a
 * DetectionSituationView, an ImageView, three LinearLayouts, a RecyclerView and two TextViews.
 * inflate loads the layout detached, adds it to parent when asked, and hands the root to bind.
 * bind looks up the eight child ids in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException whose message names the first id that was
 * not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.view.DetectionSituationView;

/**
 * Typed view references for R.layout.view_incoming_detection.
 */
public final class ViewIncomingDetectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other eight fields are views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetectionSituationView detectionSituationView;

  @NonNull
  public final ImageView ivStatusArrow;

  @NonNull
  public final LinearLayout llDetectionContent;

  @NonNull
  public final LinearLayout llDetectionSituation;

  @NonNull
  public final LinearLayout llDetectionStatus;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvDetectOrderNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, after every lookup succeeded, so all arguments are non-null.
   */
  private ViewIncomingDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull DetectionSituationView detectionSituationView, @NonNull ImageView ivStatusArrow,
      @NonNull LinearLayout llDetectionContent, @NonNull LinearLayout llDetectionSituation,
      @NonNull LinearLayout llDetectionStatus, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvDetectOrderNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.detectionSituationView = detectionSituationView;
    this.ivStatusArrow = ivStatusArrow;
    this.llDetectionContent = llDetectionContent;
    this.llDetectionSituation = llDetectionSituation;
    this.llDetectionStatus = llDetectionStatus;
    this.rvCategory = rvCategory;
    this.tvDetectOrderNumber = tvDetectOrderNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncomingDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root belongs to no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncomingDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.view_incoming_detection, parent, false);
    // Requires a non-null parent; since the root is added before bind, a failed bind leaves it
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncomingDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rv_category is missing, the first five lookups succeed and the rv_category
    // lookup returns null. The break then skips tv_detect_order_number and tv_status, and the
    // message names rv_category.
    missingId: {
      id = R.id.detection_situation_view;
      // findChildViewById is generic, so if the view with this id is not a DetectionSituationView,
      // the assignment throws ClassCastException instead of yielding null.
      DetectionSituationView detectionSituationView = ViewBindings.findChildViewById(rootView, id);
      if (detectionSituationView == null) {
        break missingId;
      }

      id = R.id.iv_status_arrow;
      ImageView ivStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusArrow == null) {
        break missingId;
      }

      id = R.id.ll_detection_content;
      LinearLayout llDetectionContent = ViewBindings.findChildViewById(rootView, id);
      if (llDetectionContent == null) {
        break missingId;
      }

      id = R.id.ll_detection_situation;
      LinearLayout llDetectionSituation = ViewBindings.findChildViewById(rootView, id);
      if (llDetectionSituation == null) {
        break missingId;
      }

      id = R.id.ll_detection_status;
      LinearLayout llDetectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDetectionStatus == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_detect_order_number;
      TextView tvDetectOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new ViewIncomingDetectionBinding((LinearLayout) rootView, detectionSituationView,
          ivStatusArrow, llDetectionContent, llDetectionSituation, llDetectionStatus, rvCategory,
          tvDetectOrderNumber, tvStatus);
    }
    // Only reached through a break; id still holds the failed lookup, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
