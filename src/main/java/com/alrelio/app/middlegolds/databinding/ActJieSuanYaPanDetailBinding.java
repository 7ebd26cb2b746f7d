/*
 * Gives typed access to the views of the act_jie_suan_ya_pan_detail layout, so callers need no
 * findViewById calls of their own. Callers get an instance from one of the inflate overloads,
 * which build the view tree and hand its root to bind, or they call bind directly on a root
 * inflated elsewhere. bind looks up 36 child views by resource ID in a fixed order. It either
 * passes all of them to the private constructor or throws as soon as one is absent, so a
 * constructed binding never has a null field. The fields are final and set once, and getRoot
 * returns the RelativeLayout at the top of the tree.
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

/**
 * Implements ViewBinding so the root can be fetched generically through getRoot. Instances can
 * only come from bind, because the constructor is private.
 */
public final class ActJieSuanYaPanDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, typed as RelativeLayout because bind casts the root it receives
   * to that class; it is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.image_comeback and typed as LinearLayout. bind reads each ID as the view
   * class its local variable declares, so a view of another class under that ID fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout imageComeback;

  /**
   * SmartRefreshLayout found under R.id.refreshLayout. ActJieSuanYaPanElcDetailBinding looks up
   * the same ID name, but each lookup searches only its own root, so the two bindings never pick
   * up each other's view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A LinearLayout, not a TextView, because that is the type bind requests for R.id.txt_action.
   */
  @NonNull
  public final LinearLayout txtAction;

  /**
   * Every field from here down to txtWeight is a TextView, 33 in all. Like the views above, each
   * is non-null once the binding exists, because bind refuses to construct it with any of them
   * missing.
   */
  @NonNull
  public final TextView txtAgain;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtBankItem;

  @NonNull
  public final TextView txtDatePinCang;

  @NonNull
  public final TextView txtDatePinCangItem;

  @NonNull
  public final TextView txtDateYaPan;

  @NonNull
  public final TextView txtDateYaPanItem;

  @NonNull
  public final TextView txtElec;

  @NonNull
  public final TextView txtErr;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfoItem;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMoneyBaoXiang;

  @NonNull
  public final TextView txtMoneyBuCang;

  @NonNull
  public final TextView txtMoneyPinCang;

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
  public final TextView txtNameItem;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderNoExpress;

  @NonNull
  public final TextView txtOrderNoExpressItem;

  @NonNull
  public final TextView txtOrderNoItem;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPhoneItem;

  @NonNull
  public final TextView txtPricePinCang;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtSureOver;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private, so the only path to an instance is bind. The 37 arguments must arrive in the order
   * bind passes them; swapping two TextViews would still compile but would wire fields to the
   * wrong views.
   */
  private ActJieSuanYaPanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageComeback, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout txtAction, @NonNull TextView txtAgain, @NonNull TextView txtBank,
      @NonNull TextView txtBankItem, @NonNull TextView txtDatePinCang,
      @NonNull TextView txtDatePinCangItem, @NonNull TextView txtDateYaPan,
      @NonNull TextView txtDateYaPanItem, @NonNull TextView txtElec, @NonNull TextView txtErr,
      @NonNull TextView txtInfo, @NonNull TextView txtInfoItem, @NonNull TextView txtMoney,
      @NonNull TextView txtMoneyBaoXiang, @NonNull TextView txtMoneyBuCang,
      @NonNull TextView txtMoneyPinCang, @NonNull TextView txtMoneyShenYu,
      @NonNull TextView txtMoneyStore, @NonNull TextView txtMoneyTiChun,
      @NonNull TextView txtMoneyYuFu, @NonNull TextView txtMoneyYunFei, @NonNull TextView txtName,
      @NonNull TextView txtNameItem, @NonNull TextView txtOrderNo,
      @NonNull TextView txtOrderNoExpress, @NonNull TextView txtOrderNoExpressItem,
      @NonNull TextView txtOrderNoItem, @NonNull TextView txtPhone,
      @NonNull TextView txtPhoneItem, @NonNull TextView txtPricePinCang, @NonNull TextView txtStatus,
      @NonNull TextView txtSure, @NonNull TextView txtSureOver, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.imageComeback = imageComeback;
    this.refreshLayout = refreshLayout;
    this.txtAction = txtAction;
    this.txtAgain = txtAgain;
    this.txtBank = txtBank;
    this.txtBankItem = txtBankItem;
    this.txtDatePinCang = txtDatePinCang;
    this.txtDatePinCangItem = txtDatePinCangItem;
    this.txtDateYaPan = txtDateYaPan;
    this.txtDateYaPanItem = txtDateYaPanItem;
    this.txtElec = txtElec;
    this.txtErr = txtErr;
    this.txtInfo = txtInfo;
    this.txtInfoItem = txtInfoItem;
    this.txtMoney = txtMoney;
    this.txtMoneyBaoXiang = txtMoneyBaoXiang;
    this.txtMoneyBuCang = txtMoneyBuCang;
    this.txtMoneyPinCang = txtMoneyPinCang;
    this.txtMoneyShenYu = txtMoneyShenYu;
    this.txtMoneyStore = txtMoneyStore;
    this.txtMoneyTiChun = txtMoneyTiChun;
    this.txtMoneyYuFu = txtMoneyYuFu;
    this.txtMoneyYunFei = txtMoneyYunFei;
    this.txtName = txtName;
    this.txtNameItem = txtNameItem;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderNoExpress = txtOrderNoExpress;
    this.txtOrderNoExpressItem = txtOrderNoExpressItem;
    this.txtOrderNoItem = txtOrderNoItem;
    this.txtPhone = txtPhone;
    this.txtPhoneItem = txtPhoneItem;
    this.txtPricePinCang = txtPricePinCang;
    this.txtStatus = txtStatus;
    this.txtSure = txtSure;
    this.txtSureOver = txtSureOver;
    this.txtWeight = txtWeight;
  }

  /**
   * Returns the root that was passed to bind, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no parent
   * to build the root's layout params from, so the root element's layout_ attributes are ignored.
   */
  @NonNull
  public static ActJieSuanYaPanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActJieSuanYaPanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than parent; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.act_jie_suan_ya_pan_detail, parent, false);
    // Attaching by hand after inflation gives the same tree as letting the inflater attach, but
    // root keeps pointing at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so a layout that lacks any expected ID fails here with the
    // exception bind throws.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate. The tree must contain all 36 IDs below its
   * root, and the root itself must be a RelativeLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActJieSuanYaPanDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code below. Locals
    // declared inside it go out of scope there, which is why id is declared outside and always
    // holds the last ID tried.
    missingId: {
      // Worked case: if image_comeback, refreshLayout, txt_action and txt_again are found but
      // txt_bank is absent, id is R.id.txt_bank when the break runs. The message then names
      // txt_bank even if later IDs are missing too.
      id = R.id.image_comeback;
      LinearLayout imageComeback = ViewBindings.findChildViewById(rootView, id);
      if (imageComeback == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_action;
      LinearLayout txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_again;
      TextView txtAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtAgain == null) {
        break missingId;
      }

      id = R.id.txt_bank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txt_bankItem;
      TextView txtBankItem = ViewBindings.findChildViewById(rootView, id);
      if (txtBankItem == null) {
        break missingId;
      }

      id = R.id.txt_datePinCang;
      TextView txtDatePinCang = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePinCang == null) {
        break missingId;
      }

      id = R.id.txt_datePinCangItem;
      TextView txtDatePinCangItem = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePinCangItem == null) {
        break missingId;
      }

      id = R.id.txt_dateYaPan;
      TextView txtDateYaPan = ViewBindings.findChildViewById(rootView, id);
      if (txtDateYaPan == null) {
        break missingId;
      }

      id = R.id.txt_dateYaPanItem;
      TextView txtDateYaPanItem = ViewBindings.findChildViewById(rootView, id);
      if (txtDateYaPanItem == null) {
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

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_infoItem;
      TextView txtInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoItem == null) {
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

      id = R.id.txt_moneyBuCang;
      TextView txtMoneyBuCang = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyBuCang == null) {
        break missingId;
      }

      id = R.id.txt_moneyPinCang;
      TextView txtMoneyPinCang = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyPinCang == null) {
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

      id = R.id.txt_nameItem;
      TextView txtNameItem = ViewBindings.findChildViewById(rootView, id);
      if (txtNameItem == null) {
        break missingId;
      }

      id = R.id.txt_orderNo;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_orderNoExpress;
      TextView txtOrderNoExpress = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNoExpress == null) {
        break missingId;
      }

      id = R.id.txt_orderNoExpressItem;
      TextView txtOrderNoExpressItem = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNoExpressItem == null) {
        break missingId;
      }

      id = R.id.txt_orderNoItem;
      TextView txtOrderNoItem = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNoItem == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_phoneItem;
      TextView txtPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneItem == null) {
        break missingId;
      }

      id = R.id.txt_pricePinCang;
      TextView txtPricePinCang = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePinCang == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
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

      // Last of the 36 checks; reaching past it means every lookup returned a view.
      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of the wrong class is reported
      // only when every child is present.
      return new ActJieSuanYaPanDetailBinding((RelativeLayout) rootView, imageComeback,
          refreshLayout, txtAction, txtAgain, txtBank, txtBankItem, txtDatePinCang,
          txtDatePinCangItem, txtDateYaPan, txtDateYaPanItem, txtElec, txtErr, txtInfo, txtInfoItem,
          txtMoney, txtMoneyBaoXiang, txtMoneyBuCang, txtMoneyPinCang, txtMoneyShenYu,
          txtMoneyStore, txtMoneyTiChun, txtMoneyYuFu, txtMoneyYunFei, txtName, txtNameItem,
          txtOrderNo, txtOrderNoExpress, txtOrderNoExpressItem, txtOrderNoItem, txtPhone,
          txtPhoneItem, txtPricePinCang, txtStatus, txtSure, txtSureOver, txtWeight);
    }
    // getResourceName turns the numeric ID into a string of the form package:id/entry; in the
    // worked case above it ends in id/txt_bank.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException, so callers that want to recover must catch
    // that type; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
