package com.alrelio.app.middlegolds.app

/**
 * 接口结果回调
 */
interface OnHttpResonseListener<T> {
    fun onSuccess(data: T?)

    fun onError(code: Int, msg: String)
}
