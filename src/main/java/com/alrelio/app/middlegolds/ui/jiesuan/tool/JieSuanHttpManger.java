package com.alrelio.app.middlegolds.ui.jiesuan.tool;

import com.alrelio.app.middlegolds.utils.BaseHttpManger;

/** Calls of the settlement screens. */
public class JieSuanHttpManger extends BaseHttpManger {

    /** The user confirms that the settlement of sale order orderId is right. */
    public static void doSureJieSuanOrderRight(String orderId, OnActionListener listener) {
        send("POST", "settlement/" + orderId + "/confirm", "{}", actionListener(listener));
    }
}
