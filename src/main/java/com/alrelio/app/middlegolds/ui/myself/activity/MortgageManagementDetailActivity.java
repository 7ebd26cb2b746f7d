/*
 * Shows one order's detail and lets the user settle it or open top-up screens. initView reads the
 * order id, a status code and an optional JSON snapshot from the Intent, then fetches the detail
 * through HttpManager.getMortgageDetail. Each reply is written into two view groups: setOrderInfo
 * fills the order panel and syncMortgageOrderInfo fills the proportion and fee panel. While the
 * activity is resumed with status 0, mHandler repeats that fetch every 1200 ms. A quotes
 * subscription started in onResume keeps the latest quote id in `time`, which pingCang must have
 * before it can submit a settlement.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.alrelio.common.base.ComTitleActivity;
import com.cn.alrelio.common.utils.FormatUtil;
import com.common.base.utils.ViewUtils;
import com.google.gson.Gson;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.app.OnHttpResonseListener;
import com.alrelio.app.middlegolds.app.UiTool;
import com.alrelio.app.middlegolds.data.dto.order.MortgageDetailBean;
import com.alrelio.app.middlegolds.data.entity.CommodityQuotes;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;
import com.alrelio.app.middlegolds.ui.jiesuan.activity.JieSuanOrderYaPanDetailActivity;
import com.alrelio.app.middlegolds.ui.myself.dto.YaPanOrderDetailModel;
import com.alrelio.app.middlegolds.utils.HttpManager;
import com.alrelio.app.middlegolds.view.PingCanDialog;
import com.alrelio.app.middlegolds.widget.OnDialogLister;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import ua.naiksoftware.stomp.LifecycleEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.HttpException;

public class MortgageManagementDetailActivity extends ComTitleActivity {

    @BindView(R.id.tv_real_time_mortgage_proportion)
    TextView mTvRealTimeMortgageProportion;//实时抵押比例
    @BindView(R.id.tv_mortgage_gram_weight)
    TextView mTvMortgageGramWeight;//抵押克数（克）
    @BindView(R.id.tv_origin_gold_price)
    TextView mTvOriginGoldPrice;//原始金价
    @BindView(R.id.tv_real_time_gold_price)
    TextView mTvRealTimeGoldPrice;//实时金价

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;//订单产生的开始时间
    @BindView(R.id.tv_total_rental)
    TextView mTvTotalRental;//总租金（元）
    @BindView(R.id.tv_paid_amount)
    TextView mTvPaidAmount;//已付金额（元）
    @BindView(R.id.tv_remaining_mortgage_amount)
    TextView mTvRemainingMortgageAmount;//剩余抵押金（元）
    @BindView(R.id.tv_remaining_pay_amount)
    TextView mTvPayAmount;//应付金额(元)
    @BindView(R.id.tv_money_ti_cun)
    TextView mTvMoneyTiCun;
    @BindView(R.id.tv_money_express)
    TextView mTvMoneyExpress;
    @BindView(R.id.tv_money_insurance)
    TextView mTvMoneyInsurance;
    @BindView(R.id.tv_makeUpMoney)
    TextView mTvMakeUpMoney;

    @BindView(R.id.ll_btn_content)
    LinearLayout mLinerBottomBtn;

    @BindView(R.id.btn_offset)
    Button btnOffset;

    @BindView(R.id.tv_settlement_fee_prefix)
    TextView tvSettlementFeePrefix;

    @BindView(R.id.tv_statement)
    TextView tvStatement;

    @BindView(R.id.tv_real_time_proportion_type)
    TextView tv_real_time_proportion_type;
    @BindView(R.id.txt_priceType)
    TextView txt_priceType;
    @BindView(R.id.txt_proprtionType)
    TextView txt_proprtionType;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.ll_operation)
    LinearLayout llOperation;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    /**
     * Used both to parse the Intent's JSON snapshot and to convert each fetched MortgageDetailBean
     * into a YaPanOrderDetailModel by a JSON round trip.
     */
    private Gson mGson = new Gson();
    /**
     * Shared by formatDate(long); it gives year-month-day text with no leading zeros on month or
     * day.
     */
    public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault());

    private String orderId;
    private MortgageDetailBean mDetailBean;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Order state from the Intent: 0 shows the in-stock layout and allows settlement, 1 and 2 show
     * the settled layout. pingCang sets it to 2 after a successful submit.
     */
    int status;

    public static final String BUNDLE_DATA_KEY_SELECT_DATA_VALUE_JSON = "BUNDLE_DATA_KEY_SELECT_DATA_VALUE_JSON";
    // 创建Handler对象
    private boolean isStop = false;
    /**
     * Drives polling: a message with what == 1 fetches the detail quietly and re-queues itself
     * every 1200 ms until isStop is set. onPause doesn't remove a queued message, so one last poll
     * can still run after pausing; it just won't re-queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                queryData(false);
                if (!isStop) {
                    mHandler.sendEmptyMessageDelayed(1, 1200);
                }
            }
        }
    };
    /**
     * True only when the Intent status is 0; only then does onResume start polling.
     */
    private boolean isYaPanIng;
    /**
     * Holds the id of the latest quote from the subscription made in onResume; pingCang refuses to
     * submit while it is blank.
     */
    private String time;
    /**
     * Source for syncMortgageOrderInfo. It starts from the Intent's JSON and is replaced after
     * each successful fetch. If the JSON extra is absent, as when launched through getIntent, it
     * stays null until the first reply arrives.
     */
    private YaPanOrderDetailModel data;

    /**
     * Writes `data` into the proportion, price and fee views. It returns early when there is no
     * data yet or after onDestroy, so a late network reply doesn't touch views that are gone.
     */
    public void syncMortgageOrderInfo() {
        if (data == null || isDestroy) {
            return;
        }
        mTvRealTimeMortgageProportion.setText(data.getCurrentDepositPercent());
        if (data.isOverPercent()) {
            mTvRealTimeMortgageProportion.setTextColor(Color.parseColor("#1ABC9C"));
        } else {
            mTvRealTimeMortgageProportion.setTextColor(Color.RED);
        }
        mTvMortgageGramWeight.setText(FormatUtil.formatMoney(data.getWeight()));
        mTvOriginGoldPrice.setText(FormatUtil.formatMoney(data.getInitPrice()));
        mTvRealTimeGoldPrice.setText(FormatUtil.formatMoney(data.getNowPrice()));

        mTvStartTime.setText("（自" + formatDate(data.getTime()) + "起）");
        mTvTotalRental.setText(FormatUtil.formatMoney(data.getWarehouseMoney()));
        mTvPaidAmount.setText(FormatUtil.formatMoney(data.getMoney()));

        mTvRemainingMortgageAmount.setText(FormatUtil.formatMoney(data.getRemainMoney()));
        mTvPayAmount.setText(FormatUtil.formatMoney(data.getRemainPay()));
        // Settled (1) and submitted (2) orders show "--" as the amount payable instead of the
        // server value.
        if (status == 1 || status == 2) {
            mTvPayAmount.setText("--");
        }
        mTvMoneyTiCun.setText(FormatUtil.formatMoney(data.getMoneyTiCun()));
        mTvMoneyExpress.setText(FormatUtil.formatMoney(data.getMoneyExpress()));
        mTvMoneyInsurance.setText(FormatUtil.formatMoney(data.getMoneyInsurance()));
        mTvMakeUpMoney.setText(FormatUtil.formatMoney(data.getMakeUpMoney()));
        // When the formatted top-up amount contains "--", it is shown as 0.00 instead.
        if (mTvMakeUpMoney.getText().toString().contains("--")) {
            mTvMakeUpMoney.setText("0.00");
        }

        // This block runs after the colour set above, so it decides the colour shown: red when
        // isOverPercent is true, the green #1ABC9C otherwise.
        if (data.isOverPercent()) {
            mTvRealTimeMortgageProportion.setTextColor(Color.RED);
        } else {
            mTvRealTimeMortgageProportion.setTextColor(Color.parseColor("#1ABC9C"));
        }
        // Status 1 shows "已结算" (settled) and status 2 shows the submitted text. Either way the
        // button becomes grey and stops taking clicks, so no second settlement request can start
        // from it.
        if (status == 1) {
            btnOffset.setText("已结算");
            btnOffset.setClickable(false);
            btnOffset.setBackgroundResource(R.drawable.border_solid_round_gray);
        } else if (status == 2) {
            btnOffset.setText("结算申请已提交");
            btnOffset.setClickable(false);
            btnOffset.setBackgroundResource(R.drawable.border_solid_round_gray);
        }
    }

    /**
     * Fills the order panel from mDetailBean, the latest server reply. Views are looked up again
     * on each call, and the call is skipped before the first reply or after onDestroy.
     */
    private void setOrderInfo() {
        if (mDetailBean == null || isDestroy) {
            return;
        }
        TextView tvWeight = findViewById(R.id.tv_weight);
        TextView tvStartPrice = findViewById(R.id.tv_start_price);
        LinearLayout llCurrentPrice = findViewById(R.id.ll_current_price);
        LinearLayout llSettlementPrice = findViewById(R.id.ll_settlement_price);
        TextView tvCurrentPrice = findViewById(R.id.tv_current_price);
        TextView tvSettlementPrice = findViewById(R.id.tv_settlement_price);
        TextView tvChargeStartTime = findViewById(R.id.tv_charge_start_time);


        TextView tvDelayFee = findViewById(R.id.tv_delay_fee);
        TextView tvExpressFee = findViewById(R.id.tv_express_fee);
        TextView tvInsuranceFee = findViewById(R.id.tv_insurance_fee);

        TextView tvPrepayAmount = findViewById(R.id.tv_prepay_amount);
        TextView tvAdditionalAmount = findViewById(R.id.tv_additional_amount);
        TextView tvPercent = findViewById(R.id.tv_percent);

        TextView tvStockTime = findViewById(R.id.tv_stock_time);
        TextView tvSettlementTime = findViewById(R.id.tv_settlement_time);

        LinearLayout llStatement = findViewById(R.id.ll_statement);
        LinearLayout llSettlementTime = findViewById(R.id.ll_settlement_time);

        TextView tvFinalMoney = findViewById(R.id.tv_final_money);
        llOperation.setVisibility(View.VISIBLE);
        // The same panel either starts a settlement or opens the settlement detail, depending on
        // status. Status 0 first checks the app-wide stop flag, then asks for confirmation before
        // calling pingCang.
        llOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    if (MyApplication.isStopTrace) {
                        showToast("停盘中，无法结算");
                        return;
                    }
                    new PingCanDialog(mContext, new OnDialogLister() {
                        @Override
                        public void onSure() {
                            pingCang();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else {
                    startActivity(JieSuanOrderYaPanDetailActivity.getIntent(MortgageManagementDetailActivity.this, orderId));
                }
            }
        });
        tvWeight.setText(FormatUtil.formatMoney(mDetailBean.getWeight()) + " 克");
        tvStartPrice.setText(FormatUtil.formatMoney(mDetailBean.getInitPrice()));
        // Open orders show the live price row. Closed orders with status 1 or 2 switch to the
        // settlement price row and the arrow. A closed order still at status 0 changes neither
        // row.
        if (!mDetailBean.getClosed()) {
            llCurrentPrice.setVisibility(View.VISIBLE);
            llSettlementPrice.setVisibility(View.GONE);
        } else if (status == 1 || status == 2) {
            llCurrentPrice.setVisibility(View.GONE);
            llSettlementPrice.setVisibility(View.VISIBLE);
            tvSettlementFeePrefix.setText("已结算尾款");
            ivArrow.setVisibility(View.VISIBLE);
        }


        tvFinalMoney.setText(FormatUtil.formatMoney(mDetailBean.getFinalMoney()));
        tvCurrentPrice.setText(FormatUtil.formatMoney(mDetailBean.getCurrentPrice()));
        tvSettlementPrice.setText(FormatUtil.formatMoney(mDetailBean.getClosePrice()));
        tvChargeStartTime.setText(mDetailBean.getWarehouseMoneyInfo());

        tvDelayFee.setText(FormatUtil.formatMoney(mDetailBean.getWarehouseMoney()) + "元");
        tvExpressFee.setText(FormatUtil.formatMoney(mDetailBean.getExpressFee()) + "元");
        tvInsuranceFee.setText(FormatUtil.formatMoney(mDetailBean.getInsuranceFee()) + "元");

        tvPrepayAmount.setText(FormatUtil.formatMoney(mDetailBean.getPreMoney()) + "元");
        tvAdditionalAmount.setText(FormatUtil.formatMoney(mDetailBean.getFixedMoney()) + "元");
        tvPercent.setText(mDetailBean.getRatio());

        tvStockTime.setText(mDetailBean.getCreated());
        // The settlement time row is shown only for closed orders, though its text is set either
        // way.
        llSettlementTime.setVisibility(mDetailBean.getClosed() ? View.VISIBLE : View.GONE);
        tvSettlementTime.setText(mDetailBean.getCloseTime());

        // The statement text needs all four values. If any is null or empty, llStatement keeps its
        // layout visibility and highLightStatement isn't called.
        if (!TextUtils.isEmpty(mDetailBean.getFreeDay()) &&
                !TextUtils.isEmpty(mDetailBean.getWarehousePrice()) &&
                !TextUtils.isEmpty(mDetailBean.getPhone()) &&
                !TextUtils.isEmpty(mDetailBean.getBreakRatio())
        ) {
            llStatement.setVisibility(View.VISIBLE);
            highLightStatement(mDetailBean.getFreeDay(), mDetailBean.getWarehousePrice(), mDetailBean.getPhone(), mDetailBean.getBreakRatio());
        }
    }


    /**
     * Builds the launch Intent under the keys initView reads back. It doesn't set the JSON
     * snapshot, so the first screen fill waits for queryData's reply.
     */
    public static Intent getIntent(Context context, String orderId, int status) {
        Intent intent = new Intent(context, MortgageManagementDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("status", status);
        return intent;
    }

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_mortgage_management;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("卖料未结价管理");
        mCompositeDisposable = new CompositeDisposable();
        // A missing status extra defaults to 1, the settled layout.
        status = getIntent().getIntExtra("status", 1);
        if (status == 0) {
            ivStatus.setImageResource(R.drawable.ic_in_stock);
            llOperation.setSelected(true);
            isYaPanIng = true;
        } else if (status == 1 || status == 2) {
            llOperation.setSelected(false);
            ivStatus.setImageResource(R.drawable.ic_settled);
            tv_real_time_proportion_type.setText("结算押金比例");
            txt_priceType.setText("结算金价");
        }
        orderId = getIntent().getStringExtra("orderId");
        // The JSON snapshot lets the panel show values before the first fetch completes.
        // showWaittingDialog covers the wait, and queryData(true) closes the screen if that first
        // fetch fails.
        data = mGson.fromJson(getIntent().getStringExtra(BUNDLE_DATA_KEY_SELECT_DATA_VALUE_JSON), YaPanOrderDetailModel.class);
        syncMortgageOrderInfo();
        findViewById(R.id.linear_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiTool.callService(MortgageManagementDetailActivity.this);
            }
        });
        showWaittingDialog(null);
        queryData(true);
        Log.i("t1", "isYaPanIng:" + isYaPanIng);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing disposes the quotes subscription and any pending settlement request. isStop
        // keeps the poll loop from re-queuing.
        mCompositeDisposable.clear();
        isStop = true;
    }

    private boolean isDestroy = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is checked by both fill methods so replies that arrive after destruction are
        // ignored.
        isDestroy = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDestroy = false;
        // isDestroy is reset so that refreshes are applied again after resuming. Polling restarts
        // 2000 ms later, and only for in-stock orders; a poll still queued from before the pause
        // is dropped, so only one loop runs.
        if (isYaPanIng) {
            isStop = false;
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 2000);
        }
        // Clears leftovers and disconnects the quotes repository before subscribing again, so each
        // resume opens a fresh connection and keeps only one set of subscriptions.
        mCompositeDisposable.clear();
        RepositoryInjection.provideQuotesRepository().disconnect();
        mCompositeDisposable.add(RepositoryInjection.provideQuotesRepository().subscribeConnectStateLifecycle()
                .subscribeWith(new DisposableObserver<LifecycleEvent>() {

                    // onStart runs when this observer is subscribed. The nested quotes
                    // subscription therefore starts right away and is added to the same composite,
                    // so onPause cancels it too.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        class QuotesObserver extends ComDisposableObserver<CommodityQuotes> {

                            public QuotesObserver(boolean isShowDialogLoading, boolean isShowDialogError) {
                                super(isShowDialogLoading, isShowDialogError);
                            }

                            @Override
                            public void onSuccess(CommodityQuotes quotes) {
                                // Only the quote id is kept; pingCang sends it with the order id.
                                time = quotes.getId();
                            }

                            @Override
                            public void onHttpError(HttpException e) {
                                Toast.makeText(MortgageManagementDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        RepositoryInjection.provideQuotesRepository()
                                .subscribeCommodityQuotes()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new QuotesObserver(false, false))
                                .addTo(mCompositeDisposable);
                    }

                    // Connection lifecycle events are received but not acted on; the subscription
                    // only keeps the connection tracked.
                    @Override
                    public void onNext(LifecycleEvent lifecycleEvent) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * Fetches the order detail and refreshes both panels. isInit marks the first load: only then
     * does an error show a toast and close the screen with a cancel result. Later poll errors just
     * hide the dialog and wait for the next poll.
     */
    private void queryData(final boolean isInit) {
        HttpManager.getMortgageDetail(orderId, new OnHttpResonseListener<MortgageDetailBean>() {
            @Override
            public void onSuccess(MortgageDetailBean bean) {
                hideWaittingDialog();
                mDetailBean = bean;
                setOrderInfo();
                // The JSON round trip maps fields by their serialized names, so model fields with
                // no matching bean field keep their defaults.
                data = mGson.fromJson(mGson.toJson(bean), YaPanOrderDetailModel.class);
                syncMortgageOrderInfo();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideWaittingDialog();
                if (isInit) {
                    showToast("获取信息失败，" + errorMsg);
                    finishWithResultCancel();
                }
            }
        });
    }


    /**
     * Offers two top-up paths: money opens MortgageReplenishmentMoneyActivity, goods opens
     * MortgageReplenishmentGoodsActivity with this order id in the bundle.
     */
    @OnClick(R.id.btn_replenishment)
    public void onMBtnReplenishmentClicked() {
        launchDialogReplenishment(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MortgageReplenishmentMoneyActivity.class);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_COVER_LIST_KEY_ORDER_ID_VALUE_STRING", orderId);
                startActivity(MortgageReplenishmentGoodsActivity.class, bundle);
            }
        });
    }

    /**
     * Same checks as the panel click for status 0: refuse while the stop flag is set, otherwise
     * confirm before pingCang.
     */
    @OnClick(R.id.btn_offset)
    public void onMBtnOffsetClicked() {
        if (MyApplication.isStopTrace) {
            showToast("停盘中，无法结算");
            return;
        }
        new PingCanDialog(mContext, new OnDialogLister() {
            @Override
            public void onSure() {
                pingCang();
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

    /**
     * Submits settlement for this order. The chain starts from the cached quotes and then checks
     * `time`. A blank `time` ends the chain with an IllegalStateException and no close request is
     * made. Otherwise the order repository is called with orderId and time on the io scheduler,
     * and the result is handled on the main thread.
     */
    private void pingCang() {
        class ClosePositionObserver extends ComDisposableObserver<BodyEmpty> {

            @Override
            public void onSuccess(BodyEmpty bodyEmpty) {

                // On success the screen marks itself submitted (status 2, grey inactive button),
                // opens MortgageOffsetActivity and finishes. The button changes only matter until
                // finish takes effect.
                llOperation.setSelected(false);
                startActivity(MortgageOffsetActivity.class);
                status = 2;
                btnOffset.setText("结算申请已提交");
                btnOffset.setClickable(false);
                btnOffset.setBackgroundResource(R.drawable.border_solid_round_gray);
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();

            }

            @Override
            public void onHttpError(HttpException e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        RepositoryInjection.provideQuotesRepository()
                .getCommodityQuotesCache()
                .flatMap(new Function<CommodityQuotes, ObservableSource<BodyEmpty>>() {
                    @Override
                    public ObservableSource<BodyEmpty> apply(CommodityQuotes quotes) throws Exception {
                        if (StringUtils.isBlank(time)) {
                            return Observable.error(new IllegalStateException("请求参数有误time为null"));
                        }
                        return RepositoryInjection.provideOrderRepository()
                                .closePositionMortgageOrder(
                                        orderId,
                                        time
                                );
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ClosePositionObserver())
                .addTo(mCompositeDisposable);
    }

    /**
     * Shows a centred, untitled, full-width dialog with two buttons. Each button runs its listener
     * before dismissing, so the listener can start an activity while the dialog is still attached.
     */
    public static void launchDialogReplenishment(Context context, final View.OnClickListener moneyListener, final View.OnClickListener goodsListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_mortgage_management_dialog);

        // setAttributes(wl) applies the WRAP_CONTENT height and MATCH_PARENT width.
        Window window = dialog.getWindow();
        // Width and height are set on the window's attributes after setContentView. Only
        // setAttributes applies them.
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        Button btnMoney = dialog.findViewById(R.id.btn_replenishment_cover_money);
        Button btnGoods = dialog.findViewById(R.id.btn_replenishment_cover_goods);
        btnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moneyListener.onClick(view);
                dialog.dismiss();
            }
        });
        btnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsListener.onClick(view);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirmation dialog: cancel only dismisses, OK runs okListener and then dismisses. Its
     * layout reuses the same button ids as the replenishment dialog.
     */
    public static void launchDialogOffset(Context context, final View.OnClickListener okListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_mortgage_management_dialog_offset);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        Button btnCancel = dialog.findViewById(R.id.btn_replenishment_cover_money);
        Button btnOk = dialog.findViewById(R.id.btn_replenishment_cover_goods);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okListener.onClick(view);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的日期字符串格式化为 yyyy年M月d日
     */
    public String formatDate(String input) {
        // Returns an empty string for null input or text that doesn't match the pattern. The parse
        // error is printed and not thrown, so callers such as syncMortgageOrderInfo always get
        // text. For example, a month of 03 comes out as 3.
        String time = "";
        if (input != null) {
            SimpleDateFormat formatBefore = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date date = formatBefore.parse(input);
                if (date != null) {

                    time = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return time;
    }


    /**
     * 格式化时间戳为正常时间格式（支持秒和毫秒）
     */
    public String formatDate(long time) {
        // Values above 10^12 (13 digits) are treated as milliseconds. Smaller values, such as a
        // 10-digit seconds count, are multiplied by 1000 first. Zero therefore formats as the
        // epoch.
        if (time > 1000000000000L) {
            return mSimpleDateFormat.format(new Date(time));
        }
        return mSimpleDateFormat.format(new Date(time * 1000));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods; nothing may read those fields
        // before this bind.
        ButterKnife.bind(this);
    }

    /**
     * Builds the two-clause notice and passes each value to ViewUtils with its clause text and
     * span, coloured color_FFB606. freeDay appears in both clauses, so it is passed for each. Each
     * span gets noLambda, a no-op returning null, as its click action.
     */
    public void highLightStatement(String freeDay, String warehousePrice, String phone, String breakRatio) {

        String clause1 = String.format("1、开单 %s 天内结算免迟延履约金，", freeDay);
        String clause2 = freeDay + " 天后未结算重量，每天每克收取" + warehousePrice+" 元迟延履约金。\n2、违约说明：剩余结算比例不足" +breakRatio+"时，示例公司有权对此订单进行违约处理。如需补交金额，请联系客服热线：" + phone + "。";
        SpannableStringBuilder span = new SpannableStringBuilder();
        SpannableString ss1 = new SpannableString(clause1);
        SpannableString ss2 = new SpannableString(clause2);
        Function0 noLambda = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        };
        ViewUtils.setHighLightColorAndOnClick(clause1, freeDay, ViewUtils.getColor(R.color.color_FFB606),
                ss1, noLambda);
        ViewUtils.setHighLightColorAndOnClick(clause2, freeDay, ViewUtils.getColor(R.color.color_FFB606),
                ss2, noLambda);
        ViewUtils.setHighLightColorAndOnClick(clause2, breakRatio, ViewUtils.getColor(R.color.color_FFB606),
                ss2, noLambda);
        ViewUtils.setHighLightColorAndOnClick(clause2, warehousePrice, ViewUtils.getColor(R.color.color_FFB606),
                ss2, noLambda);
        ViewUtils.setHighLightColorAndOnClick(clause2, phone, ViewUtils.getColor(R.color.color_FFB606),
                ss2, noLambda);

        span.append(ss1);
        span.append(ss2);
        tvStatement.setText(span);
        // LinkMovementMethod lets the TextView pass taps to clickable spans; without it they never
        // receive clicks.
        tvStatement.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
