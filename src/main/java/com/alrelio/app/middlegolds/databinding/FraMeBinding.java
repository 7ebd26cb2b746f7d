/*
 * Wraps the fra_me layout so callers reach its views through typed final fields instead of
 * repeated lookups. Callers obtain an instance through one of the inflate overloads, which inflate
 * R.layout.fra_me and pass the root to bind, or call bind directly on a root they already have.
 * bind resolves each required view by resource id beneath the root, in a fixed order, and stops at
 * the first one that is absent by throwing a NullPointerException naming that id. Only when every
 * lookup succeeds does it call the private constructor, so a returned binding never holds a null
 * field.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.view.MineItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per required view of the layout plus the root. All fields are final and set
 * once in the constructor, so the binding reflects the view tree as it was at bind time.
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class.
 */
public final class FraMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout. bind casts the supplied root to LinearLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAutImage;

  @NonNull
  public final TextView depositTotalMoney;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView iconIdentityImage;

  @NonNull
  public final ImageView iconKefuQiyu;

  @NonNull
  public final ImageView iconUnidentityImage;

  @NonNull
  public final ImageView iconVip;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout idContainer;

  @NonNull
  public final LinearLayout identityLinearLayout;

  @NonNull
  public final ImageView imgRecicleBanner;

  @NonNull
  public final ImageView imgShopBanner;

  @NonNull
  public final ImageView imgYdjBanner;

  /**
   * Typed as the circle image view from the hdodenhof library. Because findChildViewById is
   * generic, the view found under iv_avatar must be that class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Declared as a TextView, so the view found under iv_avatar_auth must be a TextView; likewise
   * linearSetting below must be an ImageView. bind checks the field types, not the names.
   */
  @NonNull
  public final TextView ivAvatarAuth;

  @NonNull
  public final ImageView ivBanner3;

  @NonNull
  public final View lineView1;

  @NonNull
  public final ImageView linearSetting;

  @NonNull
  public final LinearLayout llClickBuyOrder;

  @NonNull
  public final LinearLayout llClickMortgageOrder;

  @NonNull
  public final LinearLayout llClickReplenishmentOrder;

  @NonNull
  public final LinearLayout llClickSellOrder;

  @NonNull
  public final LinearLayout llClickTiCun;

  @NonNull
  public final RelativeLayout llContentAvatar;

  @NonNull
  public final TextView mBuy;

  @NonNull
  public final LinearLayout mBuyOrderLl;

  @NonNull
  public final TextView mBuyZero;

  @NonNull
  public final LinearLayout mPricingOrderLl;

  @NonNull
  public final TextView mSell;

  @NonNull
  public final LinearLayout mSellOrderLl;

  @NonNull
  public final TextView mSellZero;

  /**
   * Like every field here, this is set from a lookup that must succeed, so callers may dereference
   * it without a null check.
   */
  @NonNull
  public final MineItemView mivContract;

  @NonNull
  public final MineItemView mivIncomingOrder;

  @NonNull
  public final TextView myOrderTv;

  @NonNull
  public final RelativeLayout relativeKefuQiyu;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RelativeLayout relativeWaittingSureMoney;

  @NonNull
  public final LinearLayout rlClickGongJuAbout;

  @NonNull
  public final LinearLayout rlClickGongJuKeFu;

  @NonNull
  public final LinearLayout rlClickGongJuWenTi;

  @NonNull
  public final LinearLayout rlClickGongJuYeWu;

  @NonNull
  public final LinearLayout rlClickHistory;

  @NonNull
  public final LinearLayout rlClickIPost;

  @NonNull
  public final LinearLayout rlClickInsured;

  @NonNull
  public final LinearLayout rlClickJieSuanBuy;

  @NonNull
  public final LinearLayout rlClickJieSuanSale;

  @NonNull
  public final LinearLayout rlClickJieSuanTiCun;

  @NonNull
  public final LinearLayout rlClickJieSuanYaPan;

  @NonNull
  public final LinearLayout rlClickMyInsurance;

  @NonNull
  public final RelativeLayout rlClickMyOrder;

  @NonNull
  public final LinearLayout rlClickRemind;

  @NonNull
  public final LinearLayout rlClickUserPolicy;

  @NonNull
  public final LinearLayout rlCondition;

  /**
   * The refresh container from the SmartRefreshLayout library. The binding only holds the
   * reference, so any listeners or headers must be set up by the caller after bind returns.
   */
  @NonNull
  public final SmartRefreshLayout rlRefreshSmart;

  @NonNull
  public final ScrollView scrollViewMe;

  @NonNull
  public final TextView tvIdentityText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUnidentityText;

  @NonNull
  public final TextView tvUnwelfareText;

  @NonNull
  public final TextView tvWelfareText;

  @NonNull
  public final TextView unreadMsgTxt;

  @NonNull
  public final TextView verifyBtn;

  @NonNull
  public final TextView verifyBtnTest;

  @NonNull
  public final TextView verifyText1;

  @NonNull
  public final TextView verifyText2;

  @NonNull
  public final TextView verifyTextWeight;

  /**
   * Private, so instances come only from bind, called directly or through inflate, which
   * guarantees every argument was found. The parameter order must match the argument list at the
   * end of bind exactly: many parameters share a type, so a swap would compile but wire fields to
   * the wrong views.
   */
  private FraMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAutImage,
      @NonNull TextView depositTotalMoney, @NonNull View fakeStatusBar,
      @NonNull ImageView iconIdentityImage, @NonNull ImageView iconKefuQiyu,
      @NonNull ImageView iconUnidentityImage, @NonNull ImageView iconVip,
      @NonNull LinearLayout idContainer, @NonNull LinearLayout identityLinearLayout,
      @NonNull ImageView imgRecicleBanner, @NonNull ImageView imgShopBanner,
      @NonNull ImageView imgYdjBanner, @NonNull CircleImageView ivAvatar,
      @NonNull TextView ivAvatarAuth, @NonNull ImageView ivBanner3, @NonNull View lineView1,
      @NonNull ImageView linearSetting, @NonNull LinearLayout llClickBuyOrder,
      @NonNull LinearLayout llClickMortgageOrder, @NonNull LinearLayout llClickReplenishmentOrder,
      @NonNull LinearLayout llClickSellOrder, @NonNull LinearLayout llClickTiCun,
      @NonNull RelativeLayout llContentAvatar, @NonNull TextView mBuy,
      @NonNull LinearLayout mBuyOrderLl, @NonNull TextView mBuyZero,
      @NonNull LinearLayout mPricingOrderLl, @NonNull TextView mSell,
      @NonNull LinearLayout mSellOrderLl, @NonNull TextView mSellZero,
      @NonNull MineItemView mivContract, @NonNull MineItemView mivIncomingOrder,
      @NonNull TextView myOrderTv, @NonNull RelativeLayout relativeKefuQiyu,
      @NonNull RelativeLayout relativeTop, @NonNull RelativeLayout relativeWaittingSureMoney,
      @NonNull LinearLayout rlClickGongJuAbout, @NonNull LinearLayout rlClickGongJuKeFu,
      @NonNull LinearLayout rlClickGongJuWenTi, @NonNull LinearLayout rlClickGongJuYeWu,
      @NonNull LinearLayout rlClickHistory, @NonNull LinearLayout rlClickIPost,
      @NonNull LinearLayout rlClickInsured, @NonNull LinearLayout rlClickJieSuanBuy,
      @NonNull LinearLayout rlClickJieSuanSale, @NonNull LinearLayout rlClickJieSuanTiCun,
      @NonNull LinearLayout rlClickJieSuanYaPan, @NonNull LinearLayout rlClickMyInsurance,
      @NonNull RelativeLayout rlClickMyOrder, @NonNull LinearLayout rlClickRemind,
      @NonNull LinearLayout rlClickUserPolicy, @NonNull LinearLayout rlCondition,
      @NonNull SmartRefreshLayout rlRefreshSmart, @NonNull ScrollView scrollViewMe,
      @NonNull TextView tvIdentityText, @NonNull TextView tvName, @NonNull TextView tvNickName,
      @NonNull TextView tvUnidentityText, @NonNull TextView tvUnwelfareText,
      @NonNull TextView tvWelfareText, @NonNull TextView unreadMsgTxt, @NonNull TextView verifyBtn,
      @NonNull TextView verifyBtnTest, @NonNull TextView verifyText1, @NonNull TextView verifyText2,
      @NonNull TextView verifyTextWeight) {
    // Plain assignments with no validation; the non-null guarantee comes from the checks in bind,
    // not from this constructor.
    this.rootView = rootView;
    this.btnAutImage = btnAutImage;
    this.depositTotalMoney = depositTotalMoney;
    this.fakeStatusBar = fakeStatusBar;
    this.iconIdentityImage = iconIdentityImage;
    this.iconKefuQiyu = iconKefuQiyu;
    this.iconUnidentityImage = iconUnidentityImage;
    this.iconVip = iconVip;
    this.idContainer = idContainer;
    this.identityLinearLayout = identityLinearLayout;
    this.imgRecicleBanner = imgRecicleBanner;
    this.imgShopBanner = imgShopBanner;
    this.imgYdjBanner = imgYdjBanner;
    this.ivAvatar = ivAvatar;
    this.ivAvatarAuth = ivAvatarAuth;
    this.ivBanner3 = ivBanner3;
    this.lineView1 = lineView1;
    this.linearSetting = linearSetting;
    this.llClickBuyOrder = llClickBuyOrder;
    this.llClickMortgageOrder = llClickMortgageOrder;
    this.llClickReplenishmentOrder = llClickReplenishmentOrder;
    this.llClickSellOrder = llClickSellOrder;
    this.llClickTiCun = llClickTiCun;
    this.llContentAvatar = llContentAvatar;
    this.mBuy = mBuy;
    this.mBuyOrderLl = mBuyOrderLl;
    this.mBuyZero = mBuyZero;
    this.mPricingOrderLl = mPricingOrderLl;
    this.mSell = mSell;
    this.mSellOrderLl = mSellOrderLl;
    this.mSellZero = mSellZero;
    this.mivContract = mivContract;
    this.mivIncomingOrder = mivIncomingOrder;
    this.myOrderTv = myOrderTv;
    this.relativeKefuQiyu = relativeKefuQiyu;
    this.relativeTop = relativeTop;
    this.relativeWaittingSureMoney = relativeWaittingSureMoney;
    this.rlClickGongJuAbout = rlClickGongJuAbout;
    this.rlClickGongJuKeFu = rlClickGongJuKeFu;
    this.rlClickGongJuWenTi = rlClickGongJuWenTi;
    this.rlClickGongJuYeWu = rlClickGongJuYeWu;
    this.rlClickHistory = rlClickHistory;
    this.rlClickIPost = rlClickIPost;
    this.rlClickInsured = rlClickInsured;
    this.rlClickJieSuanBuy = rlClickJieSuanBuy;
    this.rlClickJieSuanSale = rlClickJieSuanSale;
    this.rlClickJieSuanTiCun = rlClickJieSuanTiCun;
    this.rlClickJieSuanYaPan = rlClickJieSuanYaPan;
    this.rlClickMyInsurance = rlClickMyInsurance;
    this.rlClickMyOrder = rlClickMyOrder;
    this.rlClickRemind = rlClickRemind;
    this.rlClickUserPolicy = rlClickUserPolicy;
    this.rlCondition = rlCondition;
    this.rlRefreshSmart = rlRefreshSmart;
    this.scrollViewMe = scrollViewMe;
    this.tvIdentityText = tvIdentityText;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvUnidentityText = tvUnidentityText;
    this.tvUnwelfareText = tvUnwelfareText;
    this.tvWelfareText = tvWelfareText;
    this.unreadMsgTxt = unreadMsgTxt;
    this.verifyBtn = verifyBtn;
    this.verifyBtnTest = verifyBtnTest;
    this.verifyText1 = verifyText1;
    this.verifyText2 = verifyText2;
    this.verifyTextWeight = verifyTextWeight;
  }

  /**
   * Returns the same object that was passed to bind, whether it came from inflate or from the
   * caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: it delegates with null and false, so the root gets no
   * parent-derived layout params and stays detached for the caller to attach.
   */
  @NonNull
  public static FraMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. If attachToParent is true, parent
   * must be non-null because addView is called on it directly; with a null parent and true, this
   * throws before any binding is created.
   */
  @NonNull
  public static FraMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but a non-null parent still lets
    // LayoutInflater build layout params suited to that parent's type. Attaching, when requested,
    // happens separately below, so the view returned here is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fra_me, parent, false);
    if (attachToParent) {
      // Runs only after inflation succeeded. The root is appended after parent's existing children
      // and keeps the layout params built during inflation.
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and returns a binding, or throws
   * NullPointerException naming the first id not found. It works on any view tree whose root is a
   * LinearLayout and whose descendants carry the expected ids and types, not only one just
   * inflated from fra_me.
   */
  @NonNull
  public static FraMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for all failures. Each missing lookup breaks out with
    // id still holding the resource that failed, while the success path returns from inside, so
    // code after the block runs only on failure.
    missingId: {
      // Each step records the id before the lookup, so id is current when a break fires.
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the declared local type.
      id = R.id.btn_aut_image;
      ImageView btnAutImage = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id. Breaking here skips every later lookup, so
      // only the first missing id in this order is reported; for example, if both tv_name and
      // verify_btn are absent, the message names tv_name.
      if (btnAutImage == null) {
        break missingId;
      }

      id = R.id.depositTotalMoney;
      TextView depositTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (depositTotalMoney == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.icon_identity_image;
      ImageView iconIdentityImage = ViewBindings.findChildViewById(rootView, id);
      if (iconIdentityImage == null) {
        break missingId;
      }

      id = R.id.icon_kefu_qiyu;
      ImageView iconKefuQiyu = ViewBindings.findChildViewById(rootView, id);
      if (iconKefuQiyu == null) {
        break missingId;
      }

      id = R.id.icon_unidentity_image;
      ImageView iconUnidentityImage = ViewBindings.findChildViewById(rootView, id);
      if (iconUnidentityImage == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      ImageView iconVip = ViewBindings.findChildViewById(rootView, id);
      if (iconVip == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so no missing-id check applies to it. A
      // root that is not a LinearLayout fails here with ClassCastException rather than the
      // NullPointerException used for missing ids.
      LinearLayout idContainer = (LinearLayout) rootView;

      id = R.id.identity_linearLayout;
      LinearLayout identityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityLinearLayout == null) {
        break missingId;
      }

      id = R.id.img_recicle_banner;
      ImageView imgRecicleBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgRecicleBanner == null) {
        break missingId;
      }

      id = R.id.img_shop_banner;
      ImageView imgShopBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgShopBanner == null) {
        break missingId;
      }

      id = R.id.img_ydj_banner;
      ImageView imgYdjBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgYdjBanner == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_auth;
      TextView ivAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAuth == null) {
        break missingId;
      }

      id = R.id.iv_banner3;
      ImageView ivBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner3 == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.linear_setting;
      ImageView linearSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearSetting == null) {
        break missingId;
      }

      // The lookups follow the same order as the field declarations. This order only decides which
      // id is reported when several are missing.
      id = R.id.ll_click_buy_order;
      LinearLayout llClickBuyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llClickBuyOrder == null) {
        break missingId;
      }

      id = R.id.ll_click_mortgage_order;
      LinearLayout llClickMortgageOrder = ViewBindings.findChildViewById(rootView, id);
      if (llClickMortgageOrder == null) {
        break missingId;
      }

      id = R.id.ll_click_replenishment_order;
      LinearLayout llClickReplenishmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (llClickReplenishmentOrder == null) {
        break missingId;
      }

      id = R.id.ll_click_sell_order;
      LinearLayout llClickSellOrder = ViewBindings.findChildViewById(rootView, id);
      if (llClickSellOrder == null) {
        break missingId;
      }

      id = R.id.ll_click_ti_cun;
      LinearLayout llClickTiCun = ViewBindings.findChildViewById(rootView, id);
      if (llClickTiCun == null) {
        break missingId;
      }

      id = R.id.ll_content_avatar;
      RelativeLayout llContentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llContentAvatar == null) {
        break missingId;
      }

      id = R.id.m_buy;
      TextView mBuy = ViewBindings.findChildViewById(rootView, id);
      if (mBuy == null) {
        break missingId;
      }

      id = R.id.m_buy_order_ll;
      LinearLayout mBuyOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (mBuyOrderLl == null) {
        break missingId;
      }

      id = R.id.m_buy_zero;
      TextView mBuyZero = ViewBindings.findChildViewById(rootView, id);
      if (mBuyZero == null) {
        break missingId;
      }

      id = R.id.m_pricing_order_ll;
      LinearLayout mPricingOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (mPricingOrderLl == null) {
        break missingId;
      }

      id = R.id.m_sell;
      TextView mSell = ViewBindings.findChildViewById(rootView, id);
      if (mSell == null) {
        break missingId;
      }

      id = R.id.m_sell_order_ll;
      LinearLayout mSellOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (mSellOrderLl == null) {
        break missingId;
      }

      id = R.id.m_sell_zero;
      TextView mSellZero = ViewBindings.findChildViewById(rootView, id);
      if (mSellZero == null) {
        break missingId;
      }

      id = R.id.miv_contract;
      MineItemView mivContract = ViewBindings.findChildViewById(rootView, id);
      if (mivContract == null) {
        break missingId;
      }

      id = R.id.miv_incoming_order;
      MineItemView mivIncomingOrder = ViewBindings.findChildViewById(rootView, id);
      if (mivIncomingOrder == null) {
        break missingId;
      }

      id = R.id.my_order_tv;
      TextView myOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTv == null) {
        break missingId;
      }

      id = R.id.relative_kefu_qiyu;
      RelativeLayout relativeKefuQiyu = ViewBindings.findChildViewById(rootView, id);
      if (relativeKefuQiyu == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.relative_waitting_sure_money;
      RelativeLayout relativeWaittingSureMoney = ViewBindings.findChildViewById(rootView, id);
      if (relativeWaittingSureMoney == null) {
        break missingId;
      }

      // The block pattern repeats unchanged for every field. Adding a required view means adding a
      // field, a constructor parameter, an assignment, a lookup block here and an argument in the
      // return call, each at a matching position.
      id = R.id.rl_click_gong_ju_about;
      LinearLayout rlClickGongJuAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlClickGongJuAbout == null) {
        break missingId;
      }

      id = R.id.rl_click_gong_ju_ke_fu;
      LinearLayout rlClickGongJuKeFu = ViewBindings.findChildViewById(rootView, id);
      if (rlClickGongJuKeFu == null) {
        break missingId;
      }

      id = R.id.rl_click_gong_ju_wen_ti;
      LinearLayout rlClickGongJuWenTi = ViewBindings.findChildViewById(rootView, id);
      if (rlClickGongJuWenTi == null) {
        break missingId;
      }

      id = R.id.rl_click_gong_ju_ye_wu;
      LinearLayout rlClickGongJuYeWu = ViewBindings.findChildViewById(rootView, id);
      if (rlClickGongJuYeWu == null) {
        break missingId;
      }

      id = R.id.rl_click_history;
      LinearLayout rlClickHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlClickHistory == null) {
        break missingId;
      }

      id = R.id.rl_click_i_post;
      LinearLayout rlClickIPost = ViewBindings.findChildViewById(rootView, id);
      if (rlClickIPost == null) {
        break missingId;
      }

      id = R.id.rl_click_insured;
      LinearLayout rlClickInsured = ViewBindings.findChildViewById(rootView, id);
      if (rlClickInsured == null) {
        break missingId;
      }

      id = R.id.rl_click_jie_suan_buy;
      LinearLayout rlClickJieSuanBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlClickJieSuanBuy == null) {
        break missingId;
      }

      id = R.id.rl_click_jie_suan_sale;
      LinearLayout rlClickJieSuanSale = ViewBindings.findChildViewById(rootView, id);
      if (rlClickJieSuanSale == null) {
        break missingId;
      }

      id = R.id.rl_click_jie_suan_ti_cun;
      LinearLayout rlClickJieSuanTiCun = ViewBindings.findChildViewById(rootView, id);
      if (rlClickJieSuanTiCun == null) {
        break missingId;
      }

      id = R.id.rl_click_jie_suan_ya_pan;
      LinearLayout rlClickJieSuanYaPan = ViewBindings.findChildViewById(rootView, id);
      if (rlClickJieSuanYaPan == null) {
        break missingId;
      }

      id = R.id.rl_click_my_insurance;
      LinearLayout rlClickMyInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rlClickMyInsurance == null) {
        break missingId;
      }

      id = R.id.rl_click_my_order;
      RelativeLayout rlClickMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlClickMyOrder == null) {
        break missingId;
      }

      id = R.id.rl_click_remind;
      LinearLayout rlClickRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlClickRemind == null) {
        break missingId;
      }

      id = R.id.rl_click_user_policy;
      LinearLayout rlClickUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlClickUserPolicy == null) {
        break missingId;
      }

      id = R.id.rl_condition;
      LinearLayout rlCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlCondition == null) {
        break missingId;
      }

      id = R.id.rl_refresh_smart;
      SmartRefreshLayout rlRefreshSmart = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshSmart == null) {
        break missingId;
      }

      id = R.id.scrollView_me;
      ScrollView scrollViewMe = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMe == null) {
        break missingId;
      }

      id = R.id.tv_identity_text;
      TextView tvIdentityText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_unidentity_text;
      TextView tvUnidentityText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidentityText == null) {
        break missingId;
      }

      id = R.id.tv_unwelfare_text;
      TextView tvUnwelfareText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnwelfareText == null) {
        break missingId;
      }

      id = R.id.tv_welfare_text;
      TextView tvWelfareText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareText == null) {
        break missingId;
      }

      id = R.id.unread_msg_txt;
      TextView unreadMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgTxt == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      id = R.id.verify_btn_test;
      TextView verifyBtnTest = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnTest == null) {
        break missingId;
      }

      id = R.id.verify_text_1;
      TextView verifyText1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyText1 == null) {
        break missingId;
      }

      id = R.id.verify_text_2;
      TextView verifyText2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyText2 == null) {
        break missingId;
      }

      id = R.id.verify_text_weight;
      TextView verifyTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (verifyTextWeight == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // rootView parameter, and idContainer, already the same object, is passed separately, so
      // both fields refer to one view.
      return new FraMeBinding((LinearLayout) rootView, btnAutImage, depositTotalMoney, fakeStatusBar,
          iconIdentityImage, iconKefuQiyu, iconUnidentityImage, iconVip, idContainer,
          identityLinearLayout, imgRecicleBanner, imgShopBanner, imgYdjBanner, ivAvatar,
          ivAvatarAuth, ivBanner3, lineView1, linearSetting, llClickBuyOrder, llClickMortgageOrder,
          llClickReplenishmentOrder, llClickSellOrder, llClickTiCun, llContentAvatar, mBuy,
          mBuyOrderLl, mBuyZero, mPricingOrderLl, mSell, mSellOrderLl, mSellZero, mivContract,
          mivIncomingOrder, myOrderTv, relativeKefuQiyu, relativeTop, relativeWaittingSureMoney,
          rlClickGongJuAbout, rlClickGongJuKeFu, rlClickGongJuWenTi, rlClickGongJuYeWu,
          rlClickHistory, rlClickIPost, rlClickInsured, rlClickJieSuanBuy, rlClickJieSuanSale,
          rlClickJieSuanTiCun, rlClickJieSuanYaPan, rlClickMyInsurance, rlClickMyOrder,
          rlClickRemind, rlClickUserPolicy, rlCondition, rlRefreshSmart, scrollViewMe,
          tvIdentityText, tvName, tvNickName, tvUnidentityText, tvUnwelfareText, tvWelfareText,
          unreadMsgTxt, verifyBtn, verifyBtnTest, verifyText1, verifyText2, verifyTextWeight);
    }
    // Only reached through a break, so id is the one whose lookup failed. getResourceName yields
    // the full package-qualified name, e.g. "com.alrelio.app.middlegolds:id/tv_name" when tv_name
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate overloads need no throws
    // clause. No partial binding escapes, since the constructor is never called on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
