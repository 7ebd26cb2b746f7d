/*
 * ButterKnife binding for TransactionFragment. The constructor looks up required views in source
 * and stores four of them as ImageView fields on the fragment. It also sets debounced click
 * listeners on nine views that call the fragment's handlers. The views with listeners are also
 * kept in fields here so unbind can detach them later. unbind clears the fragment's fields,
 * removes each listener and drops the stored views.
 */
package com.alrelio.app.middlegolds.ui.transaction;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  private View view2131296502;

  private View view2131297002;

  private View view2131296977;

  private View view2131296828;

  private View view2131296984;

  private View view2131296981;

  private View view2131296979;

  private View view2131296982;

  private View view2131296397;

  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    // This view is both cast into the fragment's img_banner_order field and given a listener, and
    // castView checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_banner_order, "field 'img_banner_order' and method 'onClickRecicleBanner'");
    target.img_banner_order = Utils.castView(view, R.id.img_banner_order, "field 'img_banner_order'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecicleBanner();
      }
    });
    // Both side banners call onClickImageBanner with the clicked view, so the handler has to tell
    // them apart by that view.
    view = Utils.findRequiredView(source, R.id.shopForOrderLeftBannar, "field 'shopForOrderLeftBannar' and method 'onClickImageBanner'");
    target.shopForOrderLeftBannar = Utils.castView(view, R.id.shopForOrderLeftBannar, "field 'shopForOrderLeftBannar'", ImageView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageBanner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopForOrderLefthandBannar, "field 'shopForOrderLefthandBannar' and method 'onClickImageBanner'");
    target.shopForOrderLefthandBannar = Utils.castView(view, R.id.shopForOrderLefthandBannar, "field 'shopForOrderLefthandBannar'", ImageView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageBanner(v);
      }
    });
    // ivBanner3 is bound only as a field, so it gets no click listener and has no stored view to
    // clear in unbind.
    target.ivBanner3 = Utils.findRequiredViewAsType(source, R.id.iv_banner3, "field 'ivBanner3'", ImageView.class);
    // The four price rows all share onPriceLineChartClicked, which receives the clicked row's
    // view.
    view = Utils.findRequiredView(source, R.id.linear_huanjin9999, "method 'onPriceLineChartClicked'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceLineChartClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_bojin9996, "method 'onPriceLineChartClicked'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceLineChartClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_bajin9996, "method 'onPriceLineChartClicked'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceLineChartClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_baiyin9999, "method 'onPriceLineChartClicked'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceLineChartClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_sale, "method 'onItemClicked'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    // This row runs two handlers per click, onItemClicked first and then onClickImageBanner, both
    // with the same view.
    view = Utils.findRequiredView(source, R.id.ll_click_purification, "method 'onItemClicked' and method 'onClickImageBanner'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
        target.onClickImageBanner(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeated unbind throws, while the
    // fragment fields below are still reset through the copy.
    TransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds the bound views after unbind.
    target.img_banner_order = null;
    target.shopForOrderLeftBannar = null;
    target.shopForOrderLefthandBannar = null;
    target.ivBanner3 = null;

    // Each listener is removed before its view reference is dropped, because every listener's
    // anonymous class holds the fragment.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
