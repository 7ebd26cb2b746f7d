/*
 * Binds the dialog_add_logistics_info layout to typed fields: two rounded buttons, four text
 * inputs, an image view, two rounded linear layouts used as containers and two text views.
 * Inflation goes through either inflate overload, both of which funnel into bind. bind searches
 * the tree for all eleven IDs in a fixed order and builds the holder only when every one is found.
 * The root and two of the children use the project's own RoundLinearLayout type and two children
 * use the roundcorners RoundButton, so the layout must declare exactly these classes for the
 * lookups and the final cast to line up.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.round.RoundLinearLayout;

public final class DialogAddLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundButton btnCancel;

  @NonNull
  public final RoundButton btnCommit;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPlatform;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final RoundLinearLayout llChooseExpressCompany;

  @NonNull
  public final RoundLinearLayout llChooseTestCenter;

  @NonNull
  public final TextView tvExpressCompanyName;

  @NonNull
  public final TextView tvTestCenterName;

  /**
   * Only bind calls this constructor, after confirming each view exists, so all eleven public
   * fields are guaranteed non-null for the life of the object.
   */
  private DialogAddLogisticsInfoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundButton btnCancel, @NonNull RoundButton btnCommit,
      @NonNull EditText etOrderNumber, @NonNull EditText etPlatform, @NonNull EditText etRemark,
      @NonNull EditText etWeight, @NonNull ImageView ivScanCode,
      @NonNull RoundLinearLayout llChooseExpressCompany,
      @NonNull RoundLinearLayout llChooseTestCenter, @NonNull TextView tvExpressCompanyName,
      @NonNull TextView tvTestCenterName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.etOrderNumber = etOrderNumber;
    this.etPlatform = etPlatform;
    this.etRemark = etRemark;
    this.etWeight = etWeight;
    this.ivScanCode = ivScanCode;
    this.llChooseExpressCompany = llChooseExpressCompany;
    this.llChooseTestCenter = llChooseTestCenter;
    this.tvExpressCompanyName = tvExpressCompanyName;
    this.tvTestCenterName = tvTestCenterName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's own layout_ attributes are not
    // turned into params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the return value is the inflated root rather than
    // the parent; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_add_logistics_info, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, so callers must pair attach requests
      // with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLogisticsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the ID into id before searching, so when a search returns null the break
    // carries that ID out of the block to the error path. Because the order is fixed, a layout
    // lacking both et_weight and iv_scan_code reports only et_weight, which is checked first.
    missingId: {
      id = R.id.btn_cancel;
      RoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      RoundButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_order_number;
      EditText etOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.et_platform;
      EditText etPlatform = ViewBindings.findChildViewById(rootView, id);
      if (etPlatform == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.iv_scan_code;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.ll_choose_express_company;
      // findChildViewById is generic, so the declared type RoundLinearLayout is enforced by an
      // implicit cast. A view with this ID but a different class throws ClassCastException rather
      // than producing the missing-view error.
      RoundLinearLayout llChooseExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (llChooseExpressCompany == null) {
        break missingId;
      }

      id = R.id.ll_choose_test_center;
      RoundLinearLayout llChooseTestCenter = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTestCenter == null) {
        break missingId;
      }

      id = R.id.tv_express_company_name;
      TextView tvExpressCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_test_center_name;
      TextView tvTestCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCenterName == null) {
        break missingId;
      }

      // The root passed in must itself be a RoundLinearLayout; a plain LinearLayout root would
      // fail this cast.
      return new DialogAddLogisticsInfoBinding((RoundLinearLayout) rootView, btnCancel, btnCommit,
          etOrderNumber, etPlatform, etRemark, etWeight, ivScanCode, llChooseExpressCompany,
          llChooseTestCenter, tvExpressCompanyName, tvTestCenterName);
    }
    // Reached only after a break, with id set to the first ID not found; getResourceName converts
    // it to the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
