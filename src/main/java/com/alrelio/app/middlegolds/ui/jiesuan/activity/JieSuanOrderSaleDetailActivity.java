/*
 * Shows the detail of one sale settlement order, identified by the order id passed in the starting
 * intent. initView wires up the list, its header and footer views and the action buttons, then
 * starts a refresh. The refresh hooks call queryData, which fetches the order, picks the visible
 * buttons from its status and rebuilds the list rows. Confirming the settlement posts to the
 * server and then either notifies the caller through the event bus and closes, or opens a result
 * screen whose return under request code 108 also closes this one. The fetched model in data is
 * shared by the buttons, which refuse to act while it is still null.
 */
package com.alrelio.app.middlegolds.ui.jiesuan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leaf.library.StatusBarUtil;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.adapter.WTSBaseAdapter;
import com.alrelio.app.middlegolds.app.UiTool;
import com.alrelio.app.middlegolds.app.eventbus.EventBusUtils;
import com.alrelio.app.middlegolds.app.eventbus.IncomingOrderStatusChangeEvent;
import com.alrelio.app.middlegolds.hold.WTSBaseHolder;
import com.alrelio.app.middlegolds.ui.jiesuan.holder.JieSuanItemSaleHold;
import com.alrelio.app.middlegolds.ui.jiesuan.tool.JieSuanHttpManger;
import com.alrelio.app.middlegolds.ui.jiesuan.view.JieSuanOrderSaleDetailFooterView;
import com.alrelio.app.middlegolds.ui.jiesuan.view.JieSuanOrderSaleDetailHeaderView;
import com.alrelio.app.middlegolds.ui.jiesuan.view.SureJieSuanErrDialog;
import com.alrelio.app.middlegolds.ui.jiesuan.view.SureJieSuanRightDialog;
import com.alrelio.app.middlegolds.ui.myself.activity.IncomingOrderDetailActivity2;
import com.alrelio.app.middlegolds.ui.myself.dto.JieSuanItemModel;
import com.alrelio.app.middlegolds.ui.myself.dto.JieSuanOrderDetailModel;
import com.alrelio.app.middlegolds.ui.transaction.activity.TransactionSaleActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.MyHttpManger;
import com.alrelio.app.middlegolds.utils.WtsBaseActitiy;
import com.alrelio.app.middlegolds.widget.OnDialogLister;

import java.util.ArrayList;
import java.util.List;

public class JieSuanOrderSaleDetailActivity extends WtsBaseActitiy {
    @BindView(R.id.txt_err)
    TextView txtErr;
    @BindView(R.id.txt_sure)
    TextView txtSure;
    @BindView(R.id.txt_sure_over)
    TextView txtSureOver;
    @BindView(R.id.txt_again)
    TextView txtAgain;
    /**
     * Container for the action buttons, bound from the view with id txt_action. It is hidden
     * entirely when the order status is 1.
     */
    @BindView(R.id.txt_action)
    LinearLayout ll_action;

    @BindView(R.id.me_list_address)
    ListView meListAddress;
    private JieSuanItemSaleAdapter adapter;
    /**
     * Backing list handed to the adapter once; queryData clears and refills it in place, so the
     * adapter keeps seeing the same list reference.
     */
    private List<JieSuanItemModel> dataSource = new ArrayList<>();

    /**
     * Stores the order id under the "orderId" key that initView reads back. These static overloads
     * take arguments, so the no-argument getIntent() inside initView still refers to the
     * Activity's own method.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, JieSuanOrderSaleDetailActivity.class);
        intent.putExtra("orderId", id);
        return intent;
    }

    /**
     * Adds a flag that initView reads with a default of false. When it is true, a successful
     * confirmation posts an event and closes this screen instead of opening the result screen.
     */
    public static Intent getIntent(Context context, String id, boolean isFromIncomingOrderDetail) {
        Intent intent = getIntent(context, id);
        intent.putExtra("isFromIncomingOrderDetail", isFromIncomingOrderDetail);
        return intent;
    }

