/*
 * Binds the dialog_delete_cancel layout, whose root is a PercentLinearLayout, to a cancel button,
 * a delete button and a content-layout field. bind looks up only the two buttons by ID. The
 * content field is filled from the root itself, so it can never be reported as missing and it
 * always refers to the same object as getRoot.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class DialogDeleteCancelBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * Set to the same instance as rootView rather than to a separate child.
   */
  @NonNull
  public final PercentLinearLayout llDialogContent;

  private DialogDeleteCancelBinding(@NonNull PercentLinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull PercentLinearLayout llDialogContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.llDialogContent = llDialogContent;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's root; attaching, if requested, is
    // done right after.
    View root = inflater.inflate(R.layout.dialog_delete_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCancelBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        // A missing delete button leaves id at R.id.btn_delete for the error message.
        break missingId;
      }

      // The content layout is the root view itself.
      PercentLinearLayout llDialogContent = (PercentLinearLayout) rootView;

      // Root and content are passed as one object, so layout changes made through either field
      // affect the same view.
      return new DialogDeleteCancelBinding((PercentLinearLayout) rootView, btnCancel, btnDelete,
          llDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
