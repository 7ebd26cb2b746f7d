/*
 * Follows the same message-check-then-parse flow as RealNameAuthResultListener1 and differs only
 * in taking the body type from RealNameAuthTypeToken2. With needParse false, parsing is skipped
 * and null is passed to onSuccess.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.constant.UrlConstants
import org.json.JSONObject

/**
 * 实名认证
 */
class RealNameAuthResultListener2(
        private val listener: OnHttpResonseListener<Any>,
        private val needParse: Boolean) : BaseHttpManger.OnHttpResultListener {
    override fun onResult(code: Int, msg: String?, obj: JSONObject?) {
        // The server code is forwarded unchanged, and the elvis fallback keeps onError from
        // receiving null.
        if (msg.isNoEmpty()) {
            listener.onError(code, msg ?: "")
            return
        }
        if (needParse) {
            try {
                val content = obj.toString()
                val type = RealNameAuthTypeToken2().type
                val entity = JsonUtils.fromJson<Any>(content, type)
                listener.onSuccess(entity)
            } catch (e: JsonParseException) {
                // Only JsonParseException maps to DATA_ERROR_CODE; other exceptions thrown while
                // parsing are not caught here.
                listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
            }
        } else {
            listener.onSuccess(null)
        }
    }
}
