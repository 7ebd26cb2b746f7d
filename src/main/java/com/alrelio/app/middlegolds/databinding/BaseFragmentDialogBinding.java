/*
 * Binds the base_fragment_dialog layout, a LinearLayout holding a status view and a content
 * FrameLayout. inflate passes the new root to bind. bind requires both children, throws naming the
 * first one missing, and otherwise builds the immutable binding.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

/**
 * Typed view references for R.layout.base_fragment_dialog.
 */
public final class BaseFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout. If the view with this id is of another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout contentParent;

  /**
   * Typed as a plain View, so any view class carrying the status_view id is accepted.
   */
  @NonNull
  public final View statusView;

  private BaseFragmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentParent, @NonNull View statusView) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.base_fragment_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentDialogBinding bind(@NonNull View rootView) {
    // content_parent is looked up before status_view, so it is the one reported if both are
    // missing.
    int id;
    missingId: {
      id = R.id.content_parent;
      FrameLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new BaseFragmentDialogBinding((LinearLayout) rootView, contentParent, statusView);
    }
    // For example, a missing status_view yields "Missing required view with ID:
    // <package>:id/status_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
