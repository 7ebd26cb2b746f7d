/*
 * Picks the endpoint URLs the app talks to. Each getter returns the production constant when
 * MyApplication.isProductEnv is set. Otherwise it returns the matching test constant passed
 * through test(), so a system property can point test traffic at another host and port. The flag
 * is read on every call, so changing it affects later results.
 */
package com.alrelio.app.middlegolds.data.source.base;

import com.alrelio.app.middlegolds.app.MyApplication;

public class BasicsDataSource {
    private static String BASE_URL = "https://api.service.example/";
    private static String BASE_URL_TEST = "http://test.service.example/api/";
    private static String WEBSOCKET_URL = "wss://api.service.example/market/websocket";
    private static String WEBSOCKET_URL_TEST = "ws://test.service.example/api/market/websocket";
    private static String NEWS_URL = "https://shop.service.example/news";
    private static String NEWS_URL_PUSH = "https://shop.service.example/newsContent?id=";
    private static String NEWS_URL_PUSH_TEST = "http://test.service.example/newsContent?id=";
    private static String NEWS_URL_TEST = "http://test.service.example/news";

    private static String MALL_URL = "https://mall.shop.example?token=";
    private static String MALL_URL_TEST = "http://test-mall.shop.example/?token=";

    public  static  String WXAPPID="WX_APP_ID_PLACEHOLDER";
    public  static  String WXCORPID="WX_CORP_ID_PLACEHOLDER";

    /**
     * When set (e.g. "http://127.0.0.1:8080"), its host and port replace those of the test URLs.
     */
    public static final String SERVER_PROPERTY = "middlegolds.server";

    private static String test(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        String hostAndPort = server.replaceFirst("^[a-zA-Z]+://", "").replaceFirst("/.*$", "");
        return url.replaceFirst("^([a-z]+://)[^/?]+", "$1" + hostAndPort);
    }

    public static String getBaseUrl() {
        return MyApplication.isProductEnv ? BASE_URL : test(BASE_URL_TEST);
    }

    public static String getWebsocketUrl() {
        return MyApplication.isProductEnv ? WEBSOCKET_URL : test(WEBSOCKET_URL_TEST);
    }

    public static String getNewsUrl() {
        return MyApplication.isProductEnv ? NEWS_URL : test(NEWS_URL_TEST);
    }

    public static String getNewsUrlPush() {
        return MyApplication.isProductEnv ? NEWS_URL_PUSH : test(NEWS_URL_PUSH_TEST);
    }

    public static String getMallUrl() {
        return MyApplication.isProductEnv ? MALL_URL : test(MALL_URL_TEST);
    }
}
