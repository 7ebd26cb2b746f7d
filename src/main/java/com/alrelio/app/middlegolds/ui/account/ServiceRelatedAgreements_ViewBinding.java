package com.alrelio.app.middlegolds.ui.account;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

/**
 * Binds the agreement list of ServiceRelatedAgreements.
 */
public class ServiceRelatedAgreements_ViewBinding implements Unbinder {
  private ServiceRelatedAgreements target;

  public ServiceRelatedAgreements_ViewBinding(ServiceRelatedAgreements target) {
    // Looks the views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceRelatedAgreements_ViewBinding(final ServiceRelatedAgreements target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ServiceRelatedAgreements target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
