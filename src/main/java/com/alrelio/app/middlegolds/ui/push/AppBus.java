package com.alrelio.app.middlegolds.ui.push;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/** The app's Otto bus for push messages. */
public class AppBus {
    private static final Bus instance = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return instance;
    }
}