    private JieSuanOrderSaleDetailHeaderView headerView;
    private JieSuanOrderSaleDetailFooterView footerView;
    /**
     * Order detail from the last successful query. It stays null until a response arrives, and
     * both the error and confirm buttons check it first.
     */
    private JieSuanOrderDetailModel data;
    private String orderId;
    private boolean isFromIncomingOrderDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the matching _ViewBinding class, which fills the @BindView fields from the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_jie_suan_sale_detail;
    }

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        isFromIncomingOrderDetail = getIntent().getBooleanExtra("isFromIncomingOrderDetail", false);
        headerView = new JieSuanOrderSaleDetailHeaderView(mContext, meListAddress);
        footerView = new JieSuanOrderSaleDetailFooterView(mContext, meListAddress);
        mTitleBar.setTitle("卖出结算");
        mTitleBar.setVisibility(View.GONE);

        mTitleBar.setBackgroundColor(Color.parseColor("#FFFFB200"));
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFB200"), 0);

        setSmartRefreshLayout();
        // Row clicks do nothing here; the only row action is the select callback wired up in the
        // adapter's holder.
        adapter = new JieSuanItemSaleAdapter(this.dataSource, new WTSBaseAdapter.OnWTSItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        meListAddress.setAdapter(adapter);
        // Starts the initial load; the list stays empty until the query answers.
        smartRefreshLayout.autoRefresh();

        meListAddress.addHeaderView(headerView);
        meListAddress.addFooterView(footerView);

        // The error button only opens a dialog whose confirm action calls UiTool.callService.
        // Nothing about this order is sent to the server.
        txtErr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    showToast("结算详情查询失败");
                    return;
                }

                SureJieSuanErrDialog dialog = new SureJieSuanErrDialog(mContext, new OnDialogLister() {
                    @Override
                    public void onSure() {
                        UiTool.callService(JieSuanOrderSaleDetailActivity.this);
                    }

                    @Override
                    public void onCancel() {

                    }

                });
                dialog.show();
            }
        });

        txtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    showToast("结算详情查询失败");
                    return;
                }

                SureJieSuanRightDialog dialog = new SureJieSuanRightDialog(mContext, new OnDialogLister() {
                    @Override
                    public void onSure() {
                        // The waiting dialog is hidden first thing in the callback, so it closes
                        // on success and refusal alike.
                        showWaittingDialog("请稍后...");
                        JieSuanHttpManger.doSureJieSuanOrderRight(orderId, new BaseHttpManger.OnActionListener() {
                            @Override
                            public void onResult(int code, String msg) {
                                hideWaittingDialog();
                                // The buttons switch to the confirmed state only when msg is null;
                                // a refusal shows the server's message and stays on this screen.
                                if (msg == null) {
                                    txtErr.setVisibility(View.VISIBLE);
                                    txtSure.setVisibility(View.GONE);
                                    txtSureOver.setVisibility(View.VISIBLE);
                                    txtAgain.setVisibility(View.GONE);
                                } else {
                                    showToast("" + msg);
                                    return;
                                }
                                // On success, a caller that came from the incoming order detail is
                                // told through IncomingOrderStatusChangeEvent and this screen
                                // closes. Otherwise the result screen opens under request code
                                // 108, which onActivityResult handles.
                                if (isFromIncomingOrderDetail) {
                                    EventBusUtils.sendMessageEvent(new IncomingOrderStatusChangeEvent());
                                    finish();
                                } else {
                                    startActivityForResult(new Intent(mContext, JieSuanResultActivity.class), 108);
                                }

                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }

                });
                dialog.show();
            }
        });

        // Starts a new sale and closes this detail screen, so back navigation does not return
        // here.
        txtAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TransactionSaleActivity.class);
                finish();
            }
        });
        findViewById(R.id.image_comeback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the result screen closes this screen as well
        if (requestCode == 108) {
            // Any result code counts, including cancel, so backing out of the result screen also
            // leaves this screen.
            finishWithResultCancel();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onFirstPageData() {
        super.onFirstPageData();
        // The whole order arrives in one response, so each load fetches it again and rebuilds the
        // list rather than appending a page.
        this.hasNextPage = true;
        queryData();
    }

    @Override
    protected void onLoadMorePage() {
        super.onLoadMorePage();
        // Load-more fetches the same order again; the rows are replaced, not extended.
        queryData();
    }

    private void queryData() {
        // isLoading is set before the request and cleared only in the callback. While a request is
        // in flight, any overlapping refresh or load-more call is dropped.
        if (isLoading)
            return;
        isLoading = true;
        MyHttpManger.queryJieSuanSaleOrderDetail(orderId, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T t) {
                isLoading = false;
                isInitData = true;
                // The refresh indicator stops for every outcome, including failures and an empty
                // body.
                smartRefreshLayout.finishRefresh();
                if (msg == null) {
                    // A successful but empty response leaves the previous rows and buttons
                    // unchanged.
                    if (t == null)
                        return;
                    data = (JieSuanOrderDetailModel) t;

                    dataSource.clear();
                    // Status 2 shows both the error and confirm buttons, and status 1 hides the
                    // whole action bar. Any other value shows the error button beside the
                    // already-confirmed label.
                    if (data.getStatus() == 2) {
                        ll_action.setVisibility(View.VISIBLE);
                        txtErr.setVisibility(View.VISIBLE);
                        txtSure.setVisibility(View.VISIBLE);
                        txtSureOver.setVisibility(View.GONE);
                        txtAgain.setVisibility(View.GONE);
                    } else if (data.getStatus() == 1) {
                        txtErr.setVisibility(View.GONE);
                        txtSure.setVisibility(View.GONE);
                        txtSureOver.setVisibility(View.GONE);
                        txtAgain.setVisibility(View.GONE);
                        ll_action.setVisibility(View.GONE);
                    } else {
                        ll_action.setVisibility(View.VISIBLE);
                        txtErr.setVisibility(View.VISIBLE);
                        txtSure.setVisibility(View.GONE);
                        txtSureOver.setVisibility(View.VISIBLE);
                        txtAgain.setVisibility(View.GONE);
                    }
                    headerView.setOrderInfo(data);
                    footerView.setOrderInfo(data);
                    dataSource.clear();
                    // Rows are rebuilt in a fixed order: a type-2 title row, four type-1 weight
                    // rows, a second type-2 title row, then the server's items. With three items,
                    // the list holds nine rows between the header and footer views.
                    JieSuanItemModel model_wuliaoTitle = new JieSuanItemModel();
                    model_wuliaoTitle.setName("物料明细");
                    model_wuliaoTitle.setType(2);
                    // The first title row carries the incoming order's id and number only when
                    // that number is not blank, and setLailiao marks it.
                    if (StringUtils.isNotBlank(data.getIncomingNo())) {
                        model_wuliaoTitle.setLailiao(true);
                        model_wuliaoTitle.setIncomingId(data.getIncomingId());
                        model_wuliaoTitle.setIncomingNo(data.getIncomingNo());
                    }
                    dataSource.add(model_wuliaoTitle);

                    JieSuanItemModel model_laiLiao = new JieSuanItemModel();
                    model_laiLiao.setType(1);
                    model_laiLiao.setName("来料克重：");
                    // Each of the four weight rows stores its value through setWeightZheZu,
                    // whatever weight it shows.
                    model_laiLiao.setWeightZheZu(data.getWeightLaiLiaoTotal());
                    dataSource.add(model_laiLiao);

                    JieSuanItemModel model_zhezu = new JieSuanItemModel();
                    model_zhezu.setType(1);
                    model_zhezu.setName("折足重量：");
                    model_zhezu.setWeightZheZu(data.getWeightLaiLiaoZeZuTotal());
                    dataSource.add(model_zhezu);

                    JieSuanItemModel model_jiesuanweight = new JieSuanItemModel();
                    model_jiesuanweight.setType(1);
                    model_jiesuanweight.setName("结算克重：");
                    model_jiesuanweight.setWeightZheZu(data.getOpeningWeight());
                    dataSource.add(model_jiesuanweight);

                    JieSuanItemModel model_remain = new JieSuanItemModel();
                    model_remain.setType(1);
                    model_remain.setName("剩余克重：");
                    model_remain.setWeightZheZu(data.getRemainWeight());
                    dataSource.add(model_remain);

                    JieSuanItemModel model_jiesuanTitle = new JieSuanItemModel();
                    model_jiesuanTitle.setName("结算明细");
                    model_jiesuanTitle.setType(2);
                    dataSource.add(model_jiesuanTitle);
                    dataSource.addAll(data.getList_item());

                    // The header and footer were already updated above; this redraws only the
                    // adapter rows.
                    adapter.notifyDataSetChanged();
                } else {
                    showToast("" + msg);
                }
            }
        });
    }

    /**
     * Supplies one JieSuanItemSaleHold per row. The holder's select callback opens
     * IncomingOrderDetailActivity2 with the row's incoming id under the "id" key.
     */
    class JieSuanItemSaleAdapter extends WTSBaseAdapter<JieSuanItemModel> {

        public JieSuanItemSaleAdapter(List<JieSuanItemModel> dataList, OnWTSItemClickListener onItemClickListener) {
            super(dataList, onItemClickListener);
        }

        @Override
        protected WTSBaseHolder<JieSuanItemModel> getHolder() {
            return new JieSuanItemSaleHold(mContext, new JieSuanItemSaleHold.OnJieSuanItemSaleHoldListener() {
                @Override
                public void onSelectItemClick(JieSuanItemModel item) {
                    startActivity(new Intent(JieSuanOrderSaleDetailActivity.this, IncomingOrderDetailActivity2.class).putExtra("id", item.getIncomingId()));
                }
            });
        }
    }

}
