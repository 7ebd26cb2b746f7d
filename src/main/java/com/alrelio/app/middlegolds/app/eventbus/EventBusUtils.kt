/*
 * Wraps the default EventBus. register and unregister check the current registration first, so
 * registering or unregistering the same subscriber twice does nothing, and posts go to that same
 * default bus.
 */
package com.alrelio.app.middlegolds.app.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 工具
 */
object EventBusUtils {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @JvmStatic
    fun sendMessageEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
