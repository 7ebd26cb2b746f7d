/*
 * Callback for one request result: subclasses must handle success, and onError does nothing unless
 * overridden.
 */
package com.alrelio.app.middlegolds.app

/**
 * 接口结果回调
 */
abstract class OnHttpResonseListener<T> {
    abstract fun onSuccess(data: T?)

    open fun onError(code: Int, msg: String) {
    }
}
