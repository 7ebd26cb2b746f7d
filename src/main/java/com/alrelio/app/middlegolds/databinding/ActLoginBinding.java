/*
 * Collects the views of the act_login layout, a LinearLayout root with three Buttons, a CheckBox,
 * two EditTexts, three ImageViews and a TextView, into final fields. Both inflate methods inflate
 * that layout and pass its root to bind. bind looks up all ten children by id in a fixed order and
 * either calls the private constructor or throws a NullPointerException naming the first missing
 * id.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLossPassword;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CheckBox checkboxOk;

  @NonNull
  public final ImageView delPhone;

  @NonNull
  public final ImageView delPwd;

  /**
   * Holds the EditText view, not its text, so the current input has to be read from it with
   * getText() each time it is needed.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imageWechat;

  @NonNull
  public final TextView proAgreement;

  /**
   * Private: only bind calls it, with views that have already passed their null checks; it stores
   * them as given.
   */
  private ActLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLossPassword, @NonNull Button btnSignUp, @NonNull CheckBox checkboxOk,
      @NonNull ImageView delPhone, @NonNull ImageView delPwd, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView imageWechat, @NonNull TextView proAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLossPassword = btnLossPassword;
    this.btnSignUp = btnSignUp;
    this.checkboxOk = checkboxOk;
    this.delPhone = delPhone;
    this.delPwd = delPwd;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imageWechat = imageWechat;
    this.proAgreement = proAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Order matters for the report: if btn_sign_up and et_password are both missing, the chain
      // breaks at btn_sign_up, the third lookup, and et_password is never checked.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_loss_password;
      Button btnLossPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLossPassword == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.checkbox_ok;
      CheckBox checkboxOk = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOk == null) {
        break missingId;
      }

      id = R.id.del_phone;
      ImageView delPhone = ViewBindings.findChildViewById(rootView, id);
      if (delPhone == null) {
        break missingId;
      }

      id = R.id.del_pwd;
      ImageView delPwd = ViewBindings.findChildViewById(rootView, id);
      if (delPwd == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.image_wechat;
      // R.id.image_wechat is also looked up by the act_ke_fu binding; this lookup searches only
      // under this rootView, so a view with the same id in another tree does not satisfy it.
      ImageView imageWechat = ViewBindings.findChildViewById(rootView, id);
      if (imageWechat == null) {
        break missingId;
      }

      id = R.id.pro_agreement;
      TextView proAgreement = ViewBindings.findChildViewById(rootView, id);
      if (proAgreement == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActLoginBinding((LinearLayout) rootView, btnLogin, btnLossPassword, btnSignUp,
          checkboxOk, delPhone, delPwd, etPassword, etUsername, imageWechat, proAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
