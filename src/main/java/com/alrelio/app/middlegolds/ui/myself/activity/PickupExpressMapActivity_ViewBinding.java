/*
 * Binds the pickup-express screen's views onto fields of a PickupExpressMapActivity (or a
 * subclass) and later clears them again. The constructor looks up each view by resource id in the
 * given root and writes it into the matching field of the target. unbind() nulls those same fields
 * and drops the target reference, so each binding can be unbound once.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class PickupExpressMapActivity_ViewBinding<T extends PickupExpressMapActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws an exception naming the field when the id is missing from view or the
     * view is not of the requested class, so the layout must contain all fourteen ids. Some field
     * names differ from their ids: addLinerLayout comes from adrees_ll, et_remark from et_remake,
     * count_tv from count_tips_txt and recive_layout from recive_ll_layout.
     */
    public PickupExpressMapActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.addLinerLayout = Utils.findRequiredViewAsType(view, R.id.adrees_ll, "field 'addLinerLayout'", LinearLayout.class);
        target.send_address = Utils.findRequiredViewAsType(view, R.id.send_address, "field 'send_address'", TextView.class);
        target.send_name_phone = Utils.findRequiredViewAsType(view, R.id.send_name_phone, "field 'send_name_phone'", TextView.class);
        target.recive_address = Utils.findRequiredViewAsType(view, R.id.recive_address, "field 'recive_address'", TextView.class);
        target.recive_name_phone = Utils.findRequiredViewAsType(view, R.id.recive_name_phone, "field 'recive_name_phone'", TextView.class);
        target.et_weight = Utils.findRequiredViewAsType(view, R.id.et_weight, "field 'et_weight'", EditText.class);
        target.tv_yunfei = Utils.findRequiredViewAsType(view, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
        target.tv_pick_now = Utils.findRequiredViewAsType(view, R.id.tv_pick_now, "field 'tv_pick_now'", TextView.class);
        target.iv_yiwen = Utils.findRequiredViewAsType(view, R.id.iv_yiwen, "field 'iv_yiwen'", ImageView.class);
        target.et_remark = Utils.findRequiredViewAsType(view, R.id.et_remake, "field 'et_remark'", EditText.class);
        target.express_count_ll = Utils.findRequiredViewAsType(view, R.id.express_count_ll, "field 'express_count_ll'", LinearLayout.class);
        target.count_tv = Utils.findRequiredViewAsType(view, R.id.count_tips_txt, "field 'count_tv'", TextView.class);
        target.recive_layout = Utils.findRequiredViewAsType(view, R.id.recive_ll_layout, "field 'recive_layout'", LinearLayout.class);
        target.image_recommend = Utils.findRequiredViewAsType(view, R.id.image_recommend, "field 'image_recommend'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addLinerLayout = null;
        target.send_address = null;
        target.send_name_phone = null;
        target.recive_address = null;
        target.recive_name_phone = null;
        target.et_weight = null;
        target.tv_yunfei = null;
        target.tv_pick_now = null;
        target.iv_yiwen = null;
        target.et_remark = null;
        target.express_count_ll = null;
        target.count_tv = null;
        target.recive_layout = null;
        target.image_recommend = null;

        // Clearing the reference releases the activity and makes any later unbind() fail the check
        // above.
        this.target = null;
    }
}
