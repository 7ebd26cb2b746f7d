/*
 * Binds seven views of IdCardReverseActivity by id from the source view into the activity's
 * fields. unbind nulls those fields and drops the target, so only one unbind is allowed per
 * binding.
 */
package com.alrelio.app.middlegolds.ui.myself.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class IdCardReverseActivity_ViewBinding<T extends IdCardReverseActivity> implements Unbinder {
  protected T target;

  public IdCardReverseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or of the wrong type; the quoted field
    // name identifies the view in that error.
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'takePhoto'", ImageView.class);
    target.renxiangImg = Utils.findRequiredViewAsType(source, R.id.image_renxiang, "field 'renxiangImg'", ImageView.class);
    target.tips_ll = Utils.findRequiredViewAsType(source, R.id.tips_ll, "field 'tips_ll'", LinearLayout.class);
    target.confirm_ll = Utils.findRequiredViewAsType(source, R.id.confirm_ll, "field 'confirm_ll'", LinearLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.takePhoto = null;
    target.renxiangImg = null;
    target.tips_ll = null;
    target.confirm_ll = null;
    target.btn_next = null;
    target.time_text = null;
    target.note_text = null;

    this.target = null;
  }
}
