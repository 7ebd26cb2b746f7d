/*
 * Delivers the ID card recognition response to the wrapped listener as an IdCardBean. Errors are
 * detected from msg before any parsing, and a Gson parse failure is reported under DATA_ERROR_CODE
 * rather than thrown.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.constant.UrlConstants
import com.alrelio.app.middlegolds.data.IdCardBean
import org.json.JSONObject

/**
 * 识别身份证
 */
class RecognizeIdCardResultListener1(
        private val listener: OnHttpResonseListener<Any>,
        private val needParse: Boolean
) : BaseHttpManger.OnHttpResultListener {
    override fun onResult(code: Int, msg: String?, obj: JSONObject?) {
        // This check runs before needParse, so an error message wins even when a body is also
        // present.
        if (msg.isNoEmpty()) {
            listener.onError(code, msg ?: "")
            return
        }
        if (needParse) {
            try {
                val content = obj.toString()
                val type = RecognizeIdCardTypeToken1().type
                // The parsed IdCardBean reaches the listener typed as Any.
                val entity = JsonUtils.fromJson<IdCardBean>(content, type)
                listener.onSuccess(entity)
            } catch (e: JsonParseException) {
                listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
            }
        } else {
            listener.onSuccess(null)
        }
    }
}
