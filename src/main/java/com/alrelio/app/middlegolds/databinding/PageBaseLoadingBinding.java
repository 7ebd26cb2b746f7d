/*
 * Gives typed access to the page_base_loading layout: a FrameLayout root holding a content
 * FrameLayout and a PlaceholderView. inflate loads the layout and calls bind. bind looks up
 * fl_content and then place_holder_view, and builds the binding only if both are found; otherwise
 * it throws naming the first missing id.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.widget.PlaceholderView;

/**
 * Typed view references for R.layout.page_base_loading: the content frame and the placeholder over
 * it.
 */
public final class PageBaseLoadingBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a FrameLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PlaceholderView placeHolderView;

  private PageBaseLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull PlaceholderView placeHolderView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.placeHolderView = placeHolderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.page_base_loading, parent, false);
    // A null parent throws here; adding happens before bind, so the root stays attached if bind
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBaseLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.place_holder_view;
      // The generic lookup is assigned to a PlaceholderView, so a view with this id of another
      // type throws ClassCastException here.
      PlaceholderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new PageBaseLoadingBinding((FrameLayout) rootView, flContent, placeHolderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
