/*
 * Shows the related-description screen, with the layout act_my_fonds_description and a title taken
 * from a string resource. Its three row handlers are bound by the generated binding class and have
 * empty bodies.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.cn.alrelio.common.base.ComTitleActivity;
import com.alrelio.app.middlegolds.R;

public class MyFondsDescriptionActivity extends ComTitleActivity {

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_my_fonds_description;
    }

    /**
     * The title comes from resources, not from a literal, unlike the other screens here.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle(getResources().getString(R.string.related_description));
    }

    @Override
    public void initPresenter() {

    }

    //已存资金说明
    @OnClick(R.id.rl_click_about_deposit_money)
    public void onMRlClickAboutDepositMoneyClicked() {
    }
    //冻结资金说明
    @OnClick(R.id.rl_click_about_freeze_money)
    public void onMRlClickAboutFreezeMoneyClicked() {
    }
    //提现说明
    @OnClick(R.id.rl_click_about_withdraw)
    public void onMRlClickAboutWithdrawClicked() {
    }
}
