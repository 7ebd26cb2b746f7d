/*
 * Writes error logs under the fixed tag LogUtils and info logs under a tag the caller gives.
 */
package com.common.base.utils

import android.util.Log

/**
 * 日志
 */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
