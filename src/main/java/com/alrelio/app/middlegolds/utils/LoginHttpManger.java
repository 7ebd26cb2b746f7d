/*
 * Builds the account requests on BaseHttpManger's send and get, with the adapter each listener
 * needs. loginByPwd wraps the caller's listener so it can check the parsed AccountInfo and install
 * the token before the caller hears of success. The other calls pass their listener straight
 * through as a JSONObject, typed or action adapter.
 */
package com.alrelio.app.middlegolds.utils;

import com.alrelio.app.middlegolds.constant.UrlConstants;
import com.alrelio.app.middlegolds.data.dto.BankcardPostDTO;
import com.alrelio.app.middlegolds.data.dto.UserPostDTO;
import com.alrelio.app.middlegolds.data.entity.AccountInfo;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.entity.base.AccountState;
import com.alrelio.app.middlegolds.data.source.LocationManager;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.OAuth2Authenticator;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in, registration, the user and the user's real-name data and bank cards.
 */
public class LoginHttpManger extends BaseHttpManger {

    /**
     * Signs in with phone and password. On success the token is stored, so later calls carry it,
     * and the listener gets an AUTHORIZED AccountInfo.
     */
    public static void loginByPwd(String phone, String password, final OnHttpObjectListener listener) {
        // The credentials go as a JSON body, not as a form.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        send("POST", "user/login", toJson(params), objectListener(new OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                if (msg != null) {
                    listener.onResult(code, msg, null);
                    return;
                }
                AccountInfo accountInfo = (AccountInfo) obj;
                // Covers an empty reply, which Gson reads as null, and a reply without a token;
                // both fail with DATA_ERROR_CODE.
                if (accountInfo == null || accountInfo.getToken() == null) {
                    listener.onResult(DATA_ERROR_CODE, DATA_ERROR_MSG, null);
                    return;
                }
                // The token is installed before the listener runs, so requests made inside the
                // callback already carry it.
                OAuth2Authenticator.getInstance().initAuthorization(accountInfo.getToken());
                // The caller receives a fresh AccountInfo that holds only the token and the
                // AUTHORIZED state, not the parsed object.
                listener.onResult(code, null, new AccountInfo(accountInfo.getToken(), AccountState.AUTHORIZED));
            }
        }, AccountInfo.class));
    }

    /**
     * Sends the registration SMS code to phone.
     */
    public static void sendRegisterPwdSms(String phone, OnActionListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Only code and msg reach the listener.
        send("POST", "captcha/register", toJson(params), actionListener(listener));
    }

    public static void registerByPhone(String code, String phone, String password, OnHttpObjectListener listener) {
        // The constructor takes code, password and phone in that order, followed by the current
        // latitude and longitude from LocationManager.
        UserPostDTO user = new UserPostDTO(code, password, phone,
                (int) LocationManager.getInstance().getLatitude(), (int) LocationManager.getInstance().getLongitude());
        // Without a type the listener receives a JSONObject, or null when the body is not an
        // object.
        send("POST", "user/register", toJson(user), objectListener(listener));
    }

    /**
     * The listener gets the signed-in UserInfo.
     */
    public static void getMyUserInfo(OnHttpObjectListener listener) {
        get(UrlConstants.USER, null, objectListener(listener, UserInfo.class));
    }

    /**
     * Sends the real-name data; faceKey and backKey name the uploaded id card images.
     */
    public static void authUser(String idExpire, String idNum, String name, String bankNo, String bankName,
                                String bankAddress, String faceKey, String backKey, OnActionListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("idExpire", idExpire);
        params.put("idNum", idNum);
        params.put("name", name);
        params.put("bankNo", bankNo);
        params.put("bankName", bankName);
        params.put("bankAddress", bankAddress);
        // The image keys are sent under the idCardFace and idCardBack names.
        params.put("idCardFace", faceKey);
        params.put("idCardBack", backKey);
        send("POST", UrlConstants.REAL_NAME_AUTH, toJson(params), actionListener(listener));
    }

    /**
     * Adds a bank card, or changes editCard when it is not null.
     */
    public static void addBankCard(String cardNum, String bank, String address, boolean isDef, BankcardInfo editCard,
                                   OnHttpObjectListener listener) {
        // Adding and editing send the same body.
        String json = toJson(new BankcardPostDTO(cardNum, bank, address, isDef));
        if (editCard == null) {
            send("POST", "user/bankcard", json, objectListener(listener));
        } else {
            // Editing addresses the card by its cid in the path and uses PUT instead of POST.
            send("PUT", "user/bankcard/" + editCard.getCid(), json, objectListener(listener));
        }
    }
}
