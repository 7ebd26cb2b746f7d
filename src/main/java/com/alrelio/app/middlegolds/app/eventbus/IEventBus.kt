package com.alrelio.app.middlegolds.app.eventbus

/**
 * 需要 EventBus 的页面实现：isNeededEventBus 为 true 时由基类注册与注销
 */
interface IEventBus {
    fun isNeededEventBus(): Boolean = false

    fun registerEventBus() {
        EventBusUtils.register(this)
    }

    fun unRegisterEventBus() {
        EventBusUtils.unregister(this)
    }
}
