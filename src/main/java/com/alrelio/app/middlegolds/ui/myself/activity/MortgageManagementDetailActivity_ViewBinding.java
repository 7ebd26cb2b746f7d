/*
 * Connects a MortgageManagementDetailActivity to its views. The two-argument constructor finds
 * each required view under source and stores it in the activity's fields. It also attaches
 * debounced listeners to the offset and replenishment buttons, which call the activity's handlers.
 * unbind nulls every field the constructor set and removes both listeners. The target and the two
 * button views are kept only for unbind, and a second unbind throws.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.app.middlegolds.R;

/**
 * Binds the order detail views of MortgageManagementDetailActivity and routes btn_replenishment
 * and btn_offset to their click methods.
 */
public class MortgageManagementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how a repeated unbind is detected.
   */
  private MortgageManagementDetailActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View btnOffsetView;

  /**
   * Kept only so that unbind can detach its listener, since the activity has no field for this
   * button.
   */
  private View btnReplenishmentView;

  public MortgageManagementDetailActivity_ViewBinding(MortgageManagementDetailActivity target) {
    // Looks the views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MortgageManagementDetailActivity_ViewBinding(final MortgageManagementDetailActivity target, View source) {
    this.target = target;

    // Reused for the two buttons that also need a click listener.
    View view;
    // Each lookup throws if the id is missing under source or the view has another class. The
    // layout must therefore contain every id here with the matching type, and a failure leaves the
    // later fields unset.
    target.mTvRealTimeMortgageProportion = Utils.findRequiredViewAsType(source, R.id.tv_real_time_mortgage_proportion, "field 'mTvRealTimeMortgageProportion'", TextView.class);
    target.mTvMortgageGramWeight = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_gram_weight, "field 'mTvMortgageGramWeight'", TextView.class);
    target.mTvOriginGoldPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_gold_price, "field 'mTvOriginGoldPrice'", TextView.class);
    target.mTvRealTimeGoldPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_time_gold_price, "field 'mTvRealTimeGoldPrice'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvTotalRental = Utils.findRequiredViewAsType(source, R.id.tv_total_rental, "field 'mTvTotalRental'", TextView.class);
    target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'mTvPaidAmount'", TextView.class);
    target.mTvRemainingMortgageAmount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_mortgage_amount, "field 'mTvRemainingMortgageAmount'", TextView.class);
    // The field and id names differ: mTvPayAmount is bound to tv_remaining_pay_amount.
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mTvMoneyTiCun = Utils.findRequiredViewAsType(source, R.id.tv_money_ti_cun, "field 'mTvMoneyTiCun'", TextView.class);
    target.mTvMoneyExpress = Utils.findRequiredViewAsType(source, R.id.tv_money_express, "field 'mTvMoneyExpress'", TextView.class);
    target.mTvMoneyInsurance = Utils.findRequiredViewAsType(source, R.id.tv_money_insurance, "field 'mTvMoneyInsurance'", TextView.class);
    target.mTvMakeUpMoney = Utils.findRequiredViewAsType(source, R.id.tv_makeUpMoney, "field 'mTvMakeUpMoney'", TextView.class);
    target.mLinerBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn_content, "field 'mLinerBottomBtn'", LinearLayout.class);
    // btn_offset is both stored in a field and given a listener, so it is found once and then
    // cast. A view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_offset, "field 'btnOffset' and method 'onMBtnOffsetClicked'");
    target.btnOffset = Utils.castView(view, R.id.btn_offset, "field 'btnOffset'", Button.class);
    btnOffsetView = view;
    // Debounced, so a second tap that arrives before the first is handled is dropped. The handler
    // runs on the activity captured as target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnOffsetClicked();
      }
    });
    target.tvSettlementFeePrefix = Utils.findRequiredViewAsType(source, R.id.tv_settlement_fee_prefix, "field 'tvSettlementFeePrefix'", TextView.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.tv_real_time_proportion_type = Utils.findRequiredViewAsType(source, R.id.tv_real_time_proportion_type, "field 'tv_real_time_proportion_type'", TextView.class);
    target.txt_priceType = Utils.findRequiredViewAsType(source, R.id.txt_priceType, "field 'txt_priceType'", TextView.class);
    target.txt_proprtionType = Utils.findRequiredViewAsType(source, R.id.txt_proprtionType, "field 'txt_proprtionType'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Only a listener is attached here, and no activity field receives this button.
    view = Utils.findRequiredView(source, R.id.btn_replenishment, "method 'onMBtnReplenishmentClicked'");
    btnReplenishmentView = view;
    // Debounced in the same way as the offset button, and it calls the replenishment handler on
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnReplenishmentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MortgageManagementDetailActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity once unbind
    // returns.
    this.target = null;

    target.mTvRealTimeMortgageProportion = null;
    target.mTvMortgageGramWeight = null;
    target.mTvOriginGoldPrice = null;
    target.mTvRealTimeGoldPrice = null;
    target.mTvStartTime = null;
    target.mTvTotalRental = null;
    target.mTvPaidAmount = null;
    target.mTvRemainingMortgageAmount = null;
    target.mTvPayAmount = null;
    target.mTvMoneyTiCun = null;
    target.mTvMoneyExpress = null;
    target.mTvMoneyInsurance = null;
    target.mTvMakeUpMoney = null;
    target.mLinerBottomBtn = null;
    target.btnOffset = null;
    target.tvSettlementFeePrefix = null;
    target.tvStatement = null;
    target.tv_real_time_proportion_type = null;
    target.txt_priceType = null;
    target.txt_proprtionType = null;
    target.ivStatus = null;
    target.llOperation = null;
    target.ivArrow = null;

    // The listeners capture target, so leaving them on the buttons would keep the activity
    // reachable.
    btnOffsetView.setOnClickListener(null);
    btnOffsetView = null;
    btnReplenishmentView.setOnClickListener(null);
    btnReplenishmentView = null;
  }
}
