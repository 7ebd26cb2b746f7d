/*
 * Keeps one static receiver for connectivity broadcasts and a static list of observers, and turns
 * each broadcast into a disconnected or connected call on every observer. registerReceiver must
 * run before any broadcast arrives. Registering observers alone delivers nothing. The receiver is
 * registered on the application context, so it outlives the activity that registers it until
 * unRegisterReceiver is called with a context of the same application.
 */
package com.alrelio.app.middlegolds.ui.quotes.vo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/** Tells the registered observers when the network is lost or comes back. */
public class MyNetStateChangeReceiver extends BroadcastReceiver {
    /**
     * The one receiver object, so registering and unregistering always refer to the same instance.
     */
    private static final MyNetStateChangeReceiver instance = new MyNetStateChangeReceiver();
    /**
     * Shared by every caller and kept without duplicates; observers stay listed until
     * unRegisterObserver is called.
     */
    private static final List<NetStateChangeObserver> observers = new ArrayList<>();
    /** The application context the receiver is registered with, null when it is not. */
    private static Context registeredWith;

    public static void registerReceiver(Context context) {
        Context app = context.getApplicationContext();
        // Registers at most once per application context, so repeated calls from several screens
        // do not add duplicate registrations.
        if (registeredWith != app) {
            app.registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registeredWith = app;
        }
    }

    public static void unRegisterReceiver(Context context) {
        // Does nothing when the receiver is not registered or was registered with another
        // application context.
        if (registeredWith == context.getApplicationContext()) {
            registeredWith.unregisterReceiver(instance);
            registeredWith = null;
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // A second registration of the same observer is ignored, so each observer hears one
        // callback per broadcast.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read once per broadcast, so every observer sees the same network type.
        NetworkUtil.NetworkType type = NetworkUtil.getNetworkType(context);
        // Iterates over a copy, so an observer may register or unregister itself inside its
        // callback without breaking the loop.
        for (NetStateChangeObserver observer : new ArrayList<>(observers)) {
            if (type == NetworkUtil.NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }
}
