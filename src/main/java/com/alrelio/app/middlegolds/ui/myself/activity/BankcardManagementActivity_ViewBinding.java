package com.alrelio.app.middlegolds.ui.myself.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

/**
 * Binds the bank card list of BankcardManagementActivity.
 */
public class BankcardManagementActivity_ViewBinding implements Unbinder {
  private BankcardManagementActivity target;

  public BankcardManagementActivity_ViewBinding(BankcardManagementActivity target) {
    // Looks the views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BankcardManagementActivity_ViewBinding(final BankcardManagementActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankcardManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
