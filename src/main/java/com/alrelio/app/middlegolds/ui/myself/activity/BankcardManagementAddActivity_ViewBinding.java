/*
 * Connects a BankcardManagementAddActivity to its views. The two-argument constructor finds each
 * required view under source and writes it into the activity's fields, then attaches the submit
 * listener. unbind reverses this by nulling those fields and detaching the listener. The target
 * and the submit view are kept only for unbind, and a second unbind throws.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

/**
 * Binds the card form of BankcardManagementAddActivity and routes btn_submit to
 * onMBtnSubmitClicked. The debouncing listener drops a second tap that arrives before the first
 * has been handled.
 */
public class BankcardManagementAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second call finds it null and throws.
   */
  private BankcardManagementAddActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View btnSubmitView;

  public BankcardManagementAddActivity_ViewBinding(BankcardManagementAddActivity target) {
    // Looks the views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BankcardManagementAddActivity_ViewBinding(final BankcardManagementAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // class, so the layout must contain each of these ids with a matching type.
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCard'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mEtBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bankAddress, "field 'mEtBankAddress'", EditText.class);
    target.iv_default_card = Utils.findRequiredViewAsType(source, R.id.iv_default_card, "field 'iv_default_card'", ImageView.class);
    target.im_photo = Utils.findRequiredViewAsType(source, R.id.im_photo, "field 'im_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onMBtnSubmitClicked'");
    btnSubmitView = view;
    // The anonymous listener captures target, so it must be removed in unbind or the activity
    // stays reachable from the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankcardManagementAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCard = null;
    target.mEtBankName = null;
    target.mEtBankAddress = null;
    target.iv_default_card = null;
    target.im_photo = null;

    // The listener is detached after the fields are nulled, so the button no longer refers to the
    // activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
