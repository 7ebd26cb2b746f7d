/*
 * Wraps the dialog_common_alert layout: a ConstraintLayout root with three rounded buttons, a logo
 * image and title and message text views. The inflate overloads create the tree and pass it to
 * bind, which can also be used on an existing tree. bind requires all six children and returns the
 * holder only when each one resolves; otherwise it throws naming the first absent ID. All three
 * buttons must exist in the layout for bind to succeed, regardless of which ones a caller later
 * uses.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.alrelio.app.middlegolds.R;

public final class DialogCommonAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnCenter;

  @NonNull
  public final RoundButton btnLeft;

  @NonNull
  public final RoundButton btnRight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so every field is a view that was actually found under the root.
   */
  private DialogCommonAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnCenter, @NonNull RoundButton btnLeft, @NonNull RoundButton btnRight,
      @NonNull ImageView ivLogo, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivLogo = ivLogo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the ConstraintLayout itself and addView
    // below controls attachment.
    View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_center, btn_left, btn_right, iv_logo, tv_message, tv_title. id
    // always holds the ID currently being searched, so a break reports the earliest one absent.
    missingId: {
      id = R.id.btn_center;
      // The generic lookup casts to RoundButton; a view with this ID of a different class throws
      // ClassCastException instead of taking the missing-view path.
      RoundButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      RoundButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      RoundButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of the inflated or supplied tree must be a ConstraintLayout, or this cast throws.
      return new DialogCommonAlertBinding((ConstraintLayout) rootView, btnCenter, btnLeft, btnRight,
          ivLogo, tvMessage, tvTitle);
    }
    // Turns the failing numeric ID into its resource name, e.g. ending in id/tv_title, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
