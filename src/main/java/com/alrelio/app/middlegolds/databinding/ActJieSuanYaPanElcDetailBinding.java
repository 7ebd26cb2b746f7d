/*
 * Gives typed access to the views of the act_jie_suan_ya_pan_elc_detail layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind looks up 22
 * child views by ID in a fixed order and throws on the first one that is absent; otherwise it
 * passes them all to the private constructor. Every public field is therefore non-null and fixed
 * for the life of the binding.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the same contract as ActJieSuanYaPanDetailBinding but for a different layout. The two
 * share field names such as txtMoneyYuFu, yet each field is bound to a view in its own tree.
 */
public final class ActJieSuanYaPanElcDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, not RelativeLayout as in the other detail binding, because bind casts
   * its root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.linear_comeback and, like the root, typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout linearComeback;

  /**
   * Looked up by the same ID name as in the other binding; the search is limited to this root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * txtDate through txtWeight are all TextViews, 20 in all, and each is set once by the
   * constructor.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtMoneyBaoXiang;

  @NonNull
  public final TextView txtMoneyBuCang;

  @NonNull
  public final TextView txtMoneyShenYu;

  @NonNull
  public final TextView txtMoneyStore;

  @NonNull
  public final TextView txtMoneyTiChun;

  @NonNull
  public final TextView txtMoneyYuFu;

  @NonNull
  public final TextView txtMoneyYunFei;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtPercentageYuFu;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPricePingCan;

  @NonNull
  public final TextView txtStoreDateEnd;

  @NonNull
  public final TextView txtStoreDateStart;

  @NonNull
  public final TextView txtStoreDay;

  @NonNull
  public final TextView txtStoreSetting;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private, so only bind creates instances. The 23 arguments must follow the order bind passes
   * them, because all but three share the TextView type and a swap would still compile.
   */
  private ActJieSuanYaPanElcDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearComeback, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView txtDate, @NonNull TextView txtIntro, @NonNull TextView txtMoneyBaoXiang,
      @NonNull TextView txtMoneyBuCang, @NonNull TextView txtMoneyShenYu,
      @NonNull TextView txtMoneyStore, @NonNull TextView txtMoneyTiChun,
      @NonNull TextView txtMoneyYuFu, @NonNull TextView txtMoneyYunFei, @NonNull TextView txtName,
      @NonNull TextView txtOrderNo, @NonNull TextView txtPercentageYuFu,
      @NonNull TextView txtPhone, @NonNull TextView txtPrice, @NonNull TextView txtPricePingCan,
      @NonNull TextView txtStoreDateEnd, @NonNull TextView txtStoreDateStart,
      @NonNull TextView txtStoreDay, @NonNull TextView txtStoreSetting, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.linearComeback = linearComeback;
    this.refreshLayout = refreshLayout;
    this.txtDate = txtDate;
    this.txtIntro = txtIntro;
    this.txtMoneyBaoXiang = txtMoneyBaoXiang;
    this.txtMoneyBuCang = txtMoneyBuCang;
    this.txtMoneyShenYu = txtMoneyShenYu;
    this.txtMoneyStore = txtMoneyStore;
    this.txtMoneyTiChun = txtMoneyTiChun;
    this.txtMoneyYuFu = txtMoneyYuFu;
    this.txtMoneyYunFei = txtMoneyYunFei;
    this.txtName = txtName;
    this.txtOrderNo = txtOrderNo;
    this.txtPercentageYuFu = txtPercentageYuFu;
    this.txtPhone = txtPhone;
    this.txtPrice = txtPrice;
    this.txtPricePingCan = txtPricePingCan;
    this.txtStoreDateEnd = txtStoreDateEnd;
    this.txtStoreDateStart = txtStoreDateStart;
    this.txtStoreDay = txtStoreDay;
    this.txtStoreSetting = txtStoreSetting;
    this.txtWeight = txtWeight;
  }

  /**
   * Returns the root that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater ignores the root element's layout_ attributes.
   */
  @NonNull
  public static ActJieSuanYaPanElcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used for addView.
   */
  @NonNull
  public static ActJieSuanYaPanElcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // the view bind needs; parent only lends its layout params.
    View root = inflater.inflate(R.layout.act_jie_suan_ya_pan_elc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any ID missing from the inflated layout makes bind throw here, so inflate never returns a
    // partial binding.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. That root must be a LinearLayout holding all 22 IDs,
   * or bind throws.
   */
  @NonNull
  public static ActJieSuanYaPanElcDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only id survives a break out of this block, so it names the lookup that failed. The label
    // shares its name with the string below, which Java allows because labels and variables live
    // in separate namespaces.
    missingId: {
      // Worked case: if linear_comeback is present and refreshLayout is absent, the break runs
      // with id equal to R.id.refreshLayout, and the later lookups never run.
      id = R.id.linear_comeback;
      LinearLayout linearComeback = ViewBindings.findChildViewById(rootView, id);
      if (linearComeback == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_intro;
      TextView txtIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtIntro == null) {
        break missingId;
      }

      id = R.id.txt_moneyBaoXiang;
      TextView txtMoneyBaoXiang = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyBaoXiang == null) {
        break missingId;
      }

      id = R.id.txt_moneyBuCang;
      TextView txtMoneyBuCang = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyBuCang == null) {
        break missingId;
      }

      id = R.id.txt_moneyShenYu;
      TextView txtMoneyShenYu = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyShenYu == null) {
        break missingId;
      }

      id = R.id.txt_moneyStore;
      TextView txtMoneyStore = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyStore == null) {
        break missingId;
      }

      id = R.id.txt_moneyTiChun;
      TextView txtMoneyTiChun = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyTiChun == null) {
        break missingId;
      }

      id = R.id.txt_moneyYuFu;
      TextView txtMoneyYuFu = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyYuFu == null) {
        break missingId;
      }

      id = R.id.txt_moneyYunFei;
      TextView txtMoneyYunFei = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyYunFei == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_orderNo;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_percentageYuFu;
      TextView txtPercentageYuFu = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageYuFu == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_pricePingCan;
      TextView txtPricePingCan = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePingCan == null) {
        break missingId;
      }

      id = R.id.txt_storeDateEnd;
      TextView txtStoreDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_storeDateStart;
      TextView txtStoreDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreDateStart == null) {
        break missingId;
      }

      id = R.id.txt_storeDay;
      TextView txtStoreDay = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreDay == null) {
        break missingId;
      }

      id = R.id.txt_storeSetting;
      TextView txtStoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreSetting == null) {
        break missingId;
      }

      // Last of the 22 checks; past it, every local holds a view.
      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child is found, so a root of the wrong
      // class surfaces only here, as a ClassCastException.
      return new ActJieSuanYaPanElcDetailBinding((LinearLayout) rootView, linearComeback,
          refreshLayout, txtDate, txtIntro, txtMoneyBaoXiang, txtMoneyBuCang, txtMoneyShenYu,
          txtMoneyStore, txtMoneyTiChun, txtMoneyYuFu, txtMoneyYunFei, txtName, txtOrderNo,
          txtPercentageYuFu, txtPhone, txtPrice, txtPricePingCan, txtStoreDateEnd,
          txtStoreDateStart, txtStoreDay, txtStoreSetting, txtWeight);
    }
    // Converts the numeric ID into its package:id/entry name, so the message points at the layout
    // entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
