/*
 * Shows the signed-in user's profile summary and sends taps on its rows to the login, real-name,
 * funds, order, contract, service and agreement pages. loadUserInfo is the one path that fills the
 * page. It runs on each onVisible call and on pull-to-refresh. It either draws the signed-out
 * state at once or requests the user from the server and passes the result to showUser. showUser
 * treats null as signed out, so a failed request and a missing session draw the same page. Every
 * method here works through the binding that initView sets.
 */
package com.alrelio.app.middlegolds.ui.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alrelio.app.base.base.BaseMenuFragment;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.UiTool;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.databinding.FraMeBinding;
import com.alrelio.app.middlegolds.ui.account.LoginActivity;
import com.alrelio.app.middlegolds.ui.account.ServiceRelatedAgreements;
import com.alrelio.app.middlegolds.ui.contract.ContractActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.IdCardFrontActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.IncomingOrderActivity2;
import com.alrelio.app.middlegolds.ui.myself.activity.MutilProtocolActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.MyFondsActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.cn.alrelio.common.utils.FormatUtil;

/**
 * 我的：用户资料（每次显示时从服务器取），以及各入口。未登录时头像区进入登录页（请求码 8）。
 */
public class MyselfFragment extends BaseMenuFragment {
    private FraMeBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = FraMeBinding.bind(rootView);
        binding.mivIncomingOrder.setTitle("来料订单");
        binding.mivContract.setTitle("合同确认");
        // Pull-to-refresh uses the same loader as onVisible. loadUserInfo calls finishRefresh on
        // each path it takes.
        binding.rlRefreshSmart.setOnRefreshListener(refreshLayout -> loadUserInfo());
        // This only reacts when no session is stored, so for a signed-in user taps on the avatar
        // and name do nothing. The activity starts the login, so the result for request code 8 is
        // delivered to parentActivity, not to this fragment.
        View.OnClickListener login = v -> {
            if (!SharedPreUtil.getInstance().isLogin()) {
                Intent intent = new Intent(parentActivity, LoginActivity.class);
                intent.putExtra("isComebackActivity", true);
                parentActivity.startActivityForResult(intent, 8);
            }
        };
        binding.llContentAvatar.setOnClickListener(login);
        binding.tvName.setOnClickListener(login);
        // The identity button and the identity row open the same real-name screen, whatever the
        // current verification state is.
        View.OnClickListener realName = v -> startActivity(IdCardFrontActivity.class);
        binding.verifyBtn.setOnClickListener(realName);
        binding.identityLinearLayout.setOnClickListener(realName);
        // Both the total amount and the pending-amount row lead to the funds page.
        View.OnClickListener funds = v -> startActivity(MyFondsActivity.class);
        binding.depositTotalMoney.setOnClickListener(funds);
        binding.relativeWaittingSureMoney.setOnClickListener(funds);
        binding.mivIncomingOrder.setOnClickListener(v -> startActivity(IncomingOrderActivity2.class));
        binding.mivContract.setOnClickListener(v -> startActivity(ContractActivity.class));
        View.OnClickListener service = v -> UiTool.callService(parentActivity);
        binding.rlClickGongJuKeFu.setOnClickListener(service);
        binding.relativeKefuQiyu.setOnClickListener(service);
        binding.rlClickUserPolicy.setOnClickListener(v -> startActivity(ServiceRelatedAgreements.class));
        binding.rlClickGongJuAbout.setOnClickListener(v -> startProtocol(MutilProtocolActivity.START_MODE_VALUE_ABOUT_OUR));
        binding.rlClickGongJuYeWu.setOnClickListener(v -> startProtocol(MutilProtocolActivity.START_MODE_VALUE_SALES_PROCESS));
    }

    /**
     * One activity serves several documents, and the mode extra picks which one, for example
     * about-us or the sales process.
     */
    private void startProtocol(String mode) {
        Intent intent = new Intent(parentActivity, MutilProtocolActivity.class);
        intent.putExtra(MutilProtocolActivity.START_MODE_KEY, mode);
        startActivity(intent);
    }

    @Override
    public void onVisible() {
        // This reloads on every show rather than once, so a login or a real-name change made on
        // another page appears when the user comes back.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Without a session no request is made. The page goes straight to the signed-out state and
        // any running refresh is ended.
        if (!SharedPreUtil.getInstance().isLogin()) {
            showUser(null);
            binding.rlRefreshSmart.finishRefresh();
            return;
        }
        LoginHttpManger.getMyUserInfo(new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                // The refresh is ended before the isAdded check, so the indicator stops even when
                // the response is then discarded.
                binding.rlRefreshSmart.finishRefresh();
                // The response can arrive after the fragment has left its activity. Drawing then
                // would call Glide.with(this), which needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                // Any non-null msg counts as failure, whatever the code, and the page then shows
                // the signed-out state even though a session is still stored.
                showUser(msg == null ? (UserInfo) obj : null);
            }
        });
    }

    /** null shows the signed-out page. */
    private void showUser(UserInfo user) {
        boolean signedIn = user != null;
        // The name line shows the real name, or 未实名 when the name is null or empty, or 点击登录 when
        // signed out.
        binding.tvName.setText(signedIn ? (user.getRealName() == null || user.getRealName().isEmpty() ? "未实名" : user.getRealName()) : "点击登录");
        binding.tvNickName.setText(signedIn ? user.getPhone() : "未登录");
        // The three balances are summed before formatting. For example, money 100, deposit 20 and
        // blocked 5 pass 125 to formatMoney.
        binding.depositTotalMoney.setText(signedIn ? FormatUtil.formatMoney(user.getMoney() + user.getDeposit() + user.getBlockMoney()) : "0.00");
        // The verified and unverified icon and text pairs are shown one at a time, and a
        // signed-out user counts as unverified.
        boolean done = signedIn && user.haveRealNameAuthDone();
        binding.iconIdentityImage.setVisibility(done ? View.VISIBLE : View.GONE);
        binding.tvIdentityText.setVisibility(done ? View.VISIBLE : View.GONE);
        binding.iconUnidentityImage.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.tvUnidentityText.setVisibility(done ? View.GONE : View.VISIBLE);
        // This text is only visible when done is false. It tells a submitted, pending check (审核中)
        // apart from no submission.
        binding.tvUnidentityText.setText(signedIn && user.havePostedRealNameAuthentication() ? "审核中" : "未实名");
        binding.iconVip.setVisibility(signedIn && user.isVip() ? View.VISIBLE : View.GONE);
        if (signedIn && user.getAvatar() != null) {
            Glide.with(this).load(user.getAvatar()).into(binding.ivAvatar);
        }
    }
}
