/*
 * Screen whose title bar reads "网络连接不可用". It supplies activity_error_network to the base class
 * through getContentLayoutId, and its other hooks do nothing.
 */
package com.alrelio.app.middlegolds.ui.quotes.vo;

import android.os.Bundle;

import com.cn.alrelio.common.base.ComTitleActivity;
import com.alrelio.app.middlegolds.R;

/**
 * Description: 网络连接不可用页面
 */
public class ErrorNetworkActivity extends ComTitleActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("网络连接不可用");
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_error_network;
    }
}
