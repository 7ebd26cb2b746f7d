package com.alrelio.app.middlegolds.ui.myself.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

/**
 * Binds the three content views of MutilProtocolActivity: the large image, the web view and
 * the plain image.
 */
public class MutilProtocolActivity_ViewBinding implements Unbinder {
  private MutilProtocolActivity target;

  public MutilProtocolActivity_ViewBinding(MutilProtocolActivity target) {
    // Looks the views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MutilProtocolActivity_ViewBinding(final MutilProtocolActivity target, View source) {
    this.target = target;

    target.showBigImageView = Utils.findRequiredViewAsType(source, R.id.iv_agreement_big, "field 'showBigImageView'", SubsamplingScaleImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.agree_webview, "field 'webView'", WebView.class);
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'showImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MutilProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showBigImageView = null;
    target.webView = null;
    target.showImageView = null;
  }
}
