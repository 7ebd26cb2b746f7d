/*
 * Lets the user book a courier pickup: it shows a Baidu map with the device location, loads the
 * user's saved addresses for the sender and server-supplied addresses for the receiver, estimates
 * a fee from the two address codes and the weight, and submits the order. The first location fix
 * supplies the province used to fetch receiver addresses, and an empty province is used when
 * location permission is denied. That callback fills systemAddresses, picks the receive address
 * and places map markers by geocoding. setSendAddress and setReciveAddress store the ids and
 * numeric codes that setPriceAndStatus needs, and it is rerun after every address or weight change
 * to enable the submit button and refresh the fee. doCommit sends the chosen ids, the weight and
 * the displayed fee, then opens the result screen on success.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.google.gson.Gson;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.entity.AddressEntity;
import com.alrelio.app.middlegolds.data.entity.AddressInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.ui.myself.fragment.LogisticsShowTipsView;
import com.alrelio.app.middlegolds.ui.myself.fragment.ShowAdressPopupWindow;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.MyHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.ViewUtil;
import com.alrelio.app.middlegolds.view.HPDialog;
import com.alrelio.app.middlegolds.view.ShowSplashDialog;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.HttpException;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.view.HightLightView;

/**
 * 上门取件
 */
public class PickupExpressMapActivity extends ComTitleActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set to null in onDestroy; the location listener checks it so that fixes arriving after the
     * map is gone are ignored.
     */
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    /**
     * Guards the one-time work in MyLocationListener: the camera move and the system address query
     * run on the first fix only, even though onResume restarts the location client.
     */
    private boolean isFirstLocate = true;
    private LatLng mLatLng;
    private double mLatitude;
    private double mLongitude;
    private String locationAddress;
    private LogisticsShowTipsView mTipsView;
    private PopupWindow mPopupWindow;
    private List<String> titles;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Receiver markers keyed by the geocoded address text, so geocoding the same address again
     * replaces its marker instead of stacking a second one.
     */
    private Map<String, Marker> markers = new HashMap<>();

    /**
     * Ids and codes start at -1, meaning not chosen yet; setPriceAndStatus keeps the submit button
     * disabled while either code is -1, and doCommit sends the ids as they are.
     */
    private int mReciveAddId = -1;
    private int mSendAddId = -1;
    private int mSendAddCode = -1;
    private int mReciveAddCode = -1;
    /**
     * Pending pickup count; it stays -1 unless queryExpressCount reports a positive count, and any
     * value of 1 or more makes the submit button ask for confirmation first.
     */
    private int mCount = -1;
    /**
     * Currently chosen receive address; the popup compares entries to it by reference to decide
     * which one is checked.
     */
    private AddressInfo defInfo;
    // 首次的系统地址
    List<AddressInfo> systemAddresses = new ArrayList<>();

    /**
     * These bound views are filled by setSendAddress, setReciveAddress, queryExpressCount and
     * setPriceAndStatus.
     */
    @BindView(R.id.image_recommend)
    ImageView image_recommend;
    @BindView(R.id.recive_name_phone)
    TextView recive_name_phone;
    @BindView(R.id.recive_address)
    TextView recive_address;
    @BindView(R.id.recive_layout)
    LinearLayout recive_layout;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.express_count_ll)
    LinearLayout express_count_ll;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_pick_now)
    TextView tv_pick_now;
    @BindView(R.id.iv_yiwen)
    ImageView iv_yiwen;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.send_address)
    TextView send_address;
    @BindView(R.id.send_name_phone)
    TextView send_name_phone;
    @BindView(R.id.addLinerLayout)
    LinearLayout addLinerLayout;
    private boolean isFixSysAddress;
    private LocationClient mLocationClient;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pickup_express_map;
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        // Location permissions are only requested here; if they are denied, onPermissionsDenied
        // fetches system addresses with an empty province, since no location fix will supply one.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "定位权限使用说明：系统根据您当前位置给您推荐检测中心，需要使用定位权限，请到应用权限管理-打开定位权限。", 0, perms);
        }
        mTitleBar.setTitle("上门取货");
        titles = new ArrayList<>(Arrays.asList("广东", "广西", "江西", "福建", "浙江", "湖南", "四川", "重庆", "海南", "云南", "贵州"));
        //获取地图控件引用
        mMapView = findViewById(R.id.bmapView);
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        //地图属性-我的位置
        mBaiduMap.setMyLocationEnabled(true);
        //关闭指南针图标
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        //地图初始化时的地理位置
        LatLng init = new LatLng(22.529288, 113.981025);
        // Zoom 5 frames a wide area around the fixed start point until the first location fix
        // moves the camera.
        MapStatus ms = new MapStatus.Builder().target(init).zoom(5).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a new fix every 5000 ms; the address details are needed because the province of
        // the first fix drives getSystemAddr.
        option.setScanSpan(5000);
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.setLocOption(option);
        MyLocationListener myListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        // start is called once here; onResume restarts and onPause stops this same client.
        mLocationClient.start();//开启定位
        addLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 marks the returned address as the sender address in
                // onActivityResult.
                startActivityForResult(AddressManagementActivity.getIntent(mContext, true), 1);
            }
        });
        et_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the weight recomputes the fee and the button state.
                setPriceAndStatus();
            }
        });
        tv_pick_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With pickups already pending, the order goes through the confirmation dialog;
                // otherwise it is submitted directly.
                if (mCount >= 1) {
                    showDialogWithMsg();
                } else {
                    doCommit();
                }
            }
        });
        // setOnClickListener made the button clickable; it stays disabled until both addresses and
        // a weight are known.
        setPriceAndStatus();
        // Hidden until setPriceAndStatus finds both addresses and a weight.
        iv_yiwen.setVisibility(View.INVISIBLE);
        iv_yiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTips();
            }
        });
        // Hidden until queryExpressCount reports pending pickups.
        express_count_ll.setVisibility(View.GONE);
        express_count_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LogisticsQueryActivity.class);
            }
        });
        queryExpressCount();

        recive_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lists systemAddresses; choosing one makes it the receive address,
                // stores its id in preferences and moves the check mark to it.
                ShowAdressPopupWindow addressPopup = new ShowAdressPopupWindow((Activity) mContext, mTitleBar.getRightLayout(), new ShowAdressPopupWindow.CatetoryTitlePopupWindowPupListener() {
                    @Override
                    public void dimiss() {

                    }

                    @Override
                    public void onSelected(int position) {
                        // position indexes systemAddresses as it is passed to showPupWindow below.
                        AddressInfo info = systemAddresses.get(position);
                        defInfo = info;
                        setReciveAddress(defInfo);
                        setPriceAndStatus();
                        for (AddressInfo item : systemAddresses) {
                            if (item.getId() == info.getId()) {
                                item.setSelect(true);
                                // 设置选择的系统地址id，用于记录
                                SharedPreUtil.getInstance().setSysAddresId(item.getId());
                            } else {
                                item.setSelect(false);
                            }
                        }
                    }
                });
                // Each time the popup opens, the first entry is marked as the recommended one, and
                // the receive address chosen last stays checked.
                for (int i = 0; i < systemAddresses.size(); i++) {
                    AddressInfo info = systemAddresses.get(i);
                    if (i == 0) {
                        info.setSystemSelect(true);
                        info.setDefAddr(true);
                        info.setSelect(info == defInfo);
                    } else {
                        info.setSystemSelect(false);
                        info.setDefAddr(false);
                        info.setSelect(info == defInfo);
                    }
                }
                addressPopup.showPupWindow(systemAddresses);
            }
        });
        // Runs the first-use guide unless it was dismissed before, and asks the server for an
        // image dialog.
        showFirstTips();
        getDialogImageUrl();
    }


    /**
     * Asks the server for an image dialog of type EXPRESS. Only the first content entry is
     * inspected, and a splash dialog is built from its img value only when that entry's eventType
     * is also EXPRESS; the application-wide flag then records it.
     */
    private void getDialogImageUrl() {
        MyHttpManger.getDialogImageUrl("EXPRESS", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String error, T t) {
                if (error == null) {
                    JSONObject object = (JSONObject) t;
                    if (object != null) {
                        JSONArray content = object.optJSONArray("content");
                        if (content.length() > 0) {
                            JSONObject jsonObject = (JSONObject) content.opt(0);
                            String eventType = jsonObject.optString("eventType");
                            if ("EXPRESS".equals(eventType)) {
                                String urlStr = jsonObject.optString("img");
                                ShowSplashDialog mDialog = new ShowSplashDialog(PickupExpressMapActivity.this, null);
                                mDialog.noDimiss();
                                mDialog.setDialogMsgBtn(urlStr, "");
                                MyApplication.getInstance().isShowDialogImage = true;
                            }
                        }
                    }
                }
            }
        });
    }

    // 首次显示提示
    private void showFirstTips() {
        // Once the guide is dismissed, the stored flag stops it from running again; otherwise it
        // starts after a 1500 ms delay.
        if (!SharedPreUtil.getInstance().getFirstShowSysAddres()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showNextTipViewOnCreated();
                }
            }, 1500);
        }
    }

    // 提交订单
    private void doCommit() {
        // All values go as strings: the ids may still be -1, and the fee is the text shown in
        // tv_yunfei, such as 13.0, rather than the YunFei field.
        Map<String, String> params = new HashMap<>();
        params.put("receiveAddrId", mReciveAddId + "");
        params.put("sendAddrId", mSendAddId + "");
        params.put("totalWeightGram", et_weight.getText().toString());
        params.put("expressMoney", tv_yunfei.getText().toString());
        // A blank remark is replaced by a default request, so the remark is never sent empty.
        if (StringUtils.isBlank(et_remark.getText().toString())) {
            params.put("remark", "请快速上门取货");
        } else {
            params.put("remark", et_remark.getText().toString());
        }
        showWaittingDialog("正在提交订单...");
        MyHttpManger.querySendExpress(params, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String error, T t) {
                // The waiting dialog is closed before the result is checked, on both the success
                // and the error paths.
                hidenWaittingDialog();
                if (error == null) {
                    JSONObject obj = (JSONObject) t;
                    String expressNo = obj.optString("expressNo");
                    String orderExpressNo = obj.optString("orderExpressNo");
                    String status = obj.optString("status");
                    // A reply without an HTTP error can still carry status FAIL; its msg is shown,
                    // falling back to a generic text when blank.
                    if ("FAIL".equals(status)) {
                        String msg = obj.optString("msg");
                        if (msg == null || StringUtils.isBlank(msg)) {
                            msg = "下单失败";
                        }
                        ViewUtil.showToast(PickupExpressMapActivity.this, msg);
                    } else {
                        Bundle bundle = new Bundle();
                        // A literal null string from the server becomes empty; the result screen
                        // also gets both address ids, their display prefixes and the weight.
                        bundle.putString("expressNo", "null".equals(expressNo) ? "" : expressNo);
                        bundle.putString("orderExpressNo", orderExpressNo);
                        bundle.putString("sendPreAddr", mSendPreAddr);
                        bundle.putString("recivePreAddr", mRecivePreAddr);
                        bundle.putInt("sendAddId", mSendAddId);
                        bundle.putInt("reciveAddId", mReciveAddId);
                        bundle.putString("weight", et_weight.getText().toString());
                        startActivity(PickupExpressResultActivity.class, bundle);
                    }
                } else {
                    // For code 409 the server's error text is shown; other errors get a generic
                    // message.
                    if (code == 409) {
                        ViewUtil.showToast(PickupExpressMapActivity.this, error);
                    } else {
                        ViewUtil.showToast(PickupExpressMapActivity.this, "下单失败！");
                    }
                }
            }
        });
    }

    private void showDialogWithMsg() {
        // onSure submits through the same doCommit path; dismissing does nothing, so the order is
        // not sent.
        HPDialog hpDialog = new HPDialog(mContext, new HPDialog.OnSingleTitleDialogListener() {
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
        hpDialog.setDialogMsgBtn("提示", "确定", "取消", "您已有待取件快递，是否确认再次下单？");
    }

    @Override
    public void initPresenter() {
        // A weight passed by the caller is prefilled; setPriceAndStatus runs at once, but it can
        // only price once both address codes exist.
        if (getIntent().getExtras() != null) {
            String weight = getIntent().getStringExtra("weight");
            if (StringUtils.isNotBlank(weight)) {
                et_weight.setText(weight);
                setPriceAndStatus();
            }
        }
        mCompositeDisposable = new CompositeDisposable();
        // This waiting dialog is not closed by the observer below; it is hidden by the
        // getSystemAddr or doCommit callbacks.
        showWaittingDialog("");
        mCompositeDisposable.add(RepositoryInjection.provideUserRepository()
                .getAddressEntity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<List<AddressEntity>>() {
                    @Override
                    public void onSuccess(List<AddressEntity> t) {
                        if (t != null) {
                            AddressEntity addressEntity = null;
                            // The first address flagged as default wins; otherwise the first one
                            // in the list is used, and an empty list leaves the sender unset.
                            for (AddressEntity item : t) {
                                if (item.isDefAddr()) {
                                    addressEntity = item;
                                    break;
                                }
                            }
                            if (t.size() > 0 && addressEntity == null) {
                                addressEntity = t.get(0);
                            }
                            if (addressEntity != null) {
                                // The AddressEntity is copied into an AddressInfo, so
                                // setSendAddress takes the same input type as in onActivityResult.
                                AddressInfo info = new AddressInfo();
                                info.setAddress(addressEntity.getAddress());
                                info.setId(addressEntity.getId());
                                info.setName(addressEntity.getName());
                                info.setDefAddr(addressEntity.isDefAddr());
                                info.setPhone(addressEntity.getPhone());
                                info.setPreAddr(addressEntity.getPreAddr());
                                info.setCode(addressEntity.getCode());
                                setSendAddress(info);
                                setPriceAndStatus();
                            }
                        }
                    }

                    @Override
                    public void onHttpError(HttpException e) {
                        // Only HTTP errors are handled here, and they are reported by toast.
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Fetches receiver addresses for a province name, which is empty when location is denied, and
     * rebuilds systemAddresses from the enabled entries.
     */
    private void getSystemAddr(String addr) {
        MyHttpManger.querySysAddressList(addr, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String error, T t) {
                hidenWaittingDialog();
                if (error == null) {
                    // This listener hands over a list of AddressInfo, unlike the JSONObject that
                    // the other calls return.
                    List<AddressInfo> addressList = (List<AddressInfo>) t;
                    AddressInfo defaultInfo = null;
                    systemAddresses.clear();
                    // 先判断后台固定的系统地址
                    for (int i = 0; i < addressList.size(); i++) {
                        AddressInfo info = addressList.get(i);
                        // Entries flagged as default by the server are marked selected here, and
                        // defaultInfo ends as the last such entry; enabled entries are kept
                        // whatever their flag.
                        if (info.isDefAddr()) {
                            info.setSystemSelect(true);
                            info.setDefAddr(true);
                            info.setSelect(true);
                            defaultInfo = info;
                        }
                        if (info.isEnable()) {
                            // The shared list was cleared above, so a second call replaces what
                            // an earlier call left.
                            systemAddresses.add(info);
                        }
                    }
                    // The first enabled entry then overrides that choice and becomes the
                    // recommended, selected default, and all the others are cleared. Example: a
                    // reply [A default and disabled, B enabled, C default and enabled] keeps [B,
                    // C] and picks B.
                    for (int i = 0; i < systemAddresses.size(); i++) {
                        AddressInfo info = systemAddresses.get(i);
                        if (i == 0) {
                            info.setSystemSelect(true);
                            info.setDefAddr(true);
                            info.setSelect(true);
                            defaultInfo = info;
                        } else {
                            info.setSystemSelect(false);
                            info.setDefAddr(false);
                            info.setSelect(false);
                        }
                    }
                    // The receive address is set only if some entry was a default or enabled.
                    if (defaultInfo != null) {
                        setReciveAddress(defaultInfo);
                        setPriceAndStatus();
                    }
                    // Markers are placed for every kept entry; when none is kept, only a server
                    // default, which must then be disabled, is geocoded.
                    if (systemAddresses.size() == 0) {
                        if (defaultInfo != null) {
                            getGeoPointByCityAndStr(defaultInfo.getPreAddr(), defaultInfo.getAddress(), "recive", defaultInfo);
                        }
                    } else {
                        for (AddressInfo info : systemAddresses) {
                            getGeoPointByCityAndStr(info.getPreAddr(), info.getAddress(), "recive", info);
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps the submit button and the fee in step with the inputs: it needs a non-blank weight and
     * both address codes, otherwise the fee shows -- and the button is not clickable.
     */
    private void setPriceAndStatus() {
        if (StringUtils.isBlank(et_weight.getText().toString())
                || mSendAddCode == -1 || mReciveAddCode == -1) {
            tv_yunfei.setText("--");
            iv_yiwen.setVisibility(View.INVISIBLE);
            tv_pick_now.setClickable(false);
            tv_pick_now.setBackgroundResource(R.drawable.border_solid_round_orange);
        } else {
            iv_yiwen.setVisibility(View.VISIBLE);
            tv_pick_now.setClickable(true);
            tv_pick_now.setBackgroundResource(R.drawable.border_solid_round_orange_ffffb606);
        }
        // The weight text is parsed as a float and passed on; estimateYunFei measures it against
        // 1000 and steps of 500.
        if (StringUtils.isNotBlank(et_weight.getText().toString())) {
            float weight = Float.parseFloat(et_weight.getText().toString());
            if (mSendAddCode != -1 && mReciveAddCode != -1) {
                estimateYunFei(mReciveAddCode, mSendAddCode, weight);
            }
        }
    }

    /**
     * Last estimated fee, rounded up; doCommit sends the displayed text instead.
     */
    private double YunFei;

    // 估算运费
    private void estimateYunFei(int receiveCode, int sendCode, float weight) {
        double rel = 12;
        // A difference above 9999 gives base 23 plus 14 per 500 of excess. Example: weight 2000
        // has an excess of 1000, so 23 + 28 = 51.
        if (Math.abs(receiveCode - sendCode) > 9999) {
            rel = 23.0;
            float newweight = weight - 1 * 1000;
            if (newweight >= 100) {
                rel += (newweight / 500.0 * 14);
            }
        } else if (Math.abs(receiveCode - sendCode) > 99) {
            // A difference above 99 gives base 13 plus 2 per 500; otherwise the base stays 12 plus
            // 2 per 500. Example: equal codes and weight 1250 give 12 + 250/500*2 = 13.
            rel = 13;
            float newweight = weight - 1 * 1000;
            if (newweight >= 100) {
                rel += (newweight / 500.0 * 2);
            }
        } else {
            // An excess below 100 adds nothing, so a weight of 1050 in this tier stays at 12.
            float newweight = weight - 1 * 1000;
            if (newweight >= 100) {
                rel += (newweight / 500.0 * 2);
            }
        }
        // Rounded up to a whole amount; concatenating the double gives text such as 13.0.
        YunFei = Math.ceil(rel);
        String price = YunFei + "";
        tv_yunfei.setText(price);
    }

    /**
     * Receives a fix every scan span; each one updates the my-location layer, and only the first
     * moves the camera and fetches system addresses.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            String addrStr = location.getAddrStr();
            String province = location.getProvince();
            LatLng latLng = new LatLng(mLatitude, mLongitude);
            // The flag is cleared before the work, so later fixes skip it, including those after
            // the restart in onResume.
            if (isFirstLocate) {
                isFirstLocate = false;
                //移动到某经纬度
                if (StringUtils.isNotBlank(addrStr)) {
                    MapStatus ms = new MapStatus.Builder().target(latLng).zoom(5).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                }
                // The province from the first fix selects which system addresses are loaded.
                getSystemAddr(province);
            }
            locationAddress = addrStr;
            // Radius, direction and position feed the my-location display that initView enabled.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(mLatitude)
                    .longitude(mLongitude).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    private String mSendPreAddr;
    private String mRecivePreAddr;

    /**
     * Records the sender id and numeric code used for pricing and submission, shows the prefix
     * without spaces followed by the street address, and geocodes the address; the send type never
     * adds a marker.
     */
    private void setSendAddress(AddressInfo info) {
        mSendAddId = info.getId();
        String address = info.getPreAddr();
        address = address.replace(" ", "");
        mSendPreAddr = info.getPreAddr();
        send_address.setText(address + info.getAddress());
        String name = info.getName();
        String phone = info.getPhone();
        String s = name + "  " + phone;
        send_name_phone.setText(s);
        // A blank code leaves mSendAddCode at its previous value, which may be -1 and keep the
        // button disabled.
        if (StringUtils.isNotBlank(info.getCode())) {
            mSendAddCode = Integer.parseInt(info.getCode());
        }
        getGeoPointByCityAndStr(info.getPreAddr(), info.getAddress(), "send", info);
    }

    /**
     * Receive addresses show their company text in the address line and their address text in the
     * name line; the company text is also what the result screen gets as recivePreAddr.
     */
    private void setReciveAddress(AddressInfo info) {
        mReciveAddId = info.getId();
        String address = info.getCompany();
        recive_address.setText(address);
        mRecivePreAddr = address;
        // The recommend badge follows systemSelect, which getSystemAddr and the popup set on the
        // first system address.
        if (info.isSystemSelect()) {
            image_recommend.setVisibility(View.VISIBLE);
        } else {
            image_recommend.setVisibility(View.GONE);
        }
        recive_name_phone.setText(info.getAddress());
        if (StringUtils.isNotBlank(info.getCode())) {
            mReciveAddCode = Integer.parseInt(info.getCode());
        }
        // Keeps defInfo pointing at the shown address, so the popup checks the right entry.
        defInfo = info;
    }

    private Marker sendMarker;
    private Marker reciveMarker;

    /**
     * Geocodes an address within a city using a fresh GeoCoder for each call; for the recive type
     * the result becomes a map marker labelled with the company name.
     */
    public void getGeoPointByCityAndStr(String city, final String address, final String type, final AddressInfo addressInfo) {
        final GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    LatLng point = result.getLocation();
                    // 只为收货地址添加标注
                    if (type.equals("recive")) {
                        View view = View.inflate(getApplicationContext(), R.layout.logis_static_bmap_marker_layout, null);
                        TextView recive_address_name = view.findViewById(R.id.recive_address_name);
                        if (StringUtils.isNotBlank(addressInfo.getCompany())) {
                            recive_address_name.setText(addressInfo.getCompany());
                        }
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                        // An older marker for the same address text is removed first, so repeated
                        // lookups leave one marker per address.
                        Marker mark = markers.get(address);
                        if (mark != null) {
                            mark.remove();
                            markers.remove(address);
                        }
                        Marker newMarker = (Marker) mBaiduMap.addOverlay(option);
                        markers.put(address, newMarker);
                    }
                }
                // The coder is destroyed after a forward result, whether or not the lookup
                // succeeded.
                mSearch.destroy();
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    LatLng point = result.getLocation();
                }
            }
        });
        mSearch.geocode(new GeoCodeOption().city(city).address(address));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        // Location is restarted on each resume because onPause stops it.
        if (mLocationClient != null) {
            mLocationClient.restart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        // Stops fixes while paused; onResume restarts them.
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Clearing mMapView makes any late location callback return early.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked address arrives as JSON in the key extra; request code 1 sets the sender and
        // 2 the receiver, and both recalculate the fee.
        if (resultCode == RESULT_OK && data != null) {
            String key = data.getStringExtra("key");
            AddressInfo info = new Gson().fromJson(key, AddressInfo.class);
            if (requestCode == 1) {
                setSendAddress(info);
                setPriceAndStatus();
            } else if (requestCode == 2) {
                setReciveAddress(info);
                setPriceAndStatus();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        getSystemAddr(""); // 不允许定位时，不按省份获取系统地址
    }

    /**
     * Builds the fee tip popup once and reuses it; a second tap while it is open does nothing.
     */
    private void showTips() {
        if (mTipsView == null) {
            mTipsView = new LogisticsShowTipsView(this);
            mPopupWindow = new PopupWindow(mTipsView,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(getResources().getDrawable(
                    android.R.color.transparent));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        if (mPopupWindow.isShowing()) {
            return;
        }
        // 获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        iv_yiwen.getLocationOnScreen(location);
        // 获取自身的长宽高
        int width = mTipsView.getWidth();
        int height = mTipsView.getHeight();
        // Before the view has been laid out its size is 0, so it is measured unconstrained to get
        // the size used for positioning.
        if (width == 0 || height == 0) {
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            mTipsView.measure(w, h);
            width = mTipsView.getMeasuredWidth();
            height = mTipsView.getMeasuredHeight();
        }
        // Centers the popup over the icon and places it 10 px above it. Example: an icon at x 500
        // that is 40 wide and a popup 200 wide give x = 520 - 100 + 3 = 423.
        int x = (location[0] + iv_yiwen.getWidth() / 2) - width / 2 + 3;
        int y = location[1] - height - 10;
        mPopupWindow.showAtLocation(iv_yiwen, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Reads the pending pickup count; a positive count is stored in mCount and shown in the
     * banner, and anything else hides the banner.
     */
    private void queryExpressCount() {
        MyHttpManger.queryExpressCount(new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String error, T t) {
                JSONObject data = (JSONObject) t;
                if (error == null) {
                    // The count sits under the data key of the returned object.
                    int count = data.optInt("data");
                    if (count > 0) {
                        mCount = count;
                        express_count_ll.setVisibility(View.VISIBLE);
                        String tips = "您有" + count + "个快递待取件，顺丰小哥正在飞速赶来>>";
                        count_tv.setText(tips);
                    } else {
                        express_count_ll.setVisibility(View.GONE);
                    }
                } else {
                    express_count_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    private HighLight mHightLight;

    private void showNextTipViewOnCreated() {
        // The guide highlights the address area under a mask; autoRemove is off, so only the click
        // handlers below remove it and set the stored flag.
        mHightLight = new HighLight(this)
                .maskColor(R.color.AppUpdateDialog_lineColor)
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View next, View last) {
                        // Touches inside the highlighted rectangle are forwarded to the next view
                        // through a TouchDelegate, so tapping the highlighted area acts like
                        // tapping that view.
                        Rect rect = new Rect();
                        rect.left = Math.round(hightLightView.getCurentViewPosInfo().rectF.left);
                        rect.right = Math.round(hightLightView.getCurentViewPosInfo().rectF.right);
                        rect.top = Math.round(hightLightView.getCurentViewPosInfo().rectF.top);
                        rect.bottom = Math.round(hightLightView.getCurentViewPosInfo().rectF.bottom);
                        hightLightView.setTouchDelegate(new TouchDelegate(rect, next));
                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mHightLight.remove();
                                SharedPreUtil.getInstance().setFirstShowSysAddres(true);
                            }
                        });
                    }
                });

        mHightLight.addHighLight(R.id.address_ll_layout, R.layout.show_highlight_tips_layout_up, new HighLight.OnPosCallback() {
            @Override
            public void getPos(float rightMarginn, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                // right minus width is the left edge, so the tip starts at 1.5 times it and sits
                // just below the target's bottom. Example: a left edge of 40 gives a margin of 60.
                marginInfo.leftMargin = (rectF.right - rectF.width()) * 3 / 2F;
                marginInfo.topMargin = rectF.bottom;
            }
        }, new BaseLightShape(0, 0) {
            @Override
            protected void resetRectF4Shape(RectF rectF, float offsetX, float offsetY) {
                rectF.inset(offsetX, offsetY);
            }

            @Override
            protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {

                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setDither(true);
                paint.setAntiAlias(true);
                int rx = 10;
                int ry = 10;

                // Draws the highlight as a rounded rectangle with radius 10 over the target's
                // bounds.
                canvas.drawRoundRect(viewPosInfo.rectF, rx, ry, paint);
            }
        });
        mHightLight.show();

        // The tip's own text view is a second way to close the guide, with the same effect as the
        // next callback.
        TextView iv_tips_one = mHightLight.getHightLightView().findViewById(R.id.id_iv_tip_one);
        iv_tips_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHightLight.remove();
                SharedPreUtil.getInstance().setFirstShowSysAddres(true);
            }
        });
    }

}
