/*
 * ButterKnife binding for QuotesFragment. The constructor finds two required views in source and
 * gives each a debounced click listener: one calls swichToNewPage and the other calls
 * swichToOldPage on the fragment. unbind reverses this, clearing the target and detaching both
 * listeners.
 */
package com.alrelio.app.middlegolds.ui.quotes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

public class QuotesFragment_ViewBinding implements Unbinder {
  private QuotesFragment target;

  private View view2131296955;

  private View view2131296956;

  public QuotesFragment_ViewBinding(final QuotesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.swich_page_layout_new, "method 'swichToNewPage'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichToNewPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.swich_page_layout_old, "method 'swichToOldPage'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichToOldPage();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks an unbind that has already run, so a second call fails fast instead of
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
  }
}
