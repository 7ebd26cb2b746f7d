/*
 * Runs a pickup-order screen for sending a parcel: a map shows markers for the receiving addresses
 * from the server, the sender is filled from the user's saved addresses, the receiver from the
 * first enabled system address, and a price is estimated from the two address codes and the
 * entered weight. initView wires the listeners and starts the loads in order: the user-address
 * request first, then getSystemAddr after it succeeds or fails with an HTTP error, and
 * getSystemAddr hides the waiting dialog and places the markers. Every change to the weight or to
 * either address passes through setPriceAndStatus, which enables submitting and recomputes the
 * price only when the weight and both codes are known. Submitting goes through doCommit, after a
 * confirmation when queryExpressCount reported pending pickups, and opens the result screen on
 * success. A separate dialog posts extra logistics info through addExtraExpress, and a highlight
 * guide points at the address area until the user dismisses it.
 */
package com.alrelio.app.middlegolds.ui.myself.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import anet.channel.util.StringUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.LogisticsInfo;
import com.alrelio.app.middlegolds.data.entity.AddressEntity;
import com.alrelio.app.middlegolds.data.entity.AddressInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.fragement.BaseFragement;
import com.alrelio.app.middlegolds.ui.dialog.AddLogisticsInfoDialog;
import com.alrelio.app.middlegolds.ui.myself.activity.AddressManagementActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.ExpressDeliveryActivity;
import com.alrelio.app.middlegolds.ui.myself.activity.PickupExpressResultActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.MyHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.ViewUtil;
import com.alrelio.app.middlegolds.view.HPDialog;
import com.alrelio.app.middlegolds.view.ShowSplashDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.view.HightLightView;

/**
 * The screen's state lives in fields that the view listeners and the network callbacks read and
 * write: selected address ids and codes, the last price, the pending-pickup count and the
 * logistics draft.
 */
public class SendExpressBaseFragment extends BaseFragement {

    private MapView mMapView = null;

    private AMap mAMap;
    /**
     * Markers on the map, keyed by the snippet text passed to setMarker; a new marker under an
     * existing key replaces the old one.
     */
    private final Map<String, Marker> markers = new HashMap<>();
    /**
     * Last price from estimateYunFei, already rounded up to a whole number.
     */
    private double YunFei;
    /**
     * Weight text from the newInstance arguments; when it is not blank it prefills the weight
     * field in initView.
     */
    private String weight;
    private String locationAddress;

    LinearLayout linear_tab;

    ImageView image_recommend;

    LinearLayout recive_layout;

