/*
 * Shows the user's balances: a total, the deposit, the frozen amount and the withdrawable money.
 * They are refreshed on each onResume by fetching user info on an IO thread and applying it on the
 * main thread. The subscription goes into a CompositeDisposable that is cleared in onPause, so a
 * late response after pausing does not reach the views. initPresenter creates that container and
 * the number format, and onResume relies on both already existing. The title bar's right button
 * and two rows open the statement, withdrawal and description screens.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.alrelio.common.base.ComTitleActivity;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.ViewUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.HttpException;

public class MyFondsActivity extends ComTitleActivity {

    @BindView(R.id.tv_foods_total)
    TextView mTvFoodsTotal;
    @BindView(R.id.tv_deposit_money)
    TextView mTvDepositMoney;
    @BindView(R.id.tv_freeze_money)
    TextView mTvFreezeMoney;
    @BindView(R.id.tv_allow_withdraw)
    TextView mTvAllowWithdraw;

    private CompositeDisposable mCompositeDisposable;
    /**
     * Chinese-locale format with grouping and at least two decimals, for example 1234.5 becomes
     * "1,234.50"; the default maximum of three decimals still applies.
     */
    NumberFormat mCurrencyFormat;

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_my_fonds;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("资产");
        mTitleBar.setRightImageResource(R.drawable.icon_my_jiesuan_sale);
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MoneyStatementsActivity.class);
            }
        });
    }

    @Override
    public void initPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mCurrencyFormat = NumberFormat.getInstance(Locale.CHINA);
        mCurrencyFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Declared inside onResume, so a new observer is created for each resume.
        class UserInfoObserver extends ComDisposableObserver<UserInfo> {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null result leaves the previously shown amounts in place.
                if(userInfo == null){
                    return;
                }
                // Only a non-empty phone overwrites the stored login phone.
                if(!ViewUtil.isEmptyString(userInfo.getPhone())){
                    SharedPreUtil.getInstance().setLoginPhone(userInfo.getPhone());
                }
                // The total is the sum of the three parts, for example 100 + 50.5 + 20 = 170.5,
                // which is shown as "170.50". The withdrawable figure is money alone.
                double foodsTotal = userInfo.getMoney() + userInfo.getDeposit() + userInfo.getBlockMoney();
                mTvFoodsTotal.setText(mCurrencyFormat.format(foodsTotal));
                mTvDepositMoney.setText(mCurrencyFormat.format(userInfo.getDeposit()));
                mTvFreezeMoney.setText(mCurrencyFormat.format(userInfo.getBlockMoney()));
                mTvAllowWithdraw.setText(mCurrencyFormat.format(userInfo.getMoney()));
            }

            @Override
            public void onHttpError(HttpException httpException) {
                Toast.makeText(MyFondsActivity.this, httpException.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

        // subscribeOn runs the request on the IO scheduler. observeOn delivers the result to the
        // main thread, where the TextViews may be updated.
        RepositoryInjection.provideAccountRepository().getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new UserInfoObserver())
                .addTo(mCompositeDisposable);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear() disposes the pending request but, unlike dispose(), keeps the container usable,
        // so the next onResume can add to it again.
        mCompositeDisposable.clear();
    }


    //去提现
    @OnClick(R.id.rl_click_allow_withdraw)
    public void onMRlClickAllowWithdrawClicked() {
        startActivity(MyFondsWithdrawActivity.class);
    }

    //相关说明
    @OnClick(R.id.ll_click_related_description)
    public void onLlClickRelatedDescriptionClicked() {
        startActivity(MyFondsDescriptionActivity.class);
    }
}
