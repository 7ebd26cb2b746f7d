/*
 * Shows live precious-metal quotes in one of three layouts and gates trade actions on the user's
 * account state. onResume reconnects the quotes repository and subscribes to its quote stream.
 * Each CommodityQuotes update is regrouped by showJinQianTongQuotes for VIP users,
 * showNewMarketDetail for the new page, or showQuotes for the old page, then drawn through
 * ExpandListAdapter or BigItem lists. checkLogin, run from onVisible, fills userStatus, isVip,
 * isFaceVerify and myUserInfo, which the renderers and checkUserStatusBeforegTranslate read. A
 * sell or buy tap runs checkUserStatusBeforegTranslate, which walks a fixed chain of dialogs
 * before it opens a transaction screen.
 */
package com.alrelio.app.middlegolds.ui.quotes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.OnClick;

import com.cn.alrelio.common.utils.ToastUtils;
import com.cn.alrelio.common.widget.NoScrollListView;
import com.cn.alrelio.common.z.utils.Tools;
import com.alrelio.app.base.base.BaseMenuFragment;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.CustomerProgressDialog;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.entity.AccountInfo;
import com.alrelio.app.middlegolds.data.entity.CommodityQuotes;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.entity.base.AccountState;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.ui.MainActivity;
import com.alrelio.app.middlegolds.ui.account.LoginActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.IdCardFrontActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.UnsignAgreementActivity;
import com.alrelio.app.middlegolds.ui.myself.authentication.FaceProtocolActivity;
import com.alrelio.app.middlegolds.ui.myself.dto.UnsignedAgreementListModel;
import com.alrelio.app.middlegolds.ui.news.GoldMallActivity;
import com.alrelio.app.middlegolds.ui.push.AppBus;
import com.alrelio.app.middlegolds.ui.push.BusEventData;
import com.alrelio.app.middlegolds.ui.push.BusEventErrorData;
import com.alrelio.app.middlegolds.ui.push.HPPushListActivity;
import com.alrelio.app.middlegolds.ui.quotes.adapter.FormListViewAdapter;
import com.alrelio.app.middlegolds.ui.quotes.vo.CommodityQuoteVO;
import com.alrelio.app.middlegolds.ui.quotes.vo.ErrorNetworkActivity;
import com.alrelio.app.middlegolds.ui.transaction.activity.TransactionBuyActivity;
import com.alrelio.app.middlegolds.ui.transaction.activity.TransactionSaleActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.MyHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.ViewUtil;
import com.alrelio.app.middlegolds.view.HPDialog;
import com.alrelio.app.middlegolds.view.HPNormalDialog;
import com.alrelio.app.middlegolds.view.ShowSplashDialog;
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog;
import com.alrelio.app.middlegolds.widget.MiddleGoldsShowDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import ua.naiksoftware.stomp.LifecycleEvent;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

public class QuotesFragment extends BaseMenuFragment {

    private boolean isLogin;
    /**
     * Created by startProcessNonThread and released by stopProcessNonThread. At most one instance
     * is held, because starting a new one always stops the previous one first.
     */
    private CustomerProgressDialog progressDialog;

    /**
     * 正常用户
     */
    private int statuse_power = 0;
    /**
     * Codes kept in userStatus. checkLogin and checkUserAuth pick one of them from the profile,
     * and checkUserStatusBeforegTranslate compares userStatus against them to decide which dialog
     * blocks a trade.
     */
    private int statuse_unMoney = 1;
    private int statuse_unAuthoy = 2;
    private int statuse_forbidden = 3;
    private int statuse_unLogin = 6;
    /**
     * Starts as statuse_unLogin and is overwritten only by a successful profile response in
     * checkLogin or checkUserAuth.
     */
    private int userStatus = statuse_unLogin;  // 默认未登录

    /**
     * Chooses the data source and layout everywhere. ExpandListAdapter reads jqtDataList when this
     * is true and dataList when it is false, and every quote update is routed by it ahead of
     * isNewPage.
     */
    private boolean isVip = false;// VIP用户

    /**
     * This code outranks every other one. Both profile handlers assign it last, so a user with a
     * posted real-name application ends up here even when the forbidden check matched.
     */
    private int statuse_wattingAuthon = -1;//等待认证

    /**
     * Starts true. Until the first quote update sets it from isTrade(), any trade tap that passes
     * the earlier gates in checkUserStatusBeforegTranslate gets the trading-hours dialog instead
     * of a trade screen.
     */
    private boolean isStopTrade = true;// 当前是否停盘

    /**
     * Set only by checkLogin. A buy tap made while this is false is stopped at the
     * face-verification dialog, while sell taps are not checked against it.
     */
    private boolean isFaceVerify;// 是否人脸认证通过

    /**
     * Text form of the sum of the four exemption policy amounts computed in checkLogin. It is
     * passed as the weight extra when the face-verification dialog opens FaceProtocolActivity.
     */
    private String faceWalareWeight = "";

    /**
     * 正常用户数据
     */
    private final List dataList = new ArrayList();

    /**
     * VIP用户数据
     */
    private final List jqtDataList = new ArrayList();

    /**
     * View references filled by initIDS from rootView. They stay null until initView has run, so
     * every handler that touches them depends on initView having been called first.
     */
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mTradeState;
    TextView mTradeTime;
    TextView mTradeState_jqt;
    TextView mTradeTime_jqt;
    ExpandableListView listView;
    RelativeLayout relativeKeFu;
    RelativeLayout relativeHangQing;
    RelativeLayout nav_layout;
    TextView unReadmsg_txt;
    View dotView;
    /**
     * One adapter serves both the VIP and the new-page data. It switches its source on isVip at
     * every call, so a change of isVip must be followed by notifyDataSetChanged.
     */
    ExpandListAdapter listAdapter;
    /**
     * Shown when the network check fails or a BusEventErrorData reports an error. It is hidden
     * again whenever a quote arrives, and tapping it opens ErrorNetworkActivity.
     */
    public LinearLayout error_ll;
    LinearLayout layout_expand, layout_content_normal;
    /**
     * Remembers the last dialog built by showFirstTimeUnsignedAgreementDialog, so a second call
     * does not stack another one while the first is still showing.
     */
    HPNormalDialog agreementDialog;

    /**
     * Set in getDialogImageUrl. Its confirm handler dismisses this instance after it opens the
     * mall page for a logged-in user.
     */
    private ShowSplashDialog showSplashDialog;

    /**
     * Last profile from checkLogin, read by checkUserStatusBeforegTranslate and
     * showFirstTimeUnsignedAgreementDialog for the agreement and contract checks. It is null until
     * the first successful response.
     */
    private UserInfo myUserInfo;
    /**
     * Replaced by the list from getUnsignedAgreement. Its size fills the agreement dialog text,
     * and the whole list is passed to UnsignAgreementActivity.
     */
    ArrayList<UnsignedAgreementListModel> unsignedAgreementListModels = new ArrayList<UnsignedAgreementListModel>();

    // 是否是新样式
    private boolean isNewPage = true;
    /**
     * Holds the old/new page switch. It is hidden for VIP users and shown for the new page.
     */
    LinearLayout swich_page_ll;
    LinearLayout mLlContentQuotes;

