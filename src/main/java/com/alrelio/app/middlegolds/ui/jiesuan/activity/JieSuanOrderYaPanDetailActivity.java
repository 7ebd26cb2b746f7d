/*
 * Detail screen for one mortgage order's settlement. The order id from the intent is shown at
 * once, and queryData fetches a MortgageDetailBean through HttpManager on first load and on every
 * pull-to-refresh. setOrderInfo then fills the fields, showing close time, close price, close
 * amount and final amount only when the order is closed, and "--" otherwise. All actions except
 * the service call are hidden, and the layout's own back arrow finishes the screen.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alrelio.app.middlegolds.app.OnHttpResonseListener;
import com.alrelio.app.middlegolds.app.UiTool;
import com.alrelio.app.middlegolds.data.dto.order.MortgageDetailBean;
import com.alrelio.app.middlegolds.databinding.ActJieSuanYaPanDetailBinding;
import com.alrelio.app.middlegolds.utils.HttpManager;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.cn.alrelio.common.utils.FormatUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** 卖料结算详情: the settlement of one mortgage order ("orderId"). */
public class JieSuanOrderYaPanDetailActivity extends ComTitleActivity {
    private ActJieSuanYaPanDetailBinding mBinding;
    private String orderId;

    /**
     * Callers build the launch intent here. initView reads the same "orderId" key, and a missing
     * extra leaves orderId null.
     */
    public static Intent getIntent(Context context, String orderId) {
        Intent intent = new Intent(context, JieSuanOrderYaPanDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public View getContentLayout() {
        mBinding = ActJieSuanYaPanDetailBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        // The layout carries its own back arrow and title.
        mTitleBar.setVisibility(View.GONE);
        mBinding.txtOrderNo.setText(orderId);
        // Hides four actions of the layout; only txtErr, which calls customer service, stays
        // usable.
        mBinding.txtSure.setVisibility(View.GONE);
        mBinding.txtSureOver.setVisibility(View.GONE);
        mBinding.txtAgain.setVisibility(View.GONE);
        mBinding.txtElec.setVisibility(View.GONE);
        mBinding.txtErr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiTool.callService(JieSuanOrderYaPanDetailActivity.this);
            }
        });
        mBinding.imageComeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryData();
            }
        });
    }

    @Override
    public void initPresenter() {
        // The first load uses the orderId that initView reads from the intent.
        queryData();
    }

    private void queryData() {
        HttpManager.getMortgageDetail(orderId, new OnHttpResonseListener<MortgageDetailBean>() {
            @Override
            public void onSuccess(MortgageDetailBean bean) {
                // The refresh indicator is stopped on both paths, before the null and destroyed
                // checks, so a pull never keeps spinning.
                mBinding.refreshLayout.finishRefresh();
                // Skips binding a null body and never writes into a destroyed screen.
                if (bean != null && !isDestroyed()) {
                    setOrderInfo(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mBinding.refreshLayout.finishRefresh();
                showToast("获取信息失败，" + errorMsg);
            }
        });
    }

    private void setOrderInfo(MortgageDetailBean bean) {
        // getClosed may be null; Boolean.TRUE.equals treats null like false, so such an order
        // shows 未结算.
        boolean closed = Boolean.TRUE.equals(bean.getClosed());
        mBinding.txtStatus.setText(closed ? "已结算" : "未结算");
        mBinding.txtName.setText(bean.getName());
        mBinding.txtPhone.setText(bean.getMobile());
        mBinding.txtBank.setText(bean.getBank());
        mBinding.txtOrderNoExpress.setText(bean.getExpressNo());
        mBinding.txtInfo.setText(bean.getRemark());
        mBinding.txtDateYaPan.setText(bean.getCreated());
        mBinding.txtDatePinCang.setText(closed ? bean.getCloseTime() : "--");
        mBinding.txtWeight.setText(FormatUtil.formatMoney(bean.getWeight()));
        mBinding.txtPricePinCang.setText(closed ? FormatUtil.formatMoney(bean.getClosePrice()) : "--");
        // Close amount = weight × close price. For example, weight "10.5" and close price "400"
        // give 4200.0 before formatting. Both strings must parse as numbers, or parseDouble
        // throws.
        mBinding.txtMoneyPinCang.setText(closed
                ? FormatUtil.formatMoney(Double.parseDouble(bean.getWeight()) * Double.parseDouble(bean.getClosePrice()))
                : "--");
        mBinding.txtMoneyYuFu.setText(FormatUtil.formatMoney(bean.getPreMoney()));
        mBinding.txtMoneyBuCang.setText(FormatUtil.formatMoney(bean.getFixedMoney()));
        mBinding.txtMoneyStore.setText(FormatUtil.formatMoney(bean.getWarehouseMoney()));
        mBinding.txtMoneyTiChun.setText(FormatUtil.formatMoney(bean.getMoneyTiCun()));
        mBinding.txtMoneyYunFei.setText(FormatUtil.formatMoney(bean.getExpressFee()));
        mBinding.txtMoneyBaoXiang.setText(FormatUtil.formatMoney(bean.getInsuranceFee()));
        mBinding.txtMoneyShenYu.setText(FormatUtil.formatMoney(bean.getRemainMoney()));
        // The final amount, like the other close fields, is shown only once the order is closed.
        mBinding.txtMoney.setText(closed ? FormatUtil.formatMoney(bean.getFinalMoney()) : "--");
    }
}
