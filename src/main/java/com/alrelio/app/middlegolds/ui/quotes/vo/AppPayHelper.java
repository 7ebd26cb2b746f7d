/*
 * Holds only two private static string constants and declares no methods.
 */
package com.alrelio.app.middlegolds.ui.quotes.vo;

/**
 * 微信支付相关
 */

public class AppPayHelper {
    private static String BROADCAST_PAY = "WxPayHelper";
    private static String WX_PAY_RESP = "wx_pay_resp";
}
