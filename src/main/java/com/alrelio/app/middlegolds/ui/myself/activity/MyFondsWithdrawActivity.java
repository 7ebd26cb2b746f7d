/*
 * Loads the user's withdrawable balance and bank cards in two separate requests, fills the amount
 * label and a single-choice card list with the default card pre-checked, and on submit checks the
 * typed amount and the checked card before sending a cash request. The card rows and mBankcards
 * are filled from the same reply in the same order, so a checked row's position indexes straight
 * into mBankcards. All requests go into one CompositeDisposable, created in initPresenter and
 * disposed in onDestroy, and each HTTP error ends in showServerMessage.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComCallback;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.data.source.handler.ComErrorResult;
import com.alrelio.app.middlegolds.data.source.handler.ComHttpErrorHandler;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.cn.alrelio.common.utils.FormatUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * 提现：the withdrawable amount, the amount to withdraw and the bank card it goes to (the default
 * card is chosen first). 提交 asks the server for the withdrawal and returns to the funds screen.
 */
public class MyFondsWithdrawActivity extends ComTitleActivity {
    private TextView mTvAllowWithdraw;
    private EditText mEtWithdrawMoney;
    private ListView mLvBankcard;
    /**
     * Kept in the same order as the list rows, so submit reads the chosen card's cid from it by
     * row position.
     */
    private final List<BankcardInfo> mBankcards = new ArrayList<>();
    /**
     * Balance from the user-info reply; it stays 0 until that reply arrives, so until then any
     * positive amount is refused as exceeding it.
     */
    private double mAllowWithdraw;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_my_fonds_withdraw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("提现");
        mTvAllowWithdraw = findViewById(R.id.tv_allow_withdraw);
        mEtWithdrawMoney = findViewById(R.id.et_withdraw_money);
        mLvBankcard = findViewById(R.id.lv_bankcard);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initPresenter() {
        // Created here, before any request is made; submit and onDestroy both use it, so they rely
        // on initPresenter having run first.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(RepositoryInjection.provideAccountRepository().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        mAllowWithdraw = userInfo.getMoney();
                        mTvAllowWithdraw.setText(FormatUtil.formatMoney(mAllowWithdraw));
                    }

                    @Override
                    public void onHttpError(HttpException ex) {
                        showServerMessage(ex);
                    }
                }));
        mCompositeDisposable.add(RepositoryInjection.provideUserRepository().getBankcard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<List<BankcardInfo>>() {
                    @Override
                    public void onSuccess(List<BankcardInfo> bankcardInfoList) {
                        mBankcards.addAll(bankcardInfoList);
                        List<String> names = new ArrayList<>();
                        for (BankcardInfo card : bankcardInfoList) {
                            // Each row label is the bank name and the card number joined by one
                            // space.
                            names.add(card.getBank() + " " + card.getRealNum());
                        }
                        mLvBankcard.setAdapter(new ArrayAdapter<>(MyFondsWithdrawActivity.this,
                                android.R.layout.simple_list_item_single_choice, names));
                        // Checks each card whose isDef is true; if no card is marked default, no
                        // row is checked until the user taps one.
                        for (int i = 0; i < mBankcards.size(); i++) {
                            mLvBankcard.setItemChecked(i, mBankcards.get(i).isDef());
                        }
                    }

                    @Override
                    public void onHttpError(HttpException ex) {
                        showServerMessage(ex);
                    }
                }));
    }

    private void submit() {
        // Trimmed, so an input of only spaces counts as empty.
        String text = mEtWithdrawMoney.getText().toString().trim();
        if (text.isEmpty()) {
            showToast("请输入提现金额");
            return;
        }
        double money;
        try {
            money = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            money = 0;
        }
        // Example with 100.5 withdrawable: 50 passes, 0 and -3 stop here, and 200 stops at the
        // next check.
        if (money <= 0) {
            showToast("提现金额须大于0");
            return;
        }
        if (money > mAllowWithdraw) {
            showToast("超出可提现金额");
            return;
        }
        // INVALID_POSITION when no row is checked.
        int position = mLvBankcard.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            showToast("请选择到账银行卡");
            return;
        }
        // Sends the cid of the card at the checked row; mBankcards and the rows share the same
        // order.
        mCompositeDisposable.add(RepositoryInjection.provideUserRepository().requestCash(money, mBankcards.get(position).getCid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<BodyEmpty>() {
                    @Override
                    public void onSuccess(BodyEmpty bodyEmpty) {
                        showToast("提现申请已提交");
                        // The screen closes only on success; on an error it stays open so the
                        // amount can be corrected.
                        finish();
                    }

                    @Override
                    public void onHttpError(HttpException ex) {
                        showServerMessage(ex);
                    }
                }));
    }

    /** The msg of the server's error body, or the HTTP status line when it has none. */
    private void showServerMessage(HttpException ex) {
        ComHttpErrorHandler.handler(ex, new ComCallback() {
            @Override
            public void onSuccess(ComErrorResult result) {
                showToast(result == null || result.isNullMsg() ? ex.getMessage() : result.getMsg());
            }

            @Override
            public void onFailure(Throwable throwable, String failureMessage) {
                // When the handler reports a failure, the exception's own message is shown
                // instead.
                showToast(ex.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any requests still running, so their callbacks no longer reach this finished
        // screen's views.
        mCompositeDisposable.dispose();
    }
}
