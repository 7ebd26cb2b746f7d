/*
 * Gives typed access to the LinearLayout root of item_incoming_order_detail_dynamic and the six
 * views under it. Both inflate overloads load the layout and pass its root to bind, which is the
 * only caller of the private constructor. bind looks up each child id in turn and either builds
 * the binding or throws, naming the first id it could not find. All fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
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
 * Typed view references for R.layout.item_incoming_order_detail_dynamic.
 */
public final class ItemIncomingOrderDetailDynamicBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vOrange;

  /**
   * Private, so a binding can only come from bind, which passes views it has already checked are
   * non-null.
   */
  private ItemIncomingOrderDetailDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWord, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull View vGray, @NonNull View vLine, @NonNull View vOrange) {
    this.rootView = rootView;
    this.llWord = llWord;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vGray = vGray;
    this.vLine = vLine;
    this.vOrange = vOrange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingOrderDetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container from which to build LayoutParams for the
    // root's layout_ attributes, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingOrderDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.item_incoming_order_detail_dynamic, parent, false);
    // parent must be non-null here or addView throws NullPointerException; the root is added
    // before bind runs, so if bind throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingOrderDetailDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw after this block, with id still holding the failed lookup.
    // Lookups run ll_word, tv_content, tv_time, v_gray, v_line, v_orange, so if tv_time and v_line
    // are both absent the message names tv_time.
    missingId: {
      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_gray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_orange;
      View vOrange = ViewBindings.findChildViewById(rootView, id);
      if (vOrange == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all six children
      // were found.
      return new ItemIncomingOrderDetailDynamicBinding((LinearLayout) rootView, llWord, tvContent,
          tvTime, vGray, vLine, vOrange);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
