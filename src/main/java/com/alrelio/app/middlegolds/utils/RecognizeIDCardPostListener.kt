/*
 * Maps an HTTP result onto OnHttpResonseListener: a message short-circuits to onError, else the
 * JSON is deserialized through the Any type token when needParse is set, or success is reported
 * with null.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.constant.UrlConstants
import org.json.JSONObject

class RecognizeIDCardPostListener(
    private val listener: OnHttpResonseListener<Any>,
    private val needParse: Boolean
) :
    BaseHttpManger.OnHttpResultListener {
    override fun onResult(code: Int, msg: String?, json: JSONObject?) {
        // The message check comes first, so the code alone never decides failure; the empty-string
        // fallback only satisfies the non-null parameter.
        if (msg.isNoEmpty()) {
            listener.onError(code, msg ?: "")
            return
        }
        if (needParse) {
            try {
               return listener.onSuccess(JsonUtils.fromJson<Any>(json.toString(), RecognizeIDCardPostListenerType().type) )
            } catch (e: JsonParseException) {
                // Only Gson parse errors become DATA_ERROR_CODE here; other exception types escape
                // onResult.
                return listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
            }
        } else {
            listener.onSuccess(null)
        }
    }
}