    /**
     * Holds the quote-stream, lifecycle and account subscriptions. It is cleared on pause and on
     * refresh, set to null on destroy and recreated in onResume.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Must run before any listener is set up in initView. findViewById returns null for an id
     * missing from fra_quotes, and that field then stays null.
     */
    private void initIDS() {
        error_ll = rootView.findViewById(R.id.error_ll);
        mTradeTime_jqt = rootView.findViewById(R.id.tv_trade_time_jqt);
        mTradeState_jqt = rootView.findViewById(R.id.tv_trade_state_jqt);
        layout_expand = rootView.findViewById(R.id.layout_expand);
        layout_content_normal = rootView.findViewById(R.id.layout_content_normal);
        nav_layout = rootView.findViewById(R.id.nav_layout);
        listView = rootView.findViewById(R.id.listview_expandable);
        unReadmsg_txt = rootView.findViewById(R.id.unread_msg_txt);
        dotView = rootView.findViewById(R.id.dot_view_red);
        relativeKeFu = rootView.findViewById(R.id.relative_kefu);
        relativeHangQing = rootView.findViewById(R.id.relative_hangqian);
        mSmartRefreshLayout = rootView.findViewById(R.id.rl_refresh_layout);
        mTradeState = rootView.findViewById(R.id.tv_trade_state);
        mTradeTime = rootView.findViewById(R.id.tv_trade_time);
        swich_page_ll = rootView.findViewById(R.id.swich_page_ll);
        mLlContentQuotes = rootView.findViewById(R.id.li_content_quotes);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_quotes;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before the views are bound, so the first quote is routed to the page the user last
        // chose.
        isNewPage = SharedPreUtil.getInstance().isQuotesNewPage();
        initIDS();

        relativeHangQing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HPPushListActivity.class);
            }
        });
        // Built with parentActivity as its inflation context. Both backing lists start empty, so
        // the list shows nothing until a quote arrives.
        listAdapter = new ExpandListAdapter(parentActivity);
        listView.setAdapter(listAdapter);

        // Returning true consumes group clicks. Each renderer expands every group with
        // expandGroup, and because of this the user can't collapse them by tapping.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Removes the default expand arrow from the group headers.
        listView.setGroupIndicator(null);

        // The customer-service tile stays invisible and its click listener does nothing.
        relativeKeFu.setVisibility(View.INVISIBLE);
        relativeKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Pull-to-refresh restarts the quote feed in the same order onResume uses. Unlike
        // onResume, it also ends the refresh once the connection reports OPENED.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Disposes the running quote subscription first, so only the one added below stays
                // live after the refresh.
                mCompositeDisposable.clear();
                // The connection is dropped before resubscribing. onResume uses the same clear,
                // disconnect and subscribe order.
                RepositoryInjection.provideQuotesRepository().disconnect();
                mCompositeDisposable.add(RepositoryInjection.provideQuotesRepository()
                        .subscribeConnectStateLifecycle()
                        .subscribeWith(new DisposableObserver<LifecycleEvent>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                mCompositeDisposable.add(RepositoryInjection.provideQuotesRepository()
                                        .subscribeCommodityQuotes()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new ComDisposableObserver<CommodityQuotes>(false, false) {
                                            @Override
                                            public void onSuccess(CommodityQuotes commodityQuotes) {
                                                // A quote that arrives shows the feed is working, so
                                                // the offline banner is hidden.
                                                error_ll.setVisibility(View.GONE);
                                                // isStopTrade mirrors !isTrade() of the latest
                                                // quote. For example, isTrade() false sets it to
                                                // true, and later trade taps show the trading-hours
                                                // dialog.
                                                if (commodityQuotes.isTrade()) {
                                                    isStopTrade = false;
                                                } else {
                                                    isStopTrade = true;
                                                }
                                                // VIP wins over the page choice. For a non-VIP user,
                                                // isNewPage is read on every update, so a page
                                                // switch takes effect with the next quote.
                                                if (isVip) {
                                                    showJinQianTongQuotes(commodityQuotes);
                                                } else {
                                                    if (isNewPage) {
                                                        showNewMarketDetail(commodityQuotes);
                                                    } else {
                                                        showQuotes(commodityQuotes);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onHttpError(HttpException ex) {
                                            }
                                        }));
                            }

                            @Override
                            public void onNext(LifecycleEvent lifecycleEvent) {
                                // Once the socket reports OPENED, the spinner closes with success
                                // and this lifecycle observer disposes itself. The quote
                                // subscription added in onStart is a separate disposable and keeps
                                // running.
                                if (lifecycleEvent.getType().equals(LifecycleEvent.Type.OPENED)) {
                                    mSmartRefreshLayout.finishRefresh(true);
                                    dispose();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Lifecycle errors surface only as a toast of the throwable's
                                // message.
                                ToastUtils.showShort(throwable.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
                // The int overload of SmartRefreshLayout.finishRefresh takes a delay in
                // milliseconds. The header therefore also closes on its own after that delay, even
                // if OPENED never arrives.
                refreshLayout.finishRefresh(7676);

            }
        });
        // The offline banner opens ErrorNetworkActivity when tapped.
        error_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ErrorNetworkActivity.class);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Does nothing when no login phone is saved. Otherwise it fetches the profile and, on success,
     * derives userStatus, isVip, isFaceVerify, faceWalareWeight and the visible layout. errorState
     * 40001 is dropped silently, and an unauthorized message clears the login flag.
     */
    public void checkLogin() {
        if (Tools.isEmpty(SharedPreUtil.getInstance().getLoginPhone())) {
            return;
        } else {
            LoginHttpManger.getMyUserInfo(new BaseHttpManger.OnHttpObjectListener() {
                @Override
                public <T> void onResult(int errorState, String errorMsg, T t) {
                    if (errorState == 40001) {
                        return;
                    }
                    // A null errorMsg marks success. The login flag is set before the null-profile
                    // check, so an empty body still counts as logged in.
                    if (errorMsg == null) {
                        SharedPreUtil.getInstance().setLogin(true);
                        UserInfo userInfo = (UserInfo) t;
                        // Stored before the null check, so a null profile clears myUserInfo and
                        // leaves every other field unchanged.
                        myUserInfo = userInfo;
                        if (userInfo == null) {
                            return;
                        }
                        //获取市场类型
                        MyApplication.getInstance().marketType = myUserInfo.getMarketType();
                        // The saved phone is replaced only by a non-empty value, so an empty phone
                        // in the response keeps the old one.
                        if (!ViewUtil.isEmptyString(userInfo.getPhone())) {
                            SharedPreUtil.getInstance().setLoginPhone(userInfo.getPhone());
                        }

                        // Base status, first match wins. A missing or failed real-name check gives
                        // statuse_unAuthoy, otherwise a missing deposit gives statuse_unMoney,
                        // otherwise statuse_power. The two checks further down can still override
                        // it.
                        if (userInfo.haveUnposted() || userInfo.haveFailRealNameAuthentication()) {
                            userStatus = statuse_unAuthoy;
                        } else if (!userInfo.haveEarnestMoney()) {
                            userStatus = statuse_unMoney;
                        } else {
                            userStatus = statuse_power;
                        }
                        isVip = userInfo.isVip();
                        isFaceVerify = userInfo.isFaceVerify();
                        // Adds faceBuy and faceSell, then the sum of authBuy and authSell. For
                        // example, 10, 5, 3 and 2 give 20. BigDecimal keeps the larger scale, so
                        // 1.50, 2, 0 and 0 give 3.50.
                        BigDecimal surplusBigDecimal = userInfo.getDepositDetail().getExemption().getPolicy().getFaceBuy()
                                .add(userInfo.getDepositDetail().getExemption().getPolicy().getFaceSell())
                                .add(userInfo.getDepositDetail().getExemption().getPolicy().getAuthBuy()
                                        .add(userInfo.getDepositDetail().getExemption().getPolicy().getAuthSell())
                                );
                        faceWalareWeight = surplusBigDecimal + "";
                        // For VIP users, the old rows are dropped and the expandable layout is
                        // shown without the page switch until the next quote refills jqtDataList.
                        // For other users, the layout follows isNewPage and the nav bar gets the
                        // standard background.
                        if (isVip) {
                            jqtDataList.clear();
                            listAdapter.notifyDataSetChanged();
                            swich_page_ll.setVisibility(View.GONE);
                            layout_expand.setVisibility(View.VISIBLE);
                            layout_content_normal.setVisibility(View.GONE);
                        } else {
                            if (isNewPage) {
                                swich_page_ll.setVisibility(View.VISIBLE);
                                layout_expand.setVisibility(View.VISIBLE);
                                layout_content_normal.setVisibility(View.GONE);
                            } else {
                                layout_content_normal.setVisibility(View.VISIBLE);
                                layout_expand.setVisibility(View.GONE);
                            }
                            nav_layout.setBackgroundResource(R.mipmap.top_bar_bg);
                        }
                        // A forbidden value of 0 overrides the base status chosen above.
                        if (userInfo.getForbidden() == 0) {
                            userStatus = statuse_forbidden;
                        }
                        // Applied last, so a posted real-name application wins over the forbidden
                        // check. For example, base statuse_power, forbidden 0 and a posted
                        // application end at statuse_wattingAuthon.
                        if (userInfo.havePostedRealNameAuthentication()) {
                            userStatus = statuse_wattingAuthon;
                        }
                        Log.i("t1", "******userStatus******:" + userStatus);

                        // Agreements are fetched only once real-name authentication is done. The
                        // dialog they trigger also needs isSignFinish to be false.
                        if (userInfo.haveRealNameAuthDone()) {
                            getUnsignedAgreement();
                        }
                    } else {
                        // Any other error message leaves the login flag as it was.
                        if (errorMsg.equals("unauthorized")) {
                            SharedPreUtil.getInstance().setLogin(false);
                        }
                    }

                }
            });
        }
    }

    /**
     * Runs each time the tab becomes visible. It refreshes the offline banner and layout from the
     * current flags, reloads the profile, sets the unread dot and requests the pop-up image until
     * one has been shown.
     */
    @Override
    public void onVisible() {
        super.onVisible();

        // The banner reflects the network check at the moment the tab shows. A quote that arrives
        // later hides it again.
        if (!ViewUtil.checkNetWorkIsAvailable(MyApplication.getAppContext())) {
            error_ll.setVisibility(View.VISIBLE);
        } else {
            error_ll.setVisibility(View.GONE);
        }
        // isVip here holds whatever the last profile response set. The VIP list is emptied now and
        // refilled by the next quote.
        if (isVip) {
            jqtDataList.clear();
            listAdapter.notifyDataSetChanged();
        } else {
            if (isNewPage) {
                swich_page_ll.setVisibility(View.VISIBLE);
                layout_expand.setVisibility(View.VISIBLE);
                layout_content_normal.setVisibility(View.GONE);
            } else {
                layout_content_normal.setVisibility(View.VISIBLE);
                layout_expand.setVisibility(View.GONE);
            }
        }

        checkLogin();
        // badge is read from the application object, and any positive count shows the red dot.
        if (MyApplication.getInstance().badge > 0) {
            dotView.setVisibility(View.VISIBLE);
        } else {
            dotView.setVisibility(View.GONE);
        }

        // isShowDialogImage is set once a pop-up has been built, so later visits do not request
        // the image again.
        if (!MyApplication.getInstance().isShowDialogImage) {
            getDialogImageUrl();
        }
    }

    /**
     * 请求协议
     */
    private void getUnsignedAgreement() {
        // On success, the agreements replace the cached list and, if the fragment is still
        // attached, the one-time dialog is offered. On error, the old list stays.
        MyHttpManger.getUnsignedAgreement(new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int errorState, String errorMsg, T t) {
                if (errorMsg == null) {
                    unsignedAgreementListModels = (ArrayList<UnsignedAgreementListModel>) t;
                    if (isAdded()) {
                        showFirstTimeUnsignedAgreementDialog();
                    }
                }
            }
        });
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Subscribe
    public void onEventMainThread(BusEventErrorData event) {
        if (event.isErrorMsg()) {
            error_ll.setVisibility(View.VISIBLE);
        } else {
            error_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Otto subscriber. Any BusEventData shows the unread dot whatever it contains; onVisible
     * resets the dot from the badge count.
     */
    @com.squareup.otto.Subscribe
    public void receiveData(BusEventData itemData) {
        dotView.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same status rules as checkLogin, fetched through the account repository on io
     * and observed on the main thread. Unlike checkLogin, it does not update myUserInfo,
     * isFaceVerify, faceWalareWeight or the login flag.
     */
    private void checkUserAuth() {
        if (Tools.isEmpty(SharedPreUtil.getInstance().getLoginPhone())) {
            return;
        } else {
            Log.i("t1", "******userStatus***22***:");
            mCompositeDisposable.add(RepositoryInjection.provideAccountRepository()
                    .getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ComDisposableObserver<UserInfo>(false, false) {
                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            // A null profile leaves all state unchanged.
                            if (userInfo == null) {
                                return;
                            }
                            // 保存用户手机号码
                            if (!ViewUtil.isEmptyString(userInfo.getPhone())) {
                                SharedPreUtil.getInstance().setLoginPhone(userInfo.getPhone());
                            }

                            if (userInfo.haveUnposted() || userInfo.haveFailRealNameAuthentication()) {
                                userStatus = statuse_unAuthoy;
                            } else if (!userInfo.haveEarnestMoney()) {
                                userStatus = statuse_unMoney;
                            } else {
                                userStatus = statuse_power;
                            }

                            isVip = userInfo.isVip();
                            // Layout rules match checkLogin, except that the nav bar background is
                            // not set here.
                            if (isVip) {
                                jqtDataList.clear();
                                listAdapter.notifyDataSetChanged();
                                swich_page_ll.setVisibility(View.GONE);
                                layout_expand.setVisibility(View.VISIBLE);
                                layout_content_normal.setVisibility(View.GONE);
                            } else {
                                if (isNewPage) {
                                    swich_page_ll.setVisibility(View.VISIBLE);
                                    layout_expand.setVisibility(View.VISIBLE);
                                    layout_content_normal.setVisibility(View.GONE);
                                } else {
                                    layout_content_normal.setVisibility(View.VISIBLE);
                                    layout_expand.setVisibility(View.GONE);
                                }
                            }
                            // Same override order as checkLogin: the forbidden check first, then
                            // the posted real-name application last.
                            if (userInfo.getForbidden() == 0) {
                                userStatus = statuse_forbidden;
                            }
                            if (userInfo.havePostedRealNameAuthentication()) {
                                userStatus = statuse_wattingAuthon;
                            }
                            Log.i("t1", "******userStatus******:" + userStatus);

                        }

                        @Override
                        public void onHttpError(HttpException ex) {
                            Log.i("t1", "******userStatus***err***:");
                        }
                    }));
        }
    }

    /**
     * Registers both buses and restarts the quote feed, and onPause undoes both. The resume/pause
     * pairs must stay balanced, because EventBus throws when the same subscriber registers twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        AppBus.getInstance().register(this);

        // onDestroy sets the container to null, so a fresh one is made here when needed.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Disposes anything left from an earlier resume before the repository is disconnected and
        // resubscribed.
        mCompositeDisposable.clear();
        RepositoryInjection.provideQuotesRepository().disconnect();
        mCompositeDisposable.add(RepositoryInjection.provideQuotesRepository()
                .subscribeConnectStateLifecycle()
                .subscribeWith(new DisposableObserver<LifecycleEvent>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mCompositeDisposable.add(RepositoryInjection.provideQuotesRepository()
                                .subscribeCommodityQuotes()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new ComDisposableObserver<CommodityQuotes>(false, false) {
                                    @Override
                                    public void onSuccess(CommodityQuotes commodityQuotes) {
                                        error_ll.setVisibility(View.GONE);
                                        if (commodityQuotes.isTrade()) {
                                            isStopTrade = false;
                                        } else {
                                            isStopTrade = true;
                                        }
                                        if (isVip) {
                                            showJinQianTongQuotes(commodityQuotes);
                                        } else {
                                            if (isNewPage) {
                                                showNewMarketDetail(commodityQuotes);
                                            } else {
                                                showQuotes(commodityQuotes);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onHttpError(HttpException ex) {
                                    }
                                }));
                    }

                    @Override
                    public void onNext(LifecycleEvent lifecycleEvent) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Clearing disposes the quote, lifecycle and pending account subscriptions, so no render runs
     * while the fragment is paused. The repository's disconnect is not called here; onResume calls
     * it before resubscribing.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        AppBus.getInstance().unregister(this);

        mCompositeDisposable.clear();
    }

    /**
     * Clears before super.onDestroy and sets the field to null; onResume recreates it if the
     * fragment resumes again.
     */
    @Override
    public void onDestroy() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Gates a trade tap, and the first failing check shows its dialog or screen and returns. The
     * order is: login flag, statuse_unAuthoy, statuse_unMoney, statuse_forbidden,
     * statuse_wattingAuthon, unsigned agreements, pending contract, market closed, face check for
     * buys, then a live account-state request. Only an AUTHORIZED account opens clzz with
     * goodName.
     */
    @SuppressWarnings("unchecked")
    private void checkUserStatusBeforegTranslate(final Class clzz, final String goodName, boolean isBuy) {
        // The login screen opens for a result with request code 8 and isComebackActivity true. The
        // same intent is built again for forbidden users and for accounts that are not authorized.
        if (!SharedPreUtil.getInstance().isLogin()) {
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("isComebackActivity", true);
            Intent intent = new Intent();
            intent.setClass(parentActivity, LoginActivity.class);
            intent.putExtras(mBundle);
            parentActivity.startActivityForResult(intent, 8);
            return;
        }
        if (userStatus == statuse_unAuthoy) {
            showDialogRealName(parentActivity);
            return;
        }
        if (userStatus == statuse_unMoney) {
            // launchDialog with false shows the deposit message.
            launchDialog(parentActivity, false);
            return;
        }
        if (userStatus == statuse_forbidden) {
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("isComebackActivity", true);
            Intent intent = new Intent();
            intent.setClass(parentActivity, LoginActivity.class);
            intent.putExtras(mBundle);
            parentActivity.startActivityForResult(intent, 8);
            return;
        }

        if (userStatus == statuse_wattingAuthon) {
            MiddleGoldsShowDialog.launchDialog(parentActivity);
            return;
        }

        // Reachable only with a cached profile. The dialog text counts
        // unsignedAgreementListModels, and confirming passes the list, index 0, goodName and the
        // target class name to UnsignAgreementActivity.
        if (myUserInfo != null && myUserInfo.haveRealNameAuthDone() && !myUserInfo.isSignFinish()) {//需要签署协议
            HPNormalDialog signAgreementDialog = new HPNormalDialog(parentActivity, new HPNormalDialog.OnHPNormalDialogListener() {
                @Override
                public void onSure() {
                    Intent intent = new Intent();
                    intent.putExtra("BUNDLE_DATA_KEY_UNSIGN_AGREEMENT_INDEX", 0);
                    intent.putParcelableArrayListExtra("BUNDLE_DATA_KEY_UNSIGN_AGREEMENT", unsignedAgreementListModels);
                    intent.putExtra("goodName", goodName);
                    intent.putExtra("BUNDLE_DATA_KEY_CLASS_NAME", clzz.getName());
                    intent.setClass(parentActivity, UnsignAgreementActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDimiss() {

                }
            });
            signAgreementDialog.show();
            signAgreementDialog.noDimiss();
            signAgreementDialog.setDialogMsgBtn("协议更新提示", "去阅读", "暂不阅读",
                    "您有" + unsignedAgreementListModels.size() + "份协议已更新，请阅读并同意，否则将影响到您的正常业务！");

            return;
        }

        // Any non-zero getContractFinish value is handed to MainActivity's contract dialog. When
        // the host is not MainActivity, this check is skipped.
        if (myUserInfo != null && myUserInfo.getContractFinish() != 0 && (parentActivity instanceof MainActivity)) {//需要确认合同
            ((MainActivity) parentActivity).showContractConfirmDialog(myUserInfo.getContractFinish());
            return;
        }

        // isStopTrade comes from the latest quote, and it is true before any quote has arrived.
        if (isStopTrade) {
            showStopTradeMsg(parentActivity);
            return;
        }

        // Only buys need face verification; sales pass even with isFaceVerify false. Confirming
        // carries faceWalareWeight to FaceProtocolActivity.
        if (isBuy && !isFaceVerify) {
            HPDialog dialog = new HPDialog(parentActivity, new HPDialog.OnSingleTitleDialogListener() {
                @Override
                public void onSure() {
                    Intent intent = new Intent(parentActivity, FaceProtocolActivity.class);
                    intent.putExtra("weight", faceWalareWeight);
                    startActivity(intent);
                }

                @Override
                public void onDimiss() {

                }
            });
            dialog.show();
            dialog.noDimiss();
            dialog.setDialogMsgBtn("温馨提醒", "去认证", "取消", "未进行人脸认证,请人脸认证后再进行卖料！");
            return;
        }

        // The saved phone is checked again, and with none the tap ends silently. The account state
        // is fetched fresh on every tap rather than cached.
        if (!Tools.isEmpty(SharedPreUtil.getInstance().getLoginPhone())) {
            mCompositeDisposable.add(RepositoryInjection.provideAccountRepository()
                    .getAccountInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ComDisposableObserver<AccountInfo>() {
                        @Override
                        public void onSuccess(AccountInfo accountInfo) {
                            if (accountInfo == null) {
                                return;
                            }
                            // 判断账户状态
                            if (AccountState.AUTHORIZED.equals(accountInfo.getAccountState())) {
                                Intent intent = new Intent(parentActivity, clzz);
                                intent.putExtra("goodName", goodName);
                                startActivity(intent);
                            } else {
                                Bundle mBundle = new Bundle();
                                mBundle.putBoolean("isComebackActivity", true);
                                Intent intent = new Intent();
                                intent.setClass(parentActivity, LoginActivity.class);
                                intent.putExtras(mBundle);
                                parentActivity.startActivityForResult(intent, 8);
                            }
                        }

                        @Override
                        public void onHttpError(HttpException ex) {
                        }
                    }));
        }
    }

    /**
     * 显示一次性协议更新弹窗
     */
    private void showFirstTimeUnsignedAgreementDialog() {
        // Needs a cached profile that has not signed yet and at least one agreement; otherwise
        // nothing is shown.
        if (myUserInfo != null && !myUserInfo.isSignFinish() && unsignedAgreementListModels.size() > 0) {
            // A dialog still on screen from an earlier call blocks a second one, since onVisible
            // can reach this on every visit.
            if (agreementDialog != null && agreementDialog.isShowing()) {
                return;
            }
            HPNormalDialog signAgreementDialog = new HPNormalDialog(parentActivity, new HPNormalDialog.OnHPNormalDialogListener() {
                @Override
                public void onSure() {
                    Intent intent = new Intent();
                    intent.putExtra("BUNDLE_DATA_KEY_UNSIGN_AGREEMENT_INDEX", 0);
                    intent.putParcelableArrayListExtra("BUNDLE_DATA_KEY_UNSIGN_AGREEMENT", unsignedAgreementListModels);
                    // Unlike the trade gate, this passes MainActivity as the class name and no
                    // goodName.
                    intent.putExtra("BUNDLE_DATA_KEY_CLASS_NAME", MainActivity.class.getName());
                    intent.setClass(parentActivity, UnsignAgreementActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDimiss() {
                }
            });
            signAgreementDialog.show();
            signAgreementDialog.noDimiss();
            signAgreementDialog.setDialogMsgBtn("协议更新提示", "去阅读", "暂不阅读",
                    "您有" + unsignedAgreementListModels.size() + "份协议已更新，请阅读并同意，否则将影响到您的正常业务！");
            // Kept so that the showing check above can see this dialog on the next call.
            agreementDialog = signAgreementDialog;

        }
    }

    /**
     * Serves two shapes from one adapter, chosen by isVip at each call. VIP groups are
     * CommodityQuoteVO lists from jqtDataList. Non-VIP groups come from dataList, where group 1
     * holds left/right maps and the others hold CommodityQuoteVO lists.
     */
    class ExpandListAdapter extends BaseExpandableListAdapter {

        /**
         * View type ids. BaseExpandableListAdapter requires each returned type to be below the
         * matching type count.
         */
        private static final int GROUP_TYPE_UNKNOW = 0;
        private static final int GROUP_TYPE_1 = 1;
        private static final int GROUP_TYPE_2 = 2;
        private static final int CHILD_TYPE_UNKNOW = 0;
        private static final int CHILD_TYPE_1 = 1;
        private static final int CHILD_TYPE_2 = 2;

        Context context;

        public ExpandListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getChildTypeCount() {
            if (!isVip) {
                return 10;
            }
            return 20;
        }

        @Override
        public int getGroupTypeCount() {
            if (!isVip) {
                return 4;
            }
            return 10;
        }

        @Override
        public int getGroupType(int groupPosition) {
            if (!isVip) {
                if (groupPosition == 1) {
                    return GROUP_TYPE_1;
                }
                return GROUP_TYPE_2;
            }
            return super.getGroupType(groupPosition);
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            if (!isVip) {
                if (groupPosition == 1) {
                    return CHILD_TYPE_1;
                }
                return CHILD_TYPE_2;
            }
            return super.getChildType(groupPosition, childPosition);
        }

        @Override
        public int getGroupCount() {
            return isVip ? jqtDataList.size() : dataList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return isVip ? ((List) jqtDataList.get(groupPosition)).size() : ((List) dataList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return isVip ? jqtDataList.get(groupPosition) : dataList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (isVip) {
                return ((List<CommodityQuoteVO>) jqtDataList.get(groupPosition)).get(childPosition);
            } else {
                // 第1组存放的是左右成对的Map，其余组存放CommodityQuoteVO
                List dataListChild = (List) dataList.get(groupPosition);
                if (groupPosition == 1) {
                    return (Map<String, CommodityQuoteVO>) dataListChild.get(childPosition);
                } else {
                    return (CommodityQuoteVO) dataListChild.get(childPosition);
                }
            }
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            List list;
            if (isVip) {
                list = (List<CommodityQuoteVO>) jqtDataList.get(groupPosition);
                // A new holder is made on each call, and a recycled view replaces it with the
                // holder stored under tag_market_cell_jqt.
                ViewHolder holder = new ViewHolder();
                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.jin_qian_tong_price_headerview, parent, false);
                    holder.tv_section_title = convertView.findViewById(R.id.header_title);
                    // The holder is stored under a resource-id tag, and the recycle branch must
                    // read it back with the same key.
                    convertView.setTag(R.id.tag_market_cell_jqt, holder);
                } else {
                    holder = (ViewHolder) convertView.getTag(R.id.tag_market_cell_jqt);
                }
                if (list.size() > 0) {
                    CommodityQuoteVO quoteVO = ((List<CommodityQuoteVO>) (list)).get(0);
                    holder.tv_section_title.setText(quoteVO.pricePlace);
                } else {
                    holder.tv_section_title.setText("--");
                }
            } else {
                list = (List) dataList.get(groupPosition);
                if (getGroupType(groupPosition) == GROUP_TYPE_1) {
                    ViewHolderTwo holder = null;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(context)
                                .inflate(R.layout.listview_market_price_headerview, parent, false);
                        holder = new ViewHolderTwo();
                        holder.tv_section_title = convertView.findViewById(R.id.header_title);
                        holder.cell_gap_view = convertView.findViewById(R.id.cell_gap_view);
                        convertView.setTag(R.id.tag_market_cell_one, holder);
                    } else {
                        holder = (ViewHolderTwo) convertView.getTag(R.id.tag_market_cell_one);
                    }
                    holder.tv_section_title.setText("旧料回收");
                } else {
                    ViewHolderOne holder = null;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(context)
                                .inflate(R.layout.listview_market_price_headerview, parent, false);
                        holder = new ViewHolderOne();
                        holder.tv_section_title = convertView.findViewById(R.id.header_title);
                        holder.cell_gap_view = convertView.findViewById(R.id.cell_gap_view);
                        convertView.setTag(R.id.tag_market_cell_two, holder);
                    } else {
                        holder = (ViewHolderOne) convertView.getTag(R.id.tag_market_cell_two);
                    }
                    CommodityQuoteVO quoteVO = ((List<CommodityQuoteVO>) list).get(0);
                    holder.tv_section_title.setText(quoteVO.pricePlace);
                    // No gap above the first group; every later header gets one.
                    if (groupPosition == 0) {
                        holder.cell_gap_view.setVisibility(View.GONE);
                    } else {
                        holder.cell_gap_view.setVisibility(View.VISIBLE);
                    }
                }
            }

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            List list;
            if (isVip) {
                list = (List<CommodityQuoteVO>) jqtDataList.get(groupPosition);
                ViewHolder holder = new ViewHolder();
                final CommodityQuoteVO quoteVO = ((List<CommodityQuoteVO>) list).get(childPosition);
                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.jin_qian_tong_price_cell, parent, false);
                    holder.tv_row_Title = convertView.findViewById(R.id.tv_title);
                    holder.tv_row_high_low = convertView.findViewById(R.id.tv_high_low);
                    holder.huigouPrice = convertView.findViewById(R.id.tv_huigou);
                    holder.xiaoshouPrice = convertView.findViewById(R.id.tv_xiaoshou);
                    convertView.setTag(R.id.tag_market_cell_jqt, holder);
                } else {
                    holder = (ViewHolder) convertView.getTag(R.id.tag_market_cell_jqt);
                }
                holder.tv_row_Title.setText(quoteVO.getCommodityQuote().getName());
                // Both prices go through Tools.getDouble2. Only the buy-back colour follows its
                // direction; the sale price colour is never set on VIP rows.
                holder.huigouPrice.setText(Tools.getDouble2(quoteVO.getCommodityQuote().getHuigou()) + "");
                holder.xiaoshouPrice.setText(Tools.getDouble2(quoteVO.getCommodityQuote().getXiaoshou()) + "");
                if (!quoteVO.getCommodityQuote().isHuigouUp()) {
                    holder.huigouPrice.setTextColor(parentActivity.getResources()
                            .getColor(R.color.textColorDown));
                } else {
                    holder.huigouPrice.setTextColor(parentActivity.getResources()
                            .getColor(R.color.textColorUp));
                }
                // Even rows are white and odd rows grey; for example, child 3 gets the grey
                // background.
                if (childPosition % 2 == 0) {
                    convertView.setBackgroundColor(parentActivity.getResources().getColor(R.color.white));
                } else {
                    convertView.setBackgroundColor(parentActivity.getResources()
                            .getColor(R.color.bg_gray_F2F2F2));
                }
                String high_low = "高" + Tools.getDouble2(quoteVO.getCommodityQuote().getHigh()) +
                        " | 低" + Tools.getDouble2(quoteVO.getCommodityQuote().getLow());
                holder.tv_row_high_low.setText(high_low);
            } else {
                list = (List) dataList.get(groupPosition);
                if (getChildType(groupPosition, childPosition) == CHILD_TYPE_1) {
                    ViewHolderTwo holder = null;
                    if (convertView == null) {
                        holder = new ViewHolderTwo();
                        convertView = LayoutInflater.from(context)
                                .inflate(R.layout.listview_market_price_cell_two, parent, false);
                        holder.tv_left_title = convertView.findViewById(R.id.tv_left_title);
                        holder.tv_left_huigou = convertView.findViewById(R.id.tv_left_huigou);
                        holder.tv_right_huigou = convertView.findViewById(R.id.tv_right_huigou);
                        holder.tv_right_title = convertView.findViewById(R.id.tv_right_title);
                        holder.section_layout = convertView.findViewById(R.id.section_layout);
                        convertView.setTag(R.id.tag_market_cell_two, holder);
                    } else {
                        holder = (ViewHolderTwo) convertView.getTag(R.id.tag_market_cell_two);
                    }
                    // Each child is a map with the keys left and right, filled by
                    // showNewMarketDetail.
                    Map<String, CommodityQuoteVO> map = (Map<String, CommodityQuoteVO>) list.get(childPosition);
                    CommodityQuoteVO quoteVO_left = map.get("left");
                    CommodityQuoteVO quoteVO_right = map.get("right");
                    // showNewMarketDetail keeps only pairs with both sides, so this early return
                    // does not occur for its data.
                    if (quoteVO_left == null || quoteVO_right == null) {
                        return convertView;
                    }
                    String leftName = quoteVO_left.getCommodityQuote().getName();
                    holder.tv_left_title.setText(leftName);

                    // Names containing 白银 get three decimals and other names two. For example,
                    // 5.1234 shows as 5.123 for silver and as 5.12 otherwise.
                    if (leftName.contains("白银")) {
                        String huigou = String.format("%.3f", quoteVO_left.getCommodityQuote().getHuigou());
                        holder.tv_left_huigou.setText(huigou);
                    } else {
                        String huigou = String.format("%.2f", quoteVO_left.getCommodityQuote().getHuigou());
                        holder.tv_left_huigou.setText(huigou);
                    }

                    String rightName = quoteVO_right.getCommodityQuote().getName();
                    holder.tv_right_title.setText(rightName);

                    if (rightName.contains("白银")) {
                        String huigou = String.format("%.3f", quoteVO_right.getCommodityQuote().getHuigou());
                        holder.tv_right_huigou.setText(huigou);
                    } else {
                        String huigou = String.format("%.2f", quoteVO_right.getCommodityQuote().getHuigou());
                        holder.tv_right_huigou.setText(huigou);
                    }

                    // Each side is coloured by its own buy-back direction.
                    if (!quoteVO_left.getCommodityQuote().isHuigouUp()) {
                        holder.tv_left_huigou.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorDown));
                    } else {
                        holder.tv_left_huigou.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorUp));
                    }
                    if (!quoteVO_right.getCommodityQuote().isHuigouUp()) {
                        holder.tv_right_huigou.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorDown));
                    } else {
                        holder.tv_right_huigou.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorUp));
                    }

                    // The section header shows only above the first pair.
                    if (childPosition == 0) {
                        holder.section_layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.section_layout.setVisibility(View.GONE);
                    }
                } else {
                    ViewHolderOne holder = null;
                    if (convertView == null) {
                        holder = new ViewHolderOne();
                        convertView = LayoutInflater.from(context)
                                .inflate(R.layout.listview_market_price_cell_one, parent, false);
                        holder.tv_row_Title = convertView.findViewById(R.id.tv_title);
                        holder.huigouPrice = convertView.findViewById(R.id.tv_huigou);
                        holder.xiaoshouPrice = convertView.findViewById(R.id.tv_xiaoshou);
                        holder.section_layout = convertView.findViewById(R.id.section_layout);
                        holder.iv_sale = convertView.findViewById(R.id.iv_sale);
                        holder.iv_buy = convertView.findViewById(R.id.iv_buy);
                        holder.buy_ll = convertView.findViewById(R.id.buy_ll);
                        holder.sale_ll = convertView.findViewById(R.id.sale_ll);
                        holder.iv_sell = convertView.findViewById(R.id.iv_sell);
                        holder.high_low = convertView.findViewById(R.id.tv_high_low);
                        holder.high = convertView.findViewById(R.id.high);
                        holder.low = convertView.findViewById(R.id.low);
                        convertView.setTag(R.id.tag_market_cell_one, holder);
                    } else {
                        holder = (ViewHolderOne) convertView.getTag(R.id.tag_market_cell_one);
                    }
                    // Read after the holder is resolved, and every price and control bound below
                    // comes from this quote.
                    final CommodityQuoteVO quoteVO = ((List<CommodityQuoteVO>) list).get(childPosition);
                    holder.tv_row_Title.setText(quoteVO.getCommodityQuote().getName());

                    // Buy-back and sale prices are coloured by their own direction flags.
                    if (!quoteVO.getCommodityQuote().isHuigouUp()) {
                        holder.huigouPrice.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorDown));
                    } else {
                        holder.huigouPrice.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorUp));
                    }
                    if (!quoteVO.getCommodityQuote().isXiaoshouUp()) {
                        holder.xiaoshouPrice.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorDown));
                    } else {
                        holder.xiaoshouPrice.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorUp));
                    }

                    String productName = quoteVO.getCommodityQuote().getName();
                    double highPrice = quoteVO.getCommodityQuote().getHigh();
                    double lowPrice = quoteVO.getCommodityQuote().getLow();
                    // Silver rows always show high and low with three decimals; for example, 5.1
                    // shows as 5.100.
                    if (productName.contains("白银")) {
                        holder.high.setText(String.format("%.3f", highPrice));
                        holder.low.setText(String.format("%.3f", lowPrice));
                        // The buy-back rows ("回购价格") get three decimals. Otherwise String.valueOf
                        // prints the raw double, e.g. 5.1 as "5.1" and 5.12345 as "5.12345".
                        if (quoteVO.pricePlace.equals("回购价格")) {
                            holder.huigouPrice.setText(String.format("%.3f", quoteVO.getCommodityQuote().getHuigou()));
                            holder.xiaoshouPrice.setText(String.format("%.3f", quoteVO.getCommodityQuote().getXiaoshou()));

                        } else {
                            holder.huigouPrice.setText(String.valueOf(quoteVO.getCommodityQuote().getHuigou()));
                            holder.xiaoshouPrice.setText(String.valueOf(quoteVO.getCommodityQuote().getXiaoshou()));
                        }
                    } else {
                        // Other metals show all four prices with two decimals; for example,
                        // 401.256 shows as 401.26.
                        holder.huigouPrice.setText(String.format("%.2f", quoteVO.getCommodityQuote().getHuigou()));
                        holder.xiaoshouPrice.setText(String.format("%.2f", quoteVO.getCommodityQuote().getXiaoshou()));
                        holder.high.setText(String.format("%.2f", highPrice));
                        holder.low.setText(String.format("%.2f", lowPrice));
                    }

                    // High and low follow the buy-back direction, not a flag of their own.
                    if (!quoteVO.getCommodityQuote().isHuigouUp()) {
                        holder.high.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorDown));
                        holder.low.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorDown));
                    } else {
                        holder.high.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorUp));
                        holder.low.setTextColor(parentActivity.getResources()
                                .getColor(R.color.textColorUp));
                    }

                    // The section header and the active sell image appear only on the first row of
                    // a group; later rows get the unselected sell image.
                    if (childPosition == 0) {
                        holder.section_layout.setVisibility(View.VISIBLE);
                        holder.iv_sale.setImageResource(R.mipmap.btn_sell_nor);
                    } else {
                        holder.section_layout.setVisibility(View.GONE);
                        holder.iv_sale.setImageResource(R.mipmap.btn_sell_nor_unselected);
                    }

                    // The last group never shows the header. With three groups, row 0 of group 2
                    // first sets it visible above and then hides it here.
                    if (groupPosition == dataList.size() - 1) {
                        holder.section_layout.setVisibility(View.GONE);
                    }

                    // Group 0 (the buy-back group) shows the sale container, the sell image and
                    // high/low. Other groups show only the buy container and hide the header, so
                    // only row 0 of group 0 keeps the section header.
                    if (groupPosition == 0) {
                        holder.sale_ll.setVisibility(View.VISIBLE);
                        holder.buy_ll.setVisibility(View.GONE);
                        holder.iv_sale.setVisibility(View.VISIBLE);
                        holder.iv_buy.setVisibility(View.GONE);
                        holder.high_low.setVisibility(View.VISIBLE);
                    } else {
                        holder.sale_ll.setVisibility(View.GONE);
                        holder.buy_ll.setVisibility(View.VISIBLE);
                        holder.iv_sale.setVisibility(View.GONE);
                        holder.iv_buy.setVisibility(View.GONE);
                        holder.high_low.setVisibility(View.GONE);
                        holder.section_layout.setVisibility(View.GONE);
                    }

                    // Listeners are replaced on every bind, so a recycled view acts on its current
                    // quote. Only the first row of a group reaches the gate, with the commodity
                    // alias as goodName.
                    holder.sale_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (childPosition == 0) {
                                checkUserStatusBeforegTranslate(TransactionSaleActivity.class,
                                        quoteVO.getCommodityQuote().getCommodityKey().alias(), false);
                            }
                        }
                    });
                    final String pricePlace = quoteVO.pricePlace;
                    final String name = quoteVO.getCommodityQuote().getName();
                    boolean canSell = false;
                    // The sell icon appears only on 回购价格 rows, and it is yellow and active only
                    // for the row named 黄金. For example, the 白银 row shows a grey icon whose tap
                    // does nothing.
                    if (pricePlace.equals("回购价格")) {
                        holder.iv_sell.setVisibility(View.VISIBLE);
                        canSell = name.equals("黄金");
                        holder.iv_sell.setImageResource(canSell ? R.drawable.ic_sell_yellow : R.drawable.ic_sell_gray);
                    } else {
                        holder.iv_sell.setVisibility(View.GONE);
                    }
                    // Copied to a final local so the listener captures this bind's value.
                    final boolean finalCanSell = canSell;
                    holder.iv_sell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finalCanSell) {
                                checkUserStatusBeforegTranslate(TransactionSaleActivity.class,
                                        quoteVO.getCommodityQuote().getCommodityKey().alias(), false);
                            }
                        }
                    });
                }
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Used for both VIP headers and rows, so a holder built for a header leaves its row fields
         * null.
         */
        private class ViewHolder {//VIP用户的数据适配
            TextView tv_section_title;
            TextView tv_row_Title;
            TextView huigouPrice;
            TextView tv_row_high_low;
            TextView xiaoshouPrice;
        }

        /**
         * Used for non-VIP full-quote rows and, with only the title and gap view filled, for the
         * non-VIP headers other than group 1.
         */
        private class ViewHolderOne {//普通用户的数据适配
            TextView tv_section_title;
            TextView tv_row_Title;
            TextView huigouPrice;
            TextView xiaoshouPrice;
            LinearLayout section_layout;
            ImageView iv_sale;
            ImageView iv_buy;
            LinearLayout buy_ll;
            LinearLayout sale_ll;
            ImageView iv_sell;
            LinearLayout high_low;
            TextView high;
            TextView low;
            View cell_gap_view;
        }

        /**
         * Holder for the paired old-material rows, and also for the group 1 header, which fills
         * only the title and gap view.
         */
        private class ViewHolderTwo {
            TextView tv_section_title;
            TextView tv_left_title;
            TextView tv_left_huigou;
            TextView tv_right_huigou;
            TextView tv_right_title;
            LinearLayout section_layout;
            View cell_gap_view;
        }


    }

    /**
     * VIP用户行情
     */
    private void showJinQianTongQuotes(CommodityQuotes commodityQuote) {
        // Empties the VIP list and notifies at once, then rebuilds six groups from the quote:
        // reference prices, old gold, silver, platinum and palladium, and SGE.
        jqtDataList.clear();
        listAdapter.notifyDataSetChanged();

        // Each metal's 9999 or 9996 key goes to the reference group as 参考价格, and its other keys go
        // to that metal's old-material group. The groups are added later in a fixed order that
        // puts silver before platinum.
        List jqt_999 = new ArrayList();//参考价格数据
        List hj_999 = new ArrayList();//黄金旧料
        List bj_999 = new ArrayList();//铂金旧料
        List bba_999 = new ArrayList();//钯金旧料
        List bby_999 = new ArrayList();//白银旧料
        List sgh = new ArrayList();
        //黄金
        double huangjin9999Huigou = 0;//保存黄金9999的回购价
        // huangjin9999Huigou holds the huangjin9999 buy-back price; 0 means none was seen yet.
        List<CommodityQuoteVO> hjVOl999 = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_HUANG_JIN));
        for (CommodityQuoteVO vo : hjVOl999) {
            if ("huangjin9999".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                vo.pricePlace = "参考价格";
                huangjin9999Huigou = vo.getCommodityQuote().getHuigou();
                jqt_999.add(vo);
            } else {
                vo.pricePlace = "黄金旧料";
                hj_999.add(vo);
            }
        }
        //取9999的回购价乘以系数得到
        for (CommodityQuoteVO vo : hjVOl999) {
            if ("huangjin999jt".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                vo.getCommodityQuote().setName("金条999");
                // With no huangjin9999 quote, huangjin9999Huigou stays 0 and both derived prices
                // keep the server value.
                if (huangjin9999Huigou != 0) {
                    vo.getCommodityQuote().setHuigou(huangjin9999Huigou * 0.999d);
                }
            }
            if ("huangjin999ss".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                if (huangjin9999Huigou != 0) {
                    vo.getCommodityQuote().setHuigou(huangjin9999Huigou * 0.998d);
                }
            }
        }

        // 白银
        List<CommodityQuoteVO> baiYinsss = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BAI_YIN));
        for (CommodityQuoteVO vo : baiYinsss) {
            if ("baiyin9999".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                vo.getCommodityQuote().setName("银板9999");
                vo.pricePlace = "参考价格";
                jqt_999.add(vo);
            } else {
                vo.pricePlace = "白银旧料";
                bby_999.add(vo);
            }
        }
        // 铂金
        List<CommodityQuoteVO> boJinsss = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BO_JIN));
        for (CommodityQuoteVO vo : boJinsss) {
            if ("bojin9996".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                vo.getCommodityQuote().setName("铂金9996");
                vo.pricePlace = "参考价格";
                jqt_999.add(vo);
            } else {
                vo.pricePlace = "铂金旧料";
                bj_999.add(vo);
            }
        }
        // 钯金
        List<CommodityQuoteVO> baJinsss = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BA_JIN));
        for (CommodityQuoteVO vo : baJinsss) {
            if ("bajin9996".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                vo.getCommodityQuote().setName("钯板9996");
                vo.pricePlace = "参考价格";
                jqt_999.add(vo);
            } else {
                vo.pricePlace = "钯金旧料";
                bba_999.add(vo);
            }
        }
        // 上金所
        List<CommodityQuoteVO> sgh1 = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.SGE));
        for (CommodityQuoteVO vo : sgh1) {
            vo.pricePlace = "上金所";
            sgh.add(vo);
        }
        // The group order here sets the header order. An empty group still appears, with -- as its
        // header.
        jqtDataList.add(jqt_999);
        jqtDataList.add(hj_999);
        jqtDataList.add(bby_999);
        jqtDataList.add(bj_999);
        jqtDataList.add(bba_999);
        jqtDataList.add(sgh);
        listAdapter.notifyDataSetChanged();
        // Every group is expanded after the notify so the new rows are visible; onGroupClick stops
        // them from being collapsed.
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        // Writes the inverse of isTrade to a static flag on MyApplication, then updates the VIP
        // time and state views.
        MyApplication.isStopTrace = !commodityQuote.isTrade();
        showTradeTimeState_jqt(commodityQuote.getTime(), commodityQuote.isTrade());
    }

    /*
     * 存放多个Item的listView的Adapter
     * 多个listView存在于需要展示商品详情的地方。
     */
    private class BigItem {
        /**
         * Handed to FormListViewAdapter by setAdapterData. showQuotes later clears and refills
         * this same list and then notifies, instead of building a new adapter.
         */
        public List<CommodityQuoteVO> mList;
        //View
        public LinearLayout mView;
        //Listview
        public NoScrollListView mListView;
        //Adapter
        public FormListViewAdapter mAdapter;

        //构造函数
        public BigItem(String cTitle) {
            // Counts instances since the last clearBigItems, and the first one hides its starting
            // divider. For example, addBigItem(黄金) is number 1 and loses the divider, while 铂金 as
            // number 2 keeps it.
            mBigItemCount++;
            // 第一条隐藏起始分隔线
            if (mBigItemCount == 1) {
                // Inflated with a null parent, so the root's layout attributes are ignored and the
                // container's defaults apply. Each item is appended to mLlContentQuotes in
                // creation order.
                mView = (LinearLayout) LayoutInflater.from(parentActivity).inflate(R.layout.fra_quotes_big_list_item, null);
                mView.findViewById(R.id.line_beginning_end).setVisibility(View.GONE);
                //设置Title
                ((TextView) mView.findViewById(R.id.tv_quotes_type)).setText(cTitle);
                mLlContentQuotes.addView(mView);
                mListView = mView.findViewById(R.id.lv_quotes);
            } else {
                mView = (LinearLayout) LayoutInflater.from(parentActivity).inflate(R.layout.fra_quotes_big_list_item, null);
                mLlContentQuotes.addView(mView);
                //设置Title
                ((TextView) mView.findViewById(R.id.tv_quotes_type)).setText(cTitle);
                mListView = mView.findViewById(R.id.lv_quotes);
            }
            mView.findViewById(R.id.linear_hangqing).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Removes the item's view from the container and drops its references. The item must not
         * be reused afterwards, since setAdapterData would reach a null mListView.
         */
        public void Delete() {
            mLlContentQuotes.removeView(mView);
            mListView = null;
            mList = null;
            mAdapter = null;
            mView = null;
        }

        /**
         * Stores lData as mList and attaches a new adapter whose taps lead to the trade gate. A 回购
         * tap opens the sale screen only for rows whose pricePlace is one of the four metal
         * titles, so 上金所 rows do nothing. A 销售 tap opens the buy screen only for the four listed
         * aliases, with isBuy true. VIP users get a not-available toast instead.
         */
        public void setAdapterData(List<CommodityQuoteVO> lData) {
            mAdapter = new FormListViewAdapter(parentActivity, mList = lData, new FormListViewAdapter.OnGoodItemClickListener() {
                @Override
                public void onItemClick(int position, String fuNameClickWho, CommodityQuoteVO kVO) {
                    if (fuNameClickWho.equals("回购")) {
                        if (isVip) {
                            ViewUtil.showToast(parentActivity, "此功能不可用！");
                            return;
                        }
                        Log.i("t1", "name:" + kVO.getCommodityQuote().getCommodityKey().alias() + "   " + kVO.getCommodityQuote().getName() + "  " + kVO.getCommodityQuote().getCommodityKey());
                        String pricePlace = kVO.pricePlace;
                        if (pricePlace.equals("黄金") || pricePlace.equals("铂金") ||
                                pricePlace.equals("钯金") || pricePlace.equals("白银")) {
                            checkUserStatusBeforegTranslate(TransactionSaleActivity.class, kVO.getCommodityQuote().getCommodityKey().alias(), false);
                        }
                    } else if (fuNameClickWho.equals("销售")) {
                        if (isVip) {
                            ViewUtil.showToast(parentActivity, "此功能不可用！");
                            return;
                        }
                        String name = kVO.getCommodityQuote().getCommodityKey().alias();
                        if (name.equals("黄金9999") || name.equals("铂金9996") || name.equals("白银9999") || name.equals("钯金9996")) {
                            checkUserStatusBeforegTranslate(TransactionBuyActivity.class, name, true);
                        }
                    }
                }
            });
            //设置Adapter
            mListView.setAdapter(mAdapter);
        }
    }

    /*
     *大Item列表
     */
    private List<BigItem> mBigItems = new ArrayList<>();
    //用于记录ITEM数量
    private int mBigItemCount = 0;
    //用于控制是否第一次配置adapter，第一次的设置adapter与第二次之后的设置adapter修改ListView的方法不同
    private boolean mIsFirstSetAdapter = true;

    /*
     *生成指定text的ItemList
     */
    private BigItem addBigItem(String cTitle) {
        // Item order equals call order, which showQuotes relies on when it indexes mBigItems 0 to
        // 4.
        BigItem ret = new BigItem(cTitle);
        mBigItems.add(ret);
        return ret;
    }

    /*
     *释放所有BigItemList，并把计数器设置为零
     */
    private void clearBigItems() {
        //释放所有列表缓存资源
        for (BigItem bigItem : mBigItems) {
            // The counter is also reset, so the next item created hides its divider again.
            bigItem.Delete();
        }
        mBigItems.clear();
        mBigItemCount = 0;
    }

    /*
     *刷新BigItem数据
     */
    private void notifyDataSetChangedBigItems() {
        // Each item must already have had setAdapterData called, or mAdapter is null here.
        for (BigItem bigItem : mBigItems) {
            bigItem.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 老页面
     */
    private void showQuotes(CommodityQuotes commodityQuote) {
        // 显示列表数据
        if (mIsFirstSetAdapter) {
            // The first call builds five items titled 黄金, 铂金, 钯金, 白银 and 上金所 and gives each a
            // fresh list. Later calls keep the items and refill their lists in place.
            mIsFirstSetAdapter = false;
            {
                addBigItem("黄金");
                addBigItem("铂金");
                addBigItem("钯金");
                addBigItem("白银");
                addBigItem("上金所");


                // Each metal's entries are tagged with the item title as pricePlace, and the tap
                // handler in setAdapterData tests pricePlace against these titles.
                List<CommodityQuoteVO> jinBaos = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_HUANG_JIN));
                List<CommodityQuoteVO> jb_hjs = new ArrayList<>();
                for (CommodityQuoteVO jin : jinBaos) {
                    jin.pricePlace = "黄金";
                    jb_hjs.add(jin);
                }
                List<CommodityQuoteVO> bJins = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BO_JIN));
                List<CommodityQuoteVO> jb_bjs = new ArrayList<>();
                for (CommodityQuoteVO jin : bJins) {
                    jin.pricePlace = "铂金";
                    jb_bjs.add(jin);
                }
                List<CommodityQuoteVO> bABaos = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BA_JIN));
                List<CommodityQuoteVO> jb_biJs = new ArrayList<>();
                for (CommodityQuoteVO jin : bABaos) {
                    jin.pricePlace = "钯金";
                    jb_biJs.add(jin);
                }
                List<CommodityQuoteVO> bAYins = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BAI_YIN));
                List<CommodityQuoteVO> jb_bba = new ArrayList<>();
                for (CommodityQuoteVO jin : bAYins) {
                    jin.pricePlace = "白银";
                    jb_bba.add(jin);
                }
                List<CommodityQuoteVO> sGes = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.SGE));
                List<CommodityQuoteVO> jb_SGe = new ArrayList<>();
                for (CommodityQuoteVO jin : sGes) {
                    jin.pricePlace = "上金所";
                    jb_SGe.add(jin);
                }
                // Indices 0 to 4 match the addBigItem order above.
                mBigItems.get(0).setAdapterData(jb_hjs);
                mBigItems.get(1).setAdapterData(jb_bjs);
                mBigItems.get(2).setAdapterData(jb_biJs);
                mBigItems.get(3).setAdapterData(jb_bba);
                mBigItems.get(4).setAdapterData(jb_SGe);
            }
        } else {
            //清空旧数据，刷新交给Adapter维护
            for (BigItem bigItem : mBigItems) {
                // Old rows are removed from every item first, so a metal missing from this update
                // shows as an empty list.
                bigItem.mList.clear();
            }
            {
                List<CommodityQuoteVO> jb_hjs = new ArrayList<>();
                List<CommodityQuoteVO> hjVOl = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_HUANG_JIN));
                for (CommodityQuoteVO vo : hjVOl) {
                    vo.pricePlace = "黄金";
                    jb_hjs.add(vo);
                }
                List<CommodityQuoteVO> sgVOl_in = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BO_JIN));
                List<CommodityQuoteVO> jb_bjs = new ArrayList<>();
                for (CommodityQuoteVO vo : sgVOl_in) {
                    vo.pricePlace = "铂金";
                    jb_bjs.add(vo);
                }
                List<CommodityQuoteVO> sgVOl_ba = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BA_JIN));
                List<CommodityQuoteVO> jb_biJs = new ArrayList<>();
                for (CommodityQuoteVO vo : sgVOl_ba) {
                    vo.pricePlace = "钯金";
                    jb_biJs.add(vo);
                }
                List<CommodityQuoteVO> sgVOl_yi = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BAI_YIN));
                List<CommodityQuoteVO> jb_bba = new ArrayList<>();
                for (CommodityQuoteVO vo : sgVOl_yi) {
                    vo.pricePlace = "白银";
                    jb_bba.add(vo);
                }
                List<CommodityQuoteVO> sgVOl_sg = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.SGE));
                List<CommodityQuoteVO> jb_SGe = new ArrayList<>();
                for (CommodityQuoteVO vo : sgVOl_sg) {
                    vo.pricePlace = "上金所";
                    jb_SGe.add(vo);
                }

                mBigItems.get(0).mList.addAll(jb_hjs);
                mBigItems.get(1).mList.addAll(jb_bjs);
                mBigItems.get(2).mList.addAll(jb_biJs);
                mBigItems.get(3).mList.addAll(jb_bba);
                mBigItems.get(4).mList.addAll(jb_SGe);
            }
            //Refresh，这个方法也直接调用adapter
            notifyDataSetChangedBigItems();
        }

        // The old page writes mTradeTime and mTradeState, unlike the VIP and new pages.
        MyApplication.isStopTrace = !commodityQuote.isTrade();
        showTradeTimeState(commodityQuote.getTime(), commodityQuote.isTrade());
    }

    /**
     * 显示行情页面（新）
     */
    @SuppressWarnings("unchecked")
    private void showNewMarketDetail(CommodityQuotes commodityQuote) {
        // Rebuilds dataList as exactly three groups: buy-back prices (9999 gold and silver, 9996
        // platinum and palladium), paired old-material rows, and SGE quotes tagged 上海行情. Gold,
        // silver, platinum and palladium keys not matched below are dropped.
        dataList.clear();
        listAdapter.notifyDataSetChanged();

        List goodList = new ArrayList();//回购价格数据
        List pairList = new ArrayList();//pair,left/right两种物品摆在一起
        //金条999 / 白银999
        Map mapGoldBar = new HashMap();//left存放left，right存放right
        //黄金首饰999 / 白银990
        Map mapGoldJewellery = new HashMap();
        //18K750 / 白银925
        Map map750 = new HashMap();
        //铂金950 / 钯金950
        Map map950 = new HashMap();
        //铂金990 / 钯金990
        Map map990 = new HashMap();
        //铂金999 / 钯金999
        Map map999 = new HashMap();

        //黄金
        List<CommodityQuoteVO> hjVOl = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_HUANG_JIN));
        // Each kept entry is renamed, tagged and marked isNewPage. The 回购价格 tag on the four
        // reference rows is what getChildView uses for the sell icon and for silver decimals.
        for (CommodityQuoteVO vo : hjVOl) {
            if ("huangjin9999".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                vo.pricePlace = "回购价格";
                vo.isNewPage = true;
                vo.getCommodityQuote().setName("黄金");
                goodList.add(vo);
            } else {
                if ("huangjin999jt".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                    vo.getCommodityQuote().setName("金条999");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    // Gold fills the left side of three pairs, and silver fills their right sides
                    // below.
                    mapGoldBar.put("left", vo);
                }
                if ("huangjin999ss".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                    vo.getCommodityQuote().setName("黄金首饰999");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    mapGoldJewellery.put("left", vo);
                }
                if ("huangjin750".equals(vo.getCommodityQuote().getCommodityKey().key())) {
                    vo.getCommodityQuote().setName("18K750");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    map750.put("left", vo);
                }
            }
        }

        //白银
        List<CommodityQuoteVO> sgVOl_yi = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BAI_YIN));
        for (CommodityQuoteVO vo : sgVOl_yi) {
            String code = vo.getCommodityQuote().getCommodityKey().key();
            if ("baiyin9999".equals(code)) {
                vo.getCommodityQuote().setName("白银");
                vo.pricePlace = "回购价格";
                vo.isNewPage = true;
                goodList.add(vo);
            } else {
                if ("baiyin999".equals(code)) {
                    vo.getCommodityQuote().setName("白银999");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    mapGoldBar.put("right", vo);
                }
                if ("baiyin990".equals(code)) {
                    vo.getCommodityQuote().setName("白银990");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    mapGoldJewellery.put("right", vo);
                }
                if ("baiyin925".equals(code)) {
                    vo.getCommodityQuote().setName("白银925");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    map750.put("right", vo);
                }
            }
        }

        // 铂金
        List<CommodityQuoteVO> sgVOl_in = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BO_JIN));
        // Platinum fills the left sides of the 950, 990 and 999 pairs, and palladium the right
        // sides.
        for (CommodityQuoteVO vo : sgVOl_in) {
            String code = vo.getCommodityQuote().getCommodityKey().key();
            if ("bojin9996".equals(code)) {
                vo.getCommodityQuote().setName("铂金");
                vo.pricePlace = "回购价格";
                vo.isNewPage = true;
                goodList.add(vo);
            } else {
                if ("bojin950".equals(code)) {
                    vo.getCommodityQuote().setName("铂金950");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    map950.put("left", vo);
                }
                if ("bojin990".equals(code)) {
                    vo.getCommodityQuote().setName("铂金990");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    map990.put("left", vo);
                }
                if ("bojin999".equals(code)) {
                    vo.getCommodityQuote().setName("铂金999");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    map999.put("left", vo);
                }
            }
        }

        // 钯金
        List<CommodityQuoteVO> sgVOl_ba = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.MG_BA_JIN));
        for (CommodityQuoteVO vo : sgVOl_ba) {
            String code = vo.getCommodityQuote().getCommodityKey().key();
            if ("bajin9996".equals(code)) {
                vo.getCommodityQuote().setName("钯金");
                vo.pricePlace = "回购价格";
                vo.isNewPage = true;
                goodList.add(vo);
            } else {
                if ("bajin950".equals(code)) {
                    vo.getCommodityQuote().setName("钯金950");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    map950.put("right", vo);
                }
                if ("bajin990".equals(code)) {
                    vo.getCommodityQuote().setName("钯金990");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    map990.put("right", vo);
                }
                if ("bajin999".equals(code)) {
                    vo.getCommodityQuote().setName("钯金999");
                    vo.pricePlace = "旧料回收";
                    vo.isNewPage = true;
                    map999.put("right", vo);
                }
            }
        }


        // Non-empty maps join pairList in a fixed display order: gold bar, gold jewellery, 750,
        // then 950, 990 and 999.
        if (!mapGoldBar.isEmpty()) {
            pairList.add(mapGoldBar);
        }
        if (!mapGoldJewellery.isEmpty()) {
            pairList.add(mapGoldJewellery);
        }
        if (!map750.isEmpty()) {
            pairList.add(map750);
        }
        if (!map950.isEmpty()) {
            pairList.add(map950);
        }
        if (!map990.isEmpty()) {
            pairList.add(map990);
        }
        if (!map999.isEmpty()) {
            pairList.add(map999);
        }

        // 上金所
        List<CommodityQuoteVO> sgVOl_sg = createCommodityQuoteVOList(commodityQuote.createCommodityQuoteList(CommodityQuotes.CommodityQuoteFilterType.SGE));
        List<CommodityQuoteVO> jb_SGe = new ArrayList<>();
        for (CommodityQuoteVO vo : sgVOl_sg) {
            vo.pricePlace = "上海行情";
            vo.isNewPage = true;
            jb_SGe.add(vo);
        }

        // 只保留左右两边都有数据的组合
        List<Map<String, CommodityQuoteVO>> newPairList = new ArrayList<>();
        // A pair with one side missing is dropped. For example, with no bajin999 quote, map999 has
        // only a left side and the list keeps five pairs.
        for (int i = 0; i < pairList.size(); i++) {
            Map<String, CommodityQuoteVO> bProductMap = (Map<String, CommodityQuoteVO>) pairList.get(i);
            if (bProductMap.get("left") != null && bProductMap.get("right") != null) {
                newPairList.add(bProductMap);
            }
        }
        // Group 1 must be the pair list, because the adapter treats group position 1 as maps.
        dataList.add(goodList);
        dataList.add(newPairList);
        dataList.add(jb_SGe);
        listAdapter.notifyDataSetChanged();
        // setDividerHeight takes pixels.
        listView.setDividerHeight(10);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        MyApplication.isStopTrace = !commodityQuote.isTrade();
        // The new page shares the _jqt time and state views with the VIP page.
        showTradeTimeState_jqt(commodityQuote.getTime(), commodityQuote.isTrade());
    }

    /**
     * Shared formatter using the default locale and time zone. It is called only from the render
     * methods, which run in main-thread quote callbacks.
     */
    DateFormat tradeTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss",
            Locale.getDefault());

    /**
     * 显示开盘还是停盘
     *
     * @param timeSecond  时间（秒）
     * @param isOpenTrade 是否开盘
     */
    private void showTradeTimeState(long timeSecond, boolean isOpenTrade) {
        // Converts seconds to milliseconds; for example, 90 becomes 90000. timeSecond is a long,
        // so the multiply is done in long.
        Date d = new Date(timeSecond * 1000);
        String str = tradeTimeFormat.format(d);
        mTradeTime.setText(str);

        // Open shows 开盘中 in textColor1st, and closed shows 停盘中 in textColor5th.
        if (isOpenTrade) {
            mTradeState.setText("开盘中");
            mTradeState.setTextColor(getResources().getColor(R.color.textColor1st));
        } else {
            mTradeState.setText("停盘中");
            mTradeState.setTextColor(getResources().getColor(R.color.textColor5th));
        }
    }

    /**
     * 显示开盘还是停盘
     *
     * @param timeSecond  时间（秒）
     * @param isOpenTrade 是否开盘
     */
    private void showTradeTimeState_jqt(long timeSecond, boolean isOpenTrade) {
        // Same as showTradeTimeState, but writes to the _jqt views.
        Date d = new Date(timeSecond * 1000);
        String str = tradeTimeFormat.format(d);
        mTradeTime_jqt.setText(str);

        if (isOpenTrade) {
            mTradeState_jqt.setText("开盘中");
            mTradeState_jqt.setTextColor(getResources().getColor(R.color.textColor1st));
        } else {
            mTradeState_jqt.setText("停盘中");
            mTradeState_jqt.setTextColor(getResources().getColor(R.color.textColor5th));
        }
    }

    @SafeVarargs
    private final List<CommodityQuoteVO> createCommodityQuoteVOList(List<CommodityQuotes.CommodityQuote>... commodityQuoteLists) {
        // Wraps every quote as TYPE_DATA, keeping order. With two or more lists, a TYPE_SPACE
        // entry with a null quote follows each list except the last; for example, lists of 2 and 1
        // give data, data, space, data. Every call in this class passes one list, so no spacer is
        // added.
        List<CommodityQuoteVO> quoteVOList = new ArrayList<>();

        for (List<CommodityQuotes.CommodityQuote> commodityQuoteList : commodityQuoteLists) {
            for (CommodityQuotes.CommodityQuote commodityQuote : commodityQuoteList) {
                quoteVOList.add(new CommodityQuoteVO(CommodityQuoteVO.TYPE_DATA, commodityQuote));
            }

            // 多个列表之间插入分隔项
            if (commodityQuoteLists.length >= 2 && !commodityQuoteList.equals(commodityQuoteLists[commodityQuoteLists.length - 1])) {
                quoteVOList.add(new CommodityQuoteVO(CommodityQuoteVO.TYPE_SPACE, null));
            }
        }

        return quoteVOList;
    }

    /**
     * Shows the pricing hours in a one-button dialog and needs only a Context.
     */
    public static void showStopTradeMsg(Context mContext) {
        SingleTitleButtonDialog dialog = new SingleTitleButtonDialog(mContext, null);
        dialog.show();
        dialog.noDimiss();
        dialog.setDialogMsgBtn("定价时间\n周一至周五：10:00—23:30\n周六至周日：11:00—23:30\n(节假日除外)", "确定");
    }

    /***
     * 获取弹窗图片
     */
    private void getDialogImageUrl() {
        // Shows a pop-up only when the first content item has eventType OTHER and now lies
        // strictly between startTime and endTime, both given in seconds. For example, startTime
        // 100 and endTime 200 give a window from 100000 to 200000 ms. A missing endTime reads as 0
        // through optLong, so nothing is shown.
        MyHttpManger.getDialogImageUrl("OTHER", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int errorState, String errorMsg, T t) {
                if (errorMsg == null) {
                    JSONObject jsonObject = (JSONObject) t;
                    if (jsonObject != null) {
                        JSONArray jsonArray = jsonObject.optJSONArray("content");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            JSONObject item = (JSONObject) jsonArray.opt(0);
                            String eventType = item.optString("eventType");
                            long endTime = item.optLong("endTime") * 1000;
                            long startTime = item.optLong("startTime") * 1000;
                            long nowTimeStamp = new Date().getTime();
                            if ("OTHER".equals(eventType) && nowTimeStamp < endTime && nowTimeStamp > startTime) {
                                final String img = item.optString("img");
                                final String link = item.optString("link");

                                // The fragment must still be attached and the activity must pass
                                // assertValidRequest before a dialog is built.
                                if (isAdded()) {
                                    if (!assertValidRequest(parentActivity)) return;
                                    ShowSplashDialog dialog = new ShowSplashDialog(parentActivity, new ShowSplashDialog.OnSingleTitleDialogListener() {
                                        @Override
                                        public void onSure() {
                                            // 链接为空
                                            if (StringUtils.isBlank(link)) {
                                                return;
                                            }
                                            // Logged-in users open the link in GoldMallActivity
                                            // and the dialog is dismissed. Other users go to login
                                            // with request code 8, and the dialog stays.
                                            if (SharedPreUtil.getInstance().isLogin()) {
                                                Intent intent = new Intent(parentActivity, GoldMallActivity.class);
                                                intent.putExtra("linkURL", link);
                                                startActivity(intent);
                                                showSplashDialog.dismiss();
                                            } else {
                                                Bundle mBundle = new Bundle();
                                                mBundle.putBoolean("isComebackActivity", true);
                                                Intent intent = new Intent();
                                                intent.setClass(parentActivity, LoginActivity.class);
                                                intent.putExtras(mBundle);
                                                parentActivity.startActivityForResult(intent, 8);
                                            }
                                        }

                                        @Override
                                        public void onDimiss() {

                                        }
                                    });
                                    dialog.noDimiss();
                                    dialog.setDialogMsgBtn(img, "");
                                    dialog.setDialogUrl(link);
                                    QuotesFragment.this.showSplashDialog = dialog;
                                    // Marks the pop-up as handled on the application object so
                                    // onVisible stops requesting it. This is set only when a
                                    // dialog was built.
                                    MyApplication.getInstance().isShowDialogImage = true;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * powerRight true gives the account-restricted message and false the deposit message; this
     * class only passes false.
     */
    public static void launchDialog(Context mContext, boolean powerRight) {
        SingleTitleButtonDialog dialog = new SingleTitleButtonDialog(mContext, null);
        dialog.show();
        dialog.noDimiss();
        dialog.setDialogMsgBtn(powerRight ? "您的账户暂时无法进行交易，请联系您的客户经理" :
                "为保证交易的顺利进行, 在交易之前需要先提供保证金, 请联系您的客户经理进行咨询。", "确定");
    }

    /**
     * 身份认证
     */
    private void showDialogRealName(final Context mContext) {
        // Offers real-name authentication, and confirming opens IdCardFrontActivity. The dismiss
        // callback does nothing.
        HPNormalDialog dialog = new HPNormalDialog(mContext, new HPNormalDialog.OnHPNormalDialogListener() {
            @Override
            public void onSure() {
                startActivity(IdCardFrontActivity.class);
            }

            @Override
            public void onDimiss() {
            }
        });
        dialog.show();
        dialog.noDimiss();
        dialog.setDialogRichtextMsgBtn("实名认证提示",
                "去认证", "暂不", "请您及时进行实名认证,否则将无法正常进行业务操作。", "实名认证");
    }

    @OnClick(R.id.swich_page_layout_new)
    public void swichToNewPage() {
        this.isNewPage = true;
        SharedPreUtil.getInstance().setQuotesNewPage(isNewPage);
        layout_expand.setVisibility(View.VISIBLE);
        layout_content_normal.setVisibility(View.GONE);
        swich_page_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the old-page choice and swaps the two layouts, leaving the switch row's visibility as
     * it was.
     */
    @OnClick(R.id.swich_page_layout_old)
    public void swichToOldPage() {
        this.isNewPage = false;
        SharedPreUtil.getInstance().setQuotesNewPage(isNewPage);
        layout_expand.setVisibility(View.GONE);
        layout_content_normal.setVisibility(View.VISIBLE);
    }

    /**
     * Stops any previous dialog first, so only one is referenced. The dialog is not cancelable,
     * but a back key-down dismisses it through the key listener, which returns false so the key is
     * not consumed. Any exception while building or showing it is swallowed.
     */
    public synchronized void startProcessNonThread(String msg) {
        try {
            stopProcessNonThread();
            progressDialog = new CustomerProgressDialog(parentActivity, R.style.CustomerProgressDialog);
            progressDialog.setMessage(msg);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        dismissDialog();
                    }
                    return false;
                }
            });
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Skipped while the activity is finishing. Unlike stopProcessNonThread, this keeps the dialog
     * reference.
     */
    public void dismissDialog() {
        if (parentActivity.isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Cancels and dismisses, then drops the reference, swallowing any exception. This and
     * startProcessNonThread both lock on the fragment.
     */
    public synchronized void stopProcessNonThread() {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

}
