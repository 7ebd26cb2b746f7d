package com.alrelio.app.middlegolds.utils;

import com.alrelio.app.middlegolds.data.entity.AddressInfo;
import com.alrelio.app.middlegolds.ui.myself.dto.JieSuanOrderDetailModel;
import com.alrelio.app.middlegolds.ui.myself.dto.UnsignedAgreementListModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls for settings, agreements, pop-up images, express and settlement. Each listener gets a
 * JSONObject unless the method says otherwise.
 */
public class MyHttpManger extends BaseHttpManger {

    /**
     * A server switch or text by title: {"content": ...}.
     */
    public static void queryTitleContent(String title, OnHttpObjectListener listener) {
        get("content", titleParam(title), objectListener(listener));
    }

    /**
     * Same as queryTitleContent, for titles the server answers without sign-in.
     */
    public static void queryTitleContentNoToken(String title, OnHttpObjectListener listener) {
        get("content", titleParam(title), objectListener(listener));
    }

    /**
     * Pop-up images of one event type (SPLASH, ORDER, OTHER, EXPRESS): {"content":[{eventType,
     * img, link, startTime, endTime}]}, times in epoch seconds.
     */
    public static void getDialogImageUrl(String eventType, OnHttpObjectListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("eventType", eventType);
        get("sys/dialog", params, objectListener(listener));
    }

    /**
     * {"url": customer service page}.
     */
    public static void getCustomerService(OnHttpObjectListener listener) {
        get("sys/customer-service", null, objectListener(listener));
    }

    /**
     * {"token": the user's token for the mall}.
     */
    public static void getMallUserToken(OnHttpObjectListener listener) {
        get("user/mall-token", null, objectListener(listener));
    }

    /**
     * An ArrayList of UnsignedAgreementListModel: the agreements the user has yet to sign.
     */
    public static void getUnsignedAgreement(OnHttpObjectListener listener) {
        get("user/agreement/unsigned", null,
                objectListener(listener, new TypeToken<ArrayList<UnsignedAgreementListModel>>() {}.getType()));
    }

    /**
     * An ArrayList of UnsignedAgreementListModel: the agreements the user has signed.
     */
    public static void getSignedAgreement(OnHttpObjectListener listener) {
        get("user/agreement/signed", null,
                objectListener(listener, new TypeToken<ArrayList<UnsignedAgreementListModel>>() {}.getType()));
    }

    /**
     * path is relative to the API, e.g. "sys/user/agreement/REGISTER": {"content": ...}.
     */
    public static void getAgreementWithType(String path, OnHttpObjectListener listener) {
        get(path, null, objectListener(listener));
    }

    /**
     * Books a pick-up: {expressNo, orderExpressNo, status, msg}.
     */
    public static void querySendExpress(Map<String, String> params, OnHttpObjectListener listener) {
        send("POST", "express/send", toJson(params), objectListener(listener));
    }

    /**
     * A List of AddressInfo: the receiving addresses, those of province first ("" for all).
     */
    public static void querySysAddressList(String province, OnHttpObjectListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("province", province);
        get("express/sys-address", params,
                objectListener(listener, new TypeToken<ArrayList<AddressInfo>>() {}.getType()));
    }

    /**
     * {"data": the number of the user's parcels waiting for pick-up}.
     */
    public static void queryExpressCount(OnHttpObjectListener listener) {
        get("express/count", null, objectListener(listener));
    }

    /**
     * Records a parcel the user sent by another courier.
     */
    public static void addExtraExpress(Map<String, Object> params, OnHttpObjectListener listener) {
        send("POST", "express/extra", toJson(params), objectListener(listener));
    }

    /**
     * A JieSuanOrderDetailModel: the settlement of one sale order.
     */
    public static void queryJieSuanSaleOrderDetail(String orderId, OnHttpObjectListener listener) {
        get("settlement/" + orderId, null, objectListener(listener, JieSuanOrderDetailModel.class));
    }

    private static Map<String, String> titleParam(String title) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        return params;
    }
}
