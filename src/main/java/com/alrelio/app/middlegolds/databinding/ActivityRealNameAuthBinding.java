/*
 * Gives typed access to the real-name authentication form: a commit Button, five EditTexts and an
 * ImageView. inflate creates the layout tree and forwards the root to bind. bind finds the seven
 * children in a fixed order and either returns the binding or throws, naming the first child
 * missing. Because the fields are final and the constructor is private, a binding exists only once
 * all seven views have been found.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

/**
 * Typed view references for R.layout.activity_real_name_auth.
 */
public final class ActivityRealNameAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Each of the five EditText fields is a separate view found by its own id. The binding holds
   * references to them, not their text.
   */
  @NonNull
  public final EditText etBankCardNumber;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSubBankName;

  @NonNull
  public final ImageView ivTakePhoto;

  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etBankCardNumber, @NonNull EditText etBankName,
      @NonNull EditText etIdNumber, @NonNull EditText etName, @NonNull EditText etSubBankName,
      @NonNull ImageView ivTakePhoto) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etBankCardNumber = etBankCardNumber;
    this.etBankName = etBankName;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etSubBankName = etSubBankName;
    this.ivTakePhoto = ivTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not parent, is bound and returned.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. Once control leaves the block, it still holds the id
    // that was not found.
    int id;
    missingId: {
      // Order matters only for the message. If btn_commit and et_name are both absent, btn_commit
      // is the one reported.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_bank_card_number;
      EditText etBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_sub_bank_name;
      EditText etSubBankName = ViewBindings.findChildViewById(rootView, id);
      if (etSubBankName == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, btnCommit, etBankCardNumber,
          etBankName, etIdNumber, etName, etSubBankName, ivTakePhoto);
    }
    // getResourceName yields the package:id/name string. For example, a missing photo view gives
    // "Missing required view with ID: <package>:id/iv_take_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
