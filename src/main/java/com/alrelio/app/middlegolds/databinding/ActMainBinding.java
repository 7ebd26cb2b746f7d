/*
 * Binds the act_main layout to typed fields: the inflate overloads build the view tree and pass
 * its root to bind, which finds the tab layout and the view pager by ID. The binding stores both
 * with the RelativeLayout root, so callers reach the widgets through its fields without searching
 * the tree again.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.alrelio.common.widget.NoAnimationViewPager;
import com.google.android.material.tabs.TabLayout;
import com.alrelio.app.middlegolds.R;

public final class ActMainBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TabLayout tabLayout;

  public final NoAnimationViewPager viewPager;

  private ActMainBinding(RelativeLayout rootView, TabLayout tabLayout,
      NoAnimationViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets parent supply only layout parameters; attaching, when
    // requested, happens once on the next line.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActMainBinding bind(View rootView) {
    int id;
    // The id is reassigned before each lookup, so after a break it names the absent view; if
    // tab_layout exists but view_pager does not, the message reports view_pager.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoAnimationViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActMainBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
