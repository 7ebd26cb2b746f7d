/*
 * Callback pair: one for losing the network, and one for reconnecting that carries the connection
 * type.
 */
package com.alrelio.app.middlegolds.ui.quotes.vo;

public interface NetStateChangeObserver {
    void onNetDisconnected();

    void onNetConnected(NetworkUtil.NetworkType networkType);

}
