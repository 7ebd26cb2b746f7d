/*
 * Binds the activity's view fields. The constructor finds each required view by id in the given
 * root (the decor view by default), casts it to the field's type and stores it in the activity's
 * package-private field. unbind clears those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class JieSuanOrderSaleDetailActivity_ViewBinding implements Unbinder {
  private JieSuanOrderSaleDetailActivity target;

  public JieSuanOrderSaleDetailActivity_ViewBinding(JieSuanOrderSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JieSuanOrderSaleDetailActivity_ViewBinding(JieSuanOrderSaleDetailActivity target,
      View source) {
    this.target = target;

    target.txtErr = Utils.findRequiredViewAsType(source, R.id.txt_err, "field 'txtErr'", TextView.class);
    target.txtSure = Utils.findRequiredViewAsType(source, R.id.txt_sure, "field 'txtSure'", TextView.class);
    target.txtSureOver = Utils.findRequiredViewAsType(source, R.id.txt_sure_over, "field 'txtSureOver'", TextView.class);
    target.txtAgain = Utils.findRequiredViewAsType(source, R.id.txt_again, "field 'txtAgain'", TextView.class);
    // ll_action is read from the txt_action id, matching its @BindView annotation.
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.txt_action, "field 'll_action'", LinearLayout.class);
    target.meListAddress = Utils.findRequiredViewAsType(source, R.id.me_list_address, "field 'meListAddress'", ListView.class);
  }

  @Override
  public void unbind() {
    JieSuanOrderSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtErr = null;
    target.txtSure = null;
    target.txtSureOver = null;
    target.txtAgain = null;
    target.ll_action = null;
    target.meListAddress = null;
  }
}
