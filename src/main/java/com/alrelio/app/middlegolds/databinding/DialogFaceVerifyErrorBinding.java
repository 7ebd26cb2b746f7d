/*
 * Binds the dialog_face_verify_error layout, a RoundLinearLayout root holding two text views, to
 * typed fields. Here the root comes from the roundcorners library, not from the app's own round
 * package. inflate creates the tree and delegates to bind, which finds both text views by ID and
 * builds the binding only when both exist.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.alrelio.app.middlegolds.R;

public final class DialogFaceVerifyErrorBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvRetry;

  private DialogFaceVerifyErrorBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvBackHome, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.tvBackHome = tvBackHome;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceVerifyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceVerifyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind requires. Attaching
    // follows only when asked.
    View root = inflater.inflate(R.layout.dialog_face_verify_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceVerifyErrorBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        // Lookup order decides which ID is reported: if both text views are absent, only
        // tv_back_home is named.
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root must be the roundcorners RoundLinearLayout; any other type fails this cast with
      // ClassCastException.
      return new DialogFaceVerifyErrorBinding((RoundLinearLayout) rootView, tvBackHome, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the ID is unknown to the view's Resources, getResourceName throws
    // Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
