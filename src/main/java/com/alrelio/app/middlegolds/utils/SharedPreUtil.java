/*
 * Stores the app's settings in the private "config" SharedPreferences of the application context.
 * Each getter reads its own key with its own default. Each setter goes through put, which picks
 * the typed editor method from the value's runtime type and commits with apply. No values are
 * cached in this object.
 */
package com.alrelio.app.middlegolds.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrelio.app.middlegolds.app.MyApplication;

/**
 * The app's stored settings: login state, token and phone, first-use flags, page style and the
 * URLs the server hands out.
 */
public class SharedPreUtil {
    /**
     * Holds no state, so the one instance is shared freely; the preferences are looked up again on
     * every call.
     */
    private static final SharedPreUtil instance = new SharedPreUtil();

    public static SharedPreUtil getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Every setter here passes a Boolean, an Integer or a String. A null String goes to putString,
     * which removes the key, so setRealToken(null) makes getRealToken return "" again.
     */
    private void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk in the background, so an immediate get
        // already sees the new value.
        editor.apply();
    }

    public String getRealToken() {
        // Returns "" when no token was stored or the key was removed.
        return prefs().getString("realToken", "");
    }

    public void setRealToken(String token) {
        put("realToken", token);
    }

    public String getLoginPhone() {
        return prefs().getString("loginPhone", "");
    }

    public void setLoginPhone(String phone) {
        put("loginPhone", phone);
    }

    public boolean isLogin() {
        // Returns false until setLogin(true) has been called.
        return prefs().getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        put("login", login);
    }

    public boolean getFirstUserApp() {
        return prefs().getBoolean("firstUserApp", false);
    }

    public void setFirstUserApp(boolean first) {
        put("firstUserApp", first);
    }

    /** "0" not granted, "1" offered, "2" done. */
    public String getAddressPermissions() {
        // Returns "0" when nothing has been stored.
        return prefs().getString("addressPermissions", "0");
    }

    public void setAddressPermissions(String state) {
        put("addressPermissions", state);
    }

    public boolean getFirstAskLocation() {
        return prefs().getBoolean("firstAskLocation", false);
    }

    public void setFirstAskLocation(boolean asked) {
        put("firstAskLocation", asked);
    }

    public boolean isFirstGetSystemAlertWindom() {
        // Unlike most flags here, this one defaults to true, so it reads true until it is set to
        // false.
        return prefs().getBoolean("firstGetSystemAlertWindow", true);
    }

    public void setFirstGetSystemAlertWindom(boolean first) {
        put("firstGetSystemAlertWindow", first);
    }

    public boolean isFloatingBtnShow() {
        return prefs().getBoolean("floatingBtnShow", false);
    }

    public void setFloatingBtnShow(boolean show) {
        put("floatingBtnShow", show);
    }

    public boolean isNotificationEnable() {
        return prefs().getBoolean("notificationEnable", false);
    }

    public void setNotificationEnable(boolean enable) {
        put("notificationEnable", enable);
    }

    public boolean isQuotesNewPage() {
        // Defaults to true when the key has never been written.
        return prefs().getBoolean("quotesNewPage", true);
    }

    public void setQuotesNewPage(boolean newPage) {
        put("quotesNewPage", newPage);
    }

    public void setCustomerServiceUrl(String url) {
        put("customerServiceUrl", url);
    }

    public String getCustomerServiceUrl() {
        // Returns "" until a URL has been stored.
        return prefs().getString("customerServiceUrl", "");
    }

    public void setMallToken(String token) {
        put("mallToken", token);
    }

    public void setSplashImageUrl(String url) {
        put("splashImageUrl", url);
    }

    public boolean getFirstShowSysAddres() {
        return prefs().getBoolean("firstShowSysAddress", false);
    }

    public void setFirstShowSysAddres(boolean shown) {
        put("firstShowSysAddress", shown);
    }

    public void setSysAddresId(int id) {
        put("sysAddressId", id);
    }
}
