/*
 * Turns a raw HTTP result into OnHttpResonseListener calls. A present message goes to onError.
 * Otherwise, when needParse is set, the body is parsed with the type from
 * ConfirmSettlementListener2TypeToken and passed to onSuccess.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.constant.UrlConstants
import org.json.JSONObject

class ConfirmSettlementListener2(private val listener: OnHttpResonseListener<Any>, private val needParse:Boolean) :
    BaseHttpManger.OnHttpResultListener {

    override fun onResult(code: Int, message: String?, body: JSONObject?) {
        // When isNoEmpty accepts the message, the call counts as failed and returns before any
        // success path runs.
        if (message.isNoEmpty()){
            listener.run {
                onError(code, message ?: "")
            }
            return
        }

        if (needParse){
            try {
                // When body is null this yields "null"; only a JsonParseException becomes a
                // DATA_ERROR_CODE error.
                val json = body.toString()
                val type = ConfirmSettlementListener2TypeToken().type
                listener.run {
                    onSuccess(JsonUtils.fromJson<Any>(json, type))
                }

            } catch (e: JsonParseException) {
                listener.run {
                    onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
                }
            }
        }else {
            listener.run {
                onSuccess(null)
            }
        }
    }

}
