/*
 * Turns the raw result of the real-name authentication request into calls on the wrapped
 * OnHttpResonseListener. onResult checks msg for an error first. Then, depending on needParse set
 * at construction, it either converts the JSON body with the type from RealNameAuthTypeToken1 or
 * reports success with a null payload.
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
class RealNameAuthResultListener1(
        private val listener: OnHttpResonseListener<Any>,
        private val needParse: Boolean) : BaseHttpManger.OnHttpResultListener {
    override fun onResult(code: Int, msg: String?, obj: JSONObject?) {
        if (msg.isNoEmpty()) {
            listener.onError(code, msg ?: "")
            return
        }
        if (needParse) {
            try {
                // A null obj yields the text "null" here, because toString on a nullable receiver
                // does not throw.
                val content = obj.toString()
                val type = RealNameAuthTypeToken1().type
                val entity = JsonUtils.fromJson<Any>(content, type)
                listener.onSuccess(entity)
            } catch (e: JsonParseException) {
                listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
            }
        } else {
            listener.onSuccess(null)
        }
    }
}
