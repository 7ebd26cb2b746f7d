/*
 * Wraps one inflated custom_notify layout so callers reach its image, progress bar and three text
 * views as typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind, which resolves every child by ID and creates the holder only when all five
 * are found. bind can also be called directly on a tree inflated elsewhere. The root must be a
 * RelativeLayout, and the object holds no state beyond these view references.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class CustomNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomNotify;

  @NonNull
  public final ProgressBar pbCustomNotify;

  @NonNull
  public final TextView tvCustomNotify;

  @NonNull
  public final TextView tvCustomNotifyFinish;

  @NonNull
  public final TextView tvCustomNotifyNumber;

  private CustomNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCustomNotify,
      @NonNull ProgressBar pbCustomNotify, @NonNull TextView tvCustomNotify,
      @NonNull TextView tvCustomNotifyFinish, @NonNull TextView tvCustomNotifyNumber) {
    this.rootView = rootView;
    this.ivCustomNotify = ivCustomNotify;
    this.pbCustomNotify = pbCustomNotify;
    this.tvCustomNotify = tvCustomNotify;
    this.tvCustomNotifyFinish = tvCustomNotifyFinish;
    this.tvCustomNotifyNumber = tvCustomNotifyNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params for the
    // root, so this call returns the inflated root itself rather than the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.custom_notify, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must pass a
      // non-null parent or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the absent view. Lookups
    // run in field order and only the first absent view is reported: if iv_custom_notify is found
    // but pb_custom_notify is not, the message names pb_custom_notify.
    missingId: {
      id = R.id.iv_custom_notify;
      ImageView ivCustomNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomNotify == null) {
        break missingId;
      }

      id = R.id.pb_custom_notify;
      ProgressBar pbCustomNotify = ViewBindings.findChildViewById(rootView, id);
      if (pbCustomNotify == null) {
        break missingId;
      }

      id = R.id.tv_custom_notify;
      TextView tvCustomNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNotify == null) {
        break missingId;
      }

      id = R.id.tv_custom_notify_finish;
      TextView tvCustomNotifyFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNotifyFinish == null) {
        break missingId;
      }

      id = R.id.tv_custom_notify_number;
      TextView tvCustomNotifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNotifyNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new CustomNotifyBinding((RelativeLayout) rootView, ivCustomNotify, pbCustomNotify,
          tvCustomNotify, tvCustomNotifyFinish, tvCustomNotifyNumber);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