    LinearLayout addLinerLayout;
    EditText et_weight, et_remark;
    ImageView iv_yiwen;
    TextView tv_pick_now;
    TextView tv_yunfei;
    private CompositeDisposable          mCompositeDisposable;
    /**
     * Ids sent to the server in doCommit; they stay -1 until an address has been applied through
     * setSendAddress or setReciveAddress.
     */
    private int                          mReciveAddId = -1;
    private int                          mSendAddId   = -1;
    /**
     * The sender's prefix is kept unmodified, and the receiver's holds the company name; both are
     * passed on to the result screen.
     */
    private String                       mSendPreAddr;
    private String                       mRecivePreAddr;
    /**
     * Region codes parsed from the addresses. -1 means unknown, which keeps the price at "--" and
     * the submit button unclickable. A blank code leaves the previous value in place.
     */
    private int                          mSendAddCode = -1;
    private int                          mReciveAddCode = -1;
    /**
     * Draft from the logistics dialog. It is kept after a rejected or failed submit, so the dialog
     * is rebuilt with it, and set to null after a successful one.
     */
    private LogisticsInfo mLogisticsInfo;
    private AddLogisticsInfoDialog mAddLogisticsInfoDialog;
    private List<String> titles;
    private HighLight mHightLight;
    LinearLayout express_count_ll;
    TextView count_tv;
    /**
     * Pending pickup count. It stays -1 unless the server reports more than zero, and any value of
     * 1 or more makes the submit button ask for confirmation first.
     */
    private int mCount = -1;
    private PopupWindow mPopupWindow;
    private LogisticsShowTipsView mTipsView;
    /**
     * Last receive address applied, whether it came from the popup or from setReciveAddress.
     */
    private AddressInfo defInfo;
    /**
     * Argument from newInstance. A value of 0, which is also what remains when no arguments are
     * set, lets the first-use guide be scheduled.
     */
    private int count;
    /**
     * Enabled receiving addresses from the server. The popup's onSelected index is used directly
     * as a position in this list, and the same list supplies the map markers.
     */
    ArrayList<AddressInfo> systemAddresses = new ArrayList<>();
    /**
     * Puts weight and count in the arguments bundle, and onCreate reads them back under the same
     * keys.
     */
    public static SendExpressBaseFragment newInstance(String weight,int count) {
        Bundle args = new Bundle();
        args.putString("weight",weight);
        args.putInt("count",count);
        SendExpressBaseFragment fragment = new SendExpressBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Must run first in initView, because the listeners and setPriceAndStatus all use the views
     * looked up here.
     */
    private void initIDs(){
        linear_tab = getRootView().findViewById(R.id.linear_tab);
        image_recommend = getRootView().findViewById(R.id.image_recommend);
        recive_layout = getRootView().findViewById(R.id.recive_ll_layout);
        count_tv = getRootView().findViewById(R.id.count_tips_txt);
        express_count_ll = getRootView().findViewById(R.id.express_count_ll);
        et_remark = getRootView().findViewById(R.id.et_remake);
        iv_yiwen = getRootView().findViewById(R.id.iv_yiwen);
        tv_pick_now = getRootView().findViewById(R.id.tv_pick_now);
        tv_yunfei = getRootView().findViewById(R.id.tv_yunfei);
        et_weight = getRootView().findViewById(R.id.et_weight);
        recive_name_phone = getRootView().findViewById(R.id.recive_name_phone);
        recive_address = getRootView().findViewById(R.id.recive_address);
        send_name_phone = getRootView().findViewById(R.id.send_name_phone);
        send_address = getRootView().findViewById(R.id.send_address);
        addLinerLayout = getRootView().findViewById(R.id.adrees_ll);
        // Opens the logistics dialog prefilled with the last draft and the system addresses;
        // nothing happens when the activity is gone or finishing.
        getRootView().findViewById(R.id.tv_show_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                mAddLogisticsInfoDialog = new AddLogisticsInfoDialog(mLogisticsInfo, systemAddresses);
                // Runs on commit. The draft is stored before validation, so an incomplete entry
                // also reappears next time. The checks run in a fixed order, and the first failure
                // shows its toast and returns with the dialog still open. Only when all five pass
                // is the request sent and the dialog dismissed. A company address id of 0 counts
                // as not selected.
                mAddLogisticsInfoDialog.setOnCommitClick(new Function2<LogisticsInfo, AddLogisticsInfoDialog, Unit>() {
                    @Override
                    public Unit invoke(LogisticsInfo logisticsInfo, AddLogisticsInfoDialog dialog) {
                        mLogisticsInfo = logisticsInfo;
                        if (StringUtils.isBlank(logisticsInfo.getExpressCompanyName())) {
                            ViewUtil.showToast(getActivity(), "请选择快递公司");
                            return null;
                        }
                        if (logisticsInfo.getCompanyAddressId() == 0) {
                            ViewUtil.showToast(getActivity(), "请选择检测中心");
                            return null;
                        }
                        if (StringUtils.isBlank(logisticsInfo.getOrderNumber())) {
                            ViewUtil.showToast(getActivity(), "请输入快递单号");
                            return null;
                        }
                        if (StringUtils.isBlank(logisticsInfo.getPlatformName())) {
                            ViewUtil.showToast(getActivity(), "请输入发货平台");
                            return null;
                        }
                        if (StringUtils.isBlank(logisticsInfo.getWeight())) {
                            ViewUtil.showToast(getActivity(), "请输入克重");
                            return null;
                        }
                        addExtraExpress(logisticsInfo.getExpressCompanyName(),logisticsInfo.getCompanyAddressId(),logisticsInfo.getOrderNumber(),logisticsInfo.getPlatformName(),logisticsInfo.getWeight(),logisticsInfo.getRemark());

                        dialog.dismiss();
                        return null;
                    }
                });
                mAddLogisticsInfoDialog.show(getActivity());
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, weight stays null and count stays 0.
        if(getArguments() != null){
            weight = getArguments().getString("weight");
            count = getArguments().getInt("count");
        }
    }

    @Override
    public void initView() {
        initIDs();
        mMapView = getRootView().findViewById(R.id.mapView);
        // The MapView needs its own onCreate with the saved state before getMap is called;
        // onResume, onPause and onDestroy are forwarded to it further down.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        UiSettings ui = mAMap.getUiSettings();

        //设置默认定位按钮是否显示，非必需设置。
        ui.setMyLocationButtonEnabled(false);

        // 设置定位蓝点的Style
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location layer stays enabled but its marker is hidden, so no location dot is drawn.
        myLocationStyle.showMyLocation(false);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setCompassEnabled(false);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // Starts at a fixed point at zoom level 3; markers added later do not move the camera.
        LatLng latLng = new LatLng(22.54, 114.06);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 3));
        addLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 routes the chosen address to setSendAddress in onActivityResult.
                startActivityForResult(AddressManagementActivity.getIntent(getActivity(),true),1);
            }
        });
        et_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // A lone "." is rewritten to "0." and the cursor moved to the end. setText fires
                // the watcher again, so afterTextChanged hands "0." rather than "." to
                // setPriceAndStatus.
                if(text.toString().equals(".")){
                    et_weight.setText("0.");
                    CharSequence seq = et_weight.getText();
                    int pos = seq.length();
                    et_weight.setSelection(pos);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, recomputes the price and the button
                // state.
                setPriceAndStatus();
            }
        });
        tv_pick_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCount reaches 1 or more only after queryExpressCount saw pending pickups; in
                // that case a confirmation dialog calls doCommit from its positive button.
                if(mCount >= 1){
                    showDialogWithMsg();
                }else {
                    doCommit();
                }
            }
        });
        // setOnClickListener made the button clickable; it stays disabled until both addresses and
        // a weight are known.
        setPriceAndStatus();
        // The price help icon stays hidden until setPriceAndStatus finds the weight and both
        // codes.
        iv_yiwen.setVisibility(View.INVISIBLE);
        iv_yiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTips();
            }
        });
        // Hidden until queryExpressCount reports pending pickups. Tapping it casts the host to
        // ExpressDeliveryActivity and asks it to switch fragments.
        express_count_ll.setVisibility(View.GONE);
        express_count_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ExpressDeliveryActivity)getActivity()).switchFragment();
            }
        });
        queryExpressCount();
        recive_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the system-address popup anchored to linear_tab.
                ShowAdressPopupWindow pupWindow = new ShowAdressPopupWindow(getActivity(), linear_tab, new ShowAdressPopupWindow.CatetoryTitlePopupWindowPupListener() {
                    @Override
                    public void onSelected(int index) {
                        // The chosen entry becomes the receive address and the price is recomputed
                        // before the selection flags are updated.
                        AddressInfo info = systemAddresses.get(index);
                        defInfo = info;
                        setReciveAddress(defInfo);
                        setPriceAndStatus();
                        // The entry with the chosen id is marked selected and its id saved in
                        // SharedPreUtil; the others are cleared. Entries sharing that id would all
                        // be marked.
                        for(AddressInfo addressInfo:systemAddresses){
                            if(addressInfo.getId() == info.getId()){
                                addressInfo.setSelect(true);
                                SharedPreUtil.getInstance().setSysAddresId(addressInfo.getId());
                            }else {
                                addressInfo.setSelect(false);
                            }
                        }
                    }

                    @Override
                    public void dimiss() {

                    }
                });
                pupWindow.showPupWindow(systemAddresses);
            }
        });
        // count is 0 when the fragment was created with that value or without arguments.
        if(count == 0){
            showFirstTips();
        }
        getDialogImageUrl();

        // The watcher is already attached, so setText itself triggers setPriceAndStatus; the call
        // after it runs the same check again.
        if (StringUtils.isNotBlank(weight)){
            et_weight.setText(weight);
            setPriceAndStatus();
        }
        mCompositeDisposable = new CompositeDisposable();
        showWaittingDialog("");
        // The waiting dialog shown above is hidden in getSystemAddr's callback, which is chained
        // after the user addresses load or fail to.
        mCompositeDisposable.add(RepositoryInjection.provideUserRepository().getAddressEntity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<List<AddressEntity>>() {
                    @Override
                    public void onSuccess(List<AddressEntity> addressEntities) {
                        // Picks the sender: the first entry flagged as default, otherwise the
                        // first entry, and none for an empty or null list.
                        if(addressEntities != null){
                            AddressEntity defAddress = null;
                            for(AddressEntity entity:addressEntities){
                                if(entity.isDefAddr()){
                                    defAddress = entity;
                                    break;
                                }
                            }
                            if(!addressEntities.isEmpty() && defAddress == null){
                                defAddress = addressEntities.get(0);
                            }
                            if(defAddress != null){
                                // Copies the fields setSendAddress reads into an AddressInfo, so
                                // this path and onActivityResult share one setter.
                                AddressInfo info = new AddressInfo();
                                info.setAddress(defAddress.getAddress());
                                info.setId(defAddress.getId());
                                info.setName(defAddress.getName());
                                info.setDefAddr(defAddress.isDefAddr());
                                info.setPhone(defAddress.getPhone());
                                info.setPreAddr(defAddress.getPreAddr());
                                info.setCode(defAddress.getCode());
                                setSendAddress(info);
                            }
                        }
                        setPriceAndStatus();
                        // System addresses load only after this request finishes, with an empty
                        // keyword.
                        getSystemAddr("");
                    }
                    @Override
                    public void onHttpError(HttpException e) {
                        // On an HTTP error the sender stays empty, but the system addresses still
                        // load, and their callback hides the waiting dialog.
                        Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                        getSystemAddr("");
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickup_express_map;
    }

    /**
     * Asks for an image for the "EXPRESS" event. Only the first content entry counts, and its
     * eventType must also be "EXPRESS".
     */
    private void getDialogImageUrl() {
        MyHttpManger.getDialogImageUrl("EXPRESS", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String errMsg, T object) {
                if (errMsg == null) {
                    JSONObject jsonObject = (JSONObject) object;
                    if (jsonObject != null) {
                        JSONArray content = jsonObject.optJSONArray("content");
                        if (content != null) {
                            int length = content.length();
                            if (length > 0) {
                                JSONObject firstEntry = (JSONObject) content.opt(0);
                                String eventType = firstEntry.optString("eventType");
                                if ("EXPRESS".equals(eventType)) {
                                    String path = firstEntry.optString("img");
                                    // The dialog opens only while the activity is still valid, but
                                    // the application-wide flag is set either way once a matching
                                    // entry arrives.
                                    if (assertValidRequest(getActivity())) {
                                        ShowSplashDialog showSplashDialog = new ShowSplashDialog(getActivity(), null);
                                        showSplashDialog.noDimiss();
                                        showSplashDialog.setDialogMsgBtn(path, "");
                                    }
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
     * Runs only while the stored flag is false. The flag becomes true when the guide is dismissed
     * or fails to build.
     */
    private void showFirstTips(){
        if(!SharedPreUtil.getInstance().getFirstShowSysAddres()){
            // The Handler uses the looper of the calling thread. The guide is built 1500 ms later
            // and skipped if the activity is gone or finishing by then.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    showNextTipViewOnCreated();
                }
            }, 1500);
        }
    }

    /**
     * Sends the logistics draft as a map keyed by the server's field names. A waiting dialog
     * covers the request and is hidden first in the callback.
     */
    private void addExtraExpress(String expressCompanyName,int companyAddressId,String orderNumber,String platformName,String weight,String remark) {
        Map<String,Object> map = new HashMap<>();
        map.put("expressCompany",expressCompanyName);
        map.put("systemAddressId",companyAddressId);
        map.put("expressNo",orderNumber);
        map.put("platform",platformName);
        map.put("weight",weight);
        map.put("remark",remark);
        showWaittingDialog("正在提交订单...");
        MyHttpManger.addExtraExpress(map, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String errMsg, T object) {
                hidenWaittingDialog();
                if(errMsg != null){
                    ViewUtil.showToast(getActivity(),"提交失败！"+errMsg);
                }else {
                    ViewUtil.showToast(getActivity(),"提交成功！");
                    // Clearing the draft means the next dialog is built with null rather than the
                    // submitted values.
                    mLogisticsInfo = null;
                }
            }
        });
    }

    /**
     * Builds the order from the stored address ids, the weight text and the price text shown in
     * tv_yunfei, for example "51.0" after estimateYunFei. A blank remark is replaced by a fixed
     * default text.
     */
    private void doCommit() {
        Map<String,String> map = new HashMap<>();
        map.put("receiveAddrId",mReciveAddId+"");
        map.put("sendAddrId",mSendAddId+"");
        map.put("totalWeightGram",et_weight.getText().toString());
        map.put("expressMoney",tv_yunfei.getText().toString());
        if(StringUtils.isBlank(et_remark.getText().toString())){
            map.put("remark","请快速上门取货");
        }else {
            map.put("remark",et_remark.getText().toString());
        }
        showWaittingDialog("正在提交订单...");
        MyHttpManger.querySendExpress(map, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String errMsg, T object) {
                hidenWaittingDialog();
                if(errMsg != null){
                    // A 409 shows the server's own message; any other error shows a generic
                    // failure toast.
                    if(code == 409){
                        ViewUtil.showToast(getActivity(),errMsg);
                    } else {
                        ViewUtil.showToast(getActivity(),"下单失败！");
                    }
                }else {
                    // A successful response can still carry status "FAIL". Its msg is then shown,
                    // or a default text when msg is blank, and no screen opens.
                    JSONObject jsonObject = (JSONObject) object;
                    String expressNo = jsonObject.optString("expressNo");
                    String orderExpressNo = jsonObject.optString("orderExpressNo");
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    // 业务处理失败提示
                    if ("FAIL".equals(status)) {
                        if(StringUtils.isBlank(msg)){
                            msg = "下单失败";
                        }
                        ViewUtil.showToast(getActivity(),msg);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Android's optString returns the text "null" for a JSON null, so that value
                    // is turned into an empty string before being passed on.
                    if("null".equals(expressNo)){
                        expressNo = "";
                    }
                    // The result screen receives both order numbers, the address prefixes and ids,
                    // and the weight text as typed.
                    bundle.putString("expressNo", expressNo);
                    bundle.putString("orderExpressNo", orderExpressNo);
                    bundle.putString("sendPreAddr",mSendPreAddr);
                    bundle.putString("recivePreAddr",mRecivePreAddr);
                    bundle.putInt("sendAddId",mSendAddId);
                    bundle.putInt("reciveAddId",mReciveAddId);
                    bundle.putString("weight",et_weight.getText().toString());
                    startActivity(PickupExpressResultActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Clearing the disposables stops the user-address callback from reaching views that no longer
     * exist. The map view is destroyed and nulled here, so onDestroy finds no map view left to
     * destroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        mAMap.setMyLocationEnabled(false);
        if (null != mMapView) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    /**
     * The null checks make this a no-op for the disposables and the map view when onDestroyView
     * already cleared them.
     */
    @Override
    public void onDestroy() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        mAMap.setMyLocationEnabled(false);
        if(mAMap != null){
            mAMap = null;
        }
        if(mMapView != null){
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }
    /**
     * Shown when pickups are pending. Only the positive button submits; cancelling does nothing.
     */
    private void showDialogWithMsg() {
        HPDialog hpDialog = new HPDialog(getActivity(),
                new HPDialog.OnSingleTitleDialogListener() {
                    @Override
                    public void onSure() {
                        doCommit();
                    }

                    @Override
                    public void onDimiss() {
                    }
                });
        hpDialog.show();
        hpDialog.noDimiss();
        hpDialog.setDialogMsgBtn("提示","确定",
                "取消", "您已有待取件快递，是否确认再次下单？");
    }
    /**
     * Hides the waiting dialog from initView whatever the outcome. On success it appends enabled
     * entries to systemAddresses, picks the receive address and places a marker for each entry
     * that has coordinates.
     */
    private void getSystemAddr(String keyword) {
        MyHttpManger.querySysAddressList(keyword, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String errMsg, T object) {
                hidenWaittingDialog();
                if(errMsg == null){
                    List<AddressInfo> list = (List<AddressInfo>)object;
                    AddressInfo defaultInfo = null;
                    // Only enabled entries go into systemAddresses, which feeds both the map markers
                    // and the receive-address popup. The list is appended to and never cleared
                    // here.
                    for(int i = 0;i < list.size();i++) {
                        AddressInfo info = list.get(i);
                        // Entries the server flags as default are marked selected. This choice
                        // survives only when no entry is enabled, because the next loop overrides
                        // it.
                        if (info.isDefAddr()) {
                            info.setSystemSelect(true);
                            info.setDefAddr(true);
                            info.setSelect(true);
                            defaultInfo = info;
                        }
                        if(info.isEnable()){
                            systemAddresses.add(info);
                        }
                    }
                    // Makes the first enabled entry the selected default and clears the flags on
                    // the rest. Example: for enabled entries A, B and C with B flagged by the
                    // server, A ends up selected and B and C are cleared.
                    for(int i = 0; i < systemAddresses.size(); i++){
                        AddressInfo info = systemAddresses.get(i);
                        if(i == 0){
                            info.setSystemSelect(true);
                            info.setDefAddr(true);
                            info.setSelect(true);
                            defaultInfo = info;
                        }else {
                            info.setSystemSelect(false);
                            info.setDefAddr(false);
                            info.setSelect(false);
                        }
                    }
                    // defaultInfo is null only when no entry was enabled and none was flagged as
                    // default; the receive address is then left as it was.
                    if(defaultInfo != null){
                        setReciveAddress(defaultInfo);
                        setPriceAndStatus();
                    }
                    for(AddressInfo info:systemAddresses){
                        Double lat = info.getLatitude();
                        Double longt = info.getLongitude();
                        // Entries lacking either coordinate get no marker but stay in the popup
                        // list.
                        if (lat != null && longt != null) {
                            LatLng latLng = new LatLng(lat, longt);

                            String snippet = info.getAddress();
                            setMarker(latLng, snippet,info);
                        }
                    }
                }
            }
        });
    }
    /**
     * Called after every change to the weight or either address. With a blank weight or either
     * code at -1, the price shows "--", the help icon hides and the button becomes unclickable
     * with the inactive background; otherwise the icon shows and the button is enabled.
     */
    private void setPriceAndStatus(){
        if(StringUtils.isBlank(et_weight.getText().toString()) || mSendAddCode == -1 || mReciveAddCode == -1) {
            tv_yunfei.setText("--");
            iv_yiwen.setVisibility(View.INVISIBLE);
            tv_pick_now.setClickable(false);
            tv_pick_now.setBackgroundResource(R.drawable.border_solid_round_orange);
        }else {
            iv_yiwen.setVisibility(View.VISIBLE);
            tv_pick_now.setClickable(true);
            tv_pick_now.setBackgroundResource(R.drawable.border_solid_round_orange_ffffb606);
        }
        // The price is recomputed only when the weight and both codes are present. The weight text
        // goes through Float.parseFloat, so "0." parses as 0.
        if(StringUtils.isNotBlank(et_weight.getText().toString())) {
            float weight = Float.parseFloat(et_weight.getText().toString());
            if(mSendAddCode != -1 && mReciveAddCode != -1 ){
                estimateYunFei(mReciveAddCode,mSendAddCode,weight);
            }
        }
    }
    /**
     * The gap between the two region codes picks a band. Above 9999 the base is 23 and each 500 of
     * weight over 1000 adds 14; above 99 the base is 13, otherwise 12, and both of those add 2 per
     * 500. The surcharge applies only when the excess reaches 100 and is prorated, not stepped.
     * The total is rounded up and shown as a double ending in ".0".
     */
    private void	estimateYunFei(int receiveCode,int sendCode,float weight) {
        double yunfei = 0;
        // Example: codes 100000 and 200000 give a span of 100000, and a weight of 2000 gives an
        // excess of 1000, so 23 + 1000/500*14 = 51, shown as "51.0". A span of 500 with a weight
        // of 1600 gives 13 + 2.4 = 15.4, which rounds up to "16.0". A weight of 1050 leaves an
        // excess of 50, so only the base applies.
        int space = receiveCode - sendCode;
        int span = Math.abs(space);
        if(span > 9999){
            yunfei = 23;
            float overWeight = weight -1000;
            if(overWeight >= 100){
                yunfei = yunfei + (overWeight/500.0)*14;
            }
        }else if(span > 99){
            yunfei = 13;
            float overWeight = weight -1000;
            if(overWeight >= 100){
                yunfei = yunfei + (overWeight/500.0)*2;
            }
        }else {
            yunfei = 12;
            float overWeight = weight -1000;
            if(overWeight >= 100){
                yunfei = yunfei + (overWeight/500.0)*2;
            }
        }
        YunFei = Math.ceil(yunfei);
        String price = YunFei+"";
        tv_yunfei.setText(price);
    }
    TextView recive_name_phone;
    TextView recive_address;
    TextView send_name_phone;
    TextView send_address;

    /**
     * Spaces are removed from the region prefix for display only; the raw prefix is what goes to
     * the result screen. The code is parsed only when not blank, otherwise mSendAddCode keeps its
     * earlier value.
     */
    private void setSendAddress(AddressInfo entity){
        mSendAddId = entity.getId();
        String preAddress = entity.getPreAddr().replace(" ","");
        mSendPreAddr = entity.getPreAddr();
        send_address.setText(preAddress+entity.getAddress());
        send_name_phone.setText(entity.getName()+"  "+entity.getPhone());
        String code = entity.getCode();
        if(StringUtils.isNotBlank(code)){
            mSendAddCode = Integer.parseInt(code);
        }
    }
    /**
     * The company goes into the address line and the address into the name line. The recommend
     * badge shows only for entries with the system-select flag, which getSystemAddr sets on its
     * chosen default.
     */
    private void setReciveAddress(AddressInfo entity){
        mReciveAddId = entity.getId();
        String preAddress = entity.getCompany();
        recive_address.setText(preAddress);
        mRecivePreAddr = preAddress;
        if(entity.isSystemSelect()){
            image_recommend.setVisibility(View.VISIBLE);
        }else {
            image_recommend.setVisibility(View.GONE);
        }
        recive_name_phone.setText(entity.getAddress());
        String code = entity.getCode();
        if(StringUtils.isNotBlank(code)){
            mReciveAddCode = Integer.parseInt(code);
        }
        defInfo = entity;
    }
    /**
     * Renders the marker layout, with the company name when it is not blank, to a bitmap, then
     * replaces any marker stored under the same snippet. Entries sharing an address therefore keep
     * only the last marker.
     */
    public void setMarker(LatLng latLng, String snippet,AddressInfo info) {
        View view = View.inflate(getActivity(), R.layout.logis_static_bmap_marker_layout, null);
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.recive_address_name);
        String name = info.getCompany();
        if (StringUtils.isNotBlank(name)) {
            textView.setText(name);
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        Marker marker = markers.get(snippet);
        if (null != marker) {
            marker.remove();
            markers.remove(snippet);
        }
        Marker newMarker = mAMap.addMarker(markerOptions);
        markers.put(snippet, newMarker);

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * The chosen address arrives as JSON under the "key" extra and is parsed with Gson. Request 1
     * updates the sender and request 2 the receiver; other codes or a result other than OK change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            if(data != null){
                String result = data.getStringExtra("key");
                AddressInfo address = new Gson().fromJson(result,AddressInfo.class);
                if(requestCode == 1){
                    setSendAddress(address);
                    setPriceAndStatus();
                }else if(requestCode == 2){
                    setReciveAddress(address);
                    setPriceAndStatus();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The popup and its view are created once and then reused. A tap while the popup is already
     * showing does nothing.
     */
    private void showTips(){
        if (mTipsView == null) {
            mTipsView = new LogisticsShowTipsView(getActivity());
            mPopupWindow = new PopupWindow(mTipsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        int[] location = new int[2];
        iv_yiwen.getLocationOnScreen(location);

        int width = mTipsView.getWidth();
        int height = mTipsView.getHeight();
        // Before its first layout the view has zero size, so it is measured unconstrained to get
        // its natural size.
        if (width == 0 || height == 0) {
            int spec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mTipsView.measure(spec1, spec2);
            width = mTipsView.getMeasuredWidth();
            height = mTipsView.getMeasuredHeight();
        }
        // Centres the popup horizontally over the icon, shifted 3 px right, with its bottom edge
        // 10 px above the icon. Example: an icon at x=500 and y=900, 40 px wide, with a 200x80
        // popup gives x = 500+20-100+3 = 423 and y = 900-80-10 = 810.
        int x = location[0] + iv_yiwen.getWidth() / 2 - width / 2 + 3;
        int y = location[1] - height - 10;
        mPopupWindow.showAtLocation(iv_yiwen, Gravity.NO_GRAVITY, x, y);
    }
    /**
     * Sets mCount and shows the pending-pickup banner with the count only for a positive count;
     * errors and zero hide the banner.
     */
    private void queryExpressCount() {
        MyHttpManger.queryExpressCount(new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String errMsg, T object) {
                JSONObject jsonObject = (JSONObject) object;
                if(errMsg == null){
                    // optInt yields 0 when "data" is missing, which takes the branch that hides
                    // the banner.
                    int count = jsonObject.optInt("data");
                    if(count > 0){
                        mCount = count;
                        express_count_ll.setVisibility(View.VISIBLE);
                        String tips = "您有"+count+"个快递待取件，顺丰小哥正在飞速赶来＞＞";
                        count_tv.setText(tips);
                    }else {
                        express_count_ll.setVisibility(View.GONE);
                    }
                }else {
                    express_count_ll.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Builds a guide over address_ll_layout that outside taps do not remove. Tapping the
     * highlighted view or the tip text removes it and stores the shown flag. Any exception while
     * building or showing also stores the flag, so the guide is not tried again.
     */
    private void showNextTipViewOnCreated() {
        try {
            mHightLight = new HighLight(getActivity())
                    .maskColor(R.color.AppUpdateDialog_lineColor)
                    .autoRemove(false)
                    .intercept(true)//目的是当点击高亮布局之外的地方时，防止点击触发引导层消失
                    .enableNext()
                    .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                        @Override
                        public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                            //设置扩大targetView的点击区域
                            Rect rect = new Rect();
                            // The overlay gets a TouchDelegate covering the whole highlighted
                            // rectangle, so taps anywhere in it reach the target view.
                            rect.left = Math.round(hightLightView.getCurentViewPosInfo().rectF.left);
                            rect.right = Math.round(hightLightView.getCurentViewPosInfo().rectF.right);
                            rect.top = Math.round(hightLightView.getCurentViewPosInfo().rectF.top);
                            rect.bottom = Math.round(hightLightView.getCurentViewPosInfo().rectF.bottom);
                            hightLightView.setTouchDelegate(new TouchDelegate(rect, targetView));
                            targetView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mHightLight.remove();
                                    SharedPreUtil.getInstance().setFirstShowSysAddres(true);
                                }
                            });
                        }
                    })
                    .addHighLight(R.id.address_ll_layout, R.layout.show_highlight_tips_layout_up, new HighLight.OnPosCallback() {
                        @Override
                        public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                            // right minus width equals the left edge, so the tip starts at 1.5
                            // times that edge. Example: a highlight from 40 to 340 gives a left
                            // margin of 60, with the tip placed at the highlight's bottom edge.
                            marginInfo.leftMargin = (rectF.right - rectF.width()) * 3 / 2;
                            marginInfo.topMargin = rectF.bottom;
                        }
                    }, new BaseLightShape(0, 0) {
                        @Override
                        protected void resetRectF4Shape(RectF rectF, float dx, float dy) {
                            rectF.inset(dx, dy);
                        }

                        @Override
                        protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setDither(true);
                            paint.setAntiAlias(true);
                            // The highlight is cut out as a rounded rectangle with a corner radius
                            // of 10.
                            canvas.drawRoundRect(viewPosInfo.rectF, 10, 10, paint);
                        }
                    });
            // Checked right before show, since this method runs from a delayed callback.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            mHightLight.show();
            HightLightView hightLightView = mHightLight.getHightLightView();
            if (hightLightView != null) {
                // The tip text also dismisses the guide and stores the flag, in the same way as
                // tapping the target view.
                TextView firstIv = hightLightView.findViewById(R.id.id_iv_tip_one);
                firstIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHightLight.remove();
                        SharedPreUtil.getInstance().setFirstShowSysAddres(true);
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
            SharedPreUtil.getInstance().setFirstShowSysAddres(true);
        }
    }

}
