/*
 * Holds typed references to the views of the act_jie_suan_ya_pan_yu_fu_detail layout, whose root
 * is a RelativeLayout. Both inflate methods inflate that layout and hand its root to bind, or a
 * caller can call bind on a view tree it already has. bind looks up twenty-seven required child
 * views by resource id in a fixed order and passes them all to the private constructor. So an
 * instance exists only when every view was found; otherwise bind throws a NullPointerException
 * naming the first missing id. All fields are final, so each instance keeps pointing at one view
 * tree.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActJieSuanYaPanYuFuDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by R.id.refreshLayout and typed as SmartRefreshLayout, so that class's
   * own methods are reachable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.txt_action as a LinearLayout, not a TextView, so only LinearLayout and View
   * methods apply to it.
   */
  @NonNull
  public final LinearLayout txtAction;

  /**
   * Each TextView field below is filled from the id that matches its name once underscores are
   * dropped and the next letter capitalized, e.g. txtOrderNo from R.id.txt_order_no and
   * txtGoodName from R.id.txt_goodName; none is null once the constructor has run.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtElec;

  @NonNull
  public final TextView txtErr;

  @NonNull
  public final TextView txtGoodName;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final TextView txtItemGood;

  @NonNull
  public final TextView txtItemIntro;

  @NonNull
  public final TextView txtItemMoney;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMoneyBaoXiang;

  @NonNull
  public final TextView txtMoneyTiChun;

  @NonNull
  public final TextView txtMoneyYuFu;

  @NonNull
  public final TextView txtMoneyYunFei;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderNoExpress;

  @NonNull
  public final TextView txtPercentageYuFu;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceYuGu;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtSureOver;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final TextView txtWeightZeZu;

  /**
   * Private, so instances come only from bind, which passes only views that have already passed
   * their null checks; the constructor itself checks nothing and just stores each argument.
   */
  private ActJieSuanYaPanYuFuDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout txtAction,
      @NonNull TextView txtDate, @NonNull TextView txtElec, @NonNull TextView txtErr,
      @NonNull TextView txtGoodName, @NonNull TextView txtItem, @NonNull TextView txtItemGood,
      @NonNull TextView txtItemIntro, @NonNull TextView txtItemMoney, @NonNull TextView txtMoney,
      @NonNull TextView txtMoneyBaoXiang, @NonNull TextView txtMoneyTiChun,
      @NonNull TextView txtMoneyYuFu, @NonNull TextView txtMoneyYunFei, @NonNull TextView txtMsg,
      @NonNull TextView txtName, @NonNull TextView txtOrderNo, @NonNull TextView txtOrderNoExpress,
      @NonNull TextView txtPercentageYuFu, @NonNull TextView txtPhone, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceYuGu, @NonNull TextView txtSure, @NonNull TextView txtSureOver,
      @NonNull TextView txtWeight, @NonNull TextView txtWeightZeZu) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.txtAction = txtAction;
    this.txtDate = txtDate;
    this.txtElec = txtElec;
    this.txtErr = txtErr;
    this.txtGoodName = txtGoodName;
    this.txtItem = txtItem;
    this.txtItemGood = txtItemGood;
    this.txtItemIntro = txtItemIntro;
    this.txtItemMoney = txtItemMoney;
    this.txtMoney = txtMoney;
    this.txtMoneyBaoXiang = txtMoneyBaoXiang;
    this.txtMoneyTiChun = txtMoneyTiChun;
    this.txtMoneyYuFu = txtMoneyYuFu;
    this.txtMoneyYunFei = txtMoneyYunFei;
    this.txtMsg = txtMsg;
    this.txtName = txtName;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderNoExpress = txtOrderNoExpress;
    this.txtPercentageYuFu = txtPercentageYuFu;
    this.txtPhone = txtPhone;
    this.txtPrice = txtPrice;
    this.txtPriceYuGu = txtPriceYuGu;
    this.txtSure = txtSure;
    this.txtSureOver = txtSureOver;
    this.txtWeight = txtWeight;
    this.txtWeightZeZu = txtWeightZeZu;
  }

  /**
   * Returns RelativeLayout rather than View, so callers get the root's own class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout_ attributes
   * are not resolved against any container and the view is left detached.
   */
  @NonNull
  public static ActJieSuanYaPanYuFuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent is used only to
   * build the root's layout params and attaching is done afterwards by addView.
   */
  @NonNull
  public static ActJieSuanYaPanYuFuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_jie_suan_ya_pan_yu_fu_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the inflated root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; rootView must be a RelativeLayout, since the
   * final step casts it, and each lookup searches the views under it by id.
   */
  @NonNull
  public static ActJieSuanYaPanYuFuDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The labelled block lets any failed lookup skip the remaining lookups and the return, landing
    // at the throw below.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one
      // reached is reported, e.g. with txt_err and txt_msg both absent, the check after txt_elec
      // breaks out and the message names txt_err.
      id = R.id.refreshLayout;
      // findChildViewById returns null, not an exception, when no view has the id; a view with the
      // id but of another class fails at this assignment with a ClassCastException instead.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_action;
      LinearLayout txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_elec;
      TextView txtElec = ViewBindings.findChildViewById(rootView, id);
      if (txtElec == null) {
        break missingId;
      }

      id = R.id.txt_err;
      TextView txtErr = ViewBindings.findChildViewById(rootView, id);
      if (txtErr == null) {
        break missingId;
      }

      id = R.id.txt_goodName;
      TextView txtGoodName = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodName == null) {
        break missingId;
      }

      id = R.id.txt_item;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      id = R.id.txt_item_good;
      TextView txtItemGood = ViewBindings.findChildViewById(rootView, id);
      if (txtItemGood == null) {
        break missingId;
      }

      id = R.id.txt_item_intro;
      TextView txtItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtItemIntro == null) {
        break missingId;
      }

      id = R.id.txt_item_money;
      TextView txtItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtItemMoney == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_moneyBaoXiang;
      TextView txtMoneyBaoXiang = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyBaoXiang == null) {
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

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_orderNoExpress;
      TextView txtOrderNoExpress = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNoExpress == null) {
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

      id = R.id.txt_priceYuGu;
      TextView txtPriceYuGu = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceYuGu == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txt_sure_over;
      TextView txtSureOver = ViewBindings.findChildViewById(rootView, id);
      if (txtSureOver == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txt_weightZeZu;
      TextView txtWeightZeZu = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightZeZu == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a RelativeLayout, for instance a root from another
      // layout that happens to contain the same ids.
      return new ActJieSuanYaPanYuFuDetailBinding((RelativeLayout) rootView, refreshLayout,
          txtAction, txtDate, txtElec, txtErr, txtGoodName, txtItem, txtItemGood, txtItemIntro,
          txtItemMoney, txtMoney, txtMoneyBaoXiang, txtMoneyTiChun, txtMoneyYuFu, txtMoneyYunFei,
          txtMsg, txtName, txtOrderNo, txtOrderNoExpress, txtPercentageYuFu, txtPhone, txtPrice,
          txtPriceYuGu, txtSure, txtSureOver, txtWeight, txtWeightZeZu);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.alrelio.app.middlegolds:id/txt_date" when txt_date is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message carries the resource name, so
    // a caller catching it sees which id was absent in getMessage().
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
