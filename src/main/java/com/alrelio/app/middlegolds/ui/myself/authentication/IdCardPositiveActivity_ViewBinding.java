/*
 * Binds the eight view fields of IdCardPositiveActivity to their layout views and clears them
 * again, as a ButterKnife Unbinder. The constructor looks up each id in the source view and casts
 * it to the field's widget type. unbind sets the fields and its own target reference to null, so
 * it can succeed only once.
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

public class IdCardPositiveActivity_ViewBinding<T extends IdCardPositiveActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails if an id is missing or the view has a different type, so the
   * layout must contain all eight ids with these widget classes.
   */
  public IdCardPositiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'takePhoto'", ImageView.class);
    target.renxiangImg = Utils.findRequiredViewAsType(source, R.id.image_renxiang, "field 'renxiangImg'", ImageView.class);
    target.tips_ll = Utils.findRequiredViewAsType(source, R.id.tips_ll, "field 'tips_ll'", LinearLayout.class);
    target.confirm_ll = Utils.findRequiredViewAsType(source, R.id.confirm_ll, "field 'confirm_ll'", LinearLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", TextView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name_textView'", TextView.class);
    target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.takePhoto = null;
    target.renxiangImg = null;
    target.tips_ll = null;
    target.confirm_ll = null;
    target.btn_next = null;
    target.id_number = null;
    target.name_textView = null;
    target.note_text = null;

    this.target = null;
  }
}
