/*
 * Delivers the bank card recognition response to the wrapped listener, parsed as a BankCardBean
 * when needParse is set. A message that passes isNoEmpty short-circuits to onError. Otherwise the
 * body is turned back into a string and deserialized with the type from
 * RecognizeBankCardTypeToken1.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.constant.UrlConstants
import com.alrelio.app.middlegolds.data.BankCardBean
import org.json.JSONObject

/**
 * 识别银行卡
 */
class RecognizeBankCardResultListener1(
        private val listener: OnHttpResonseListener<Any>,
        private val needParse: Boolean) : BaseHttpManger.OnHttpResultListener {
    override fun onResult(code: Int, msg: String?, obj: JSONObject?) {
        if (msg.isNoEmpty()) {
            listener.onError(code, msg ?: "")
            return
        }
        if (needParse) {
            try {
                val content = obj.toString()
                val type = RecognizeBankCardTypeToken1().type
                val entity = JsonUtils.fromJson<BankCardBean>(content, type)
                listener.onSuccess(entity)
            } catch (e: JsonParseException) {
                listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
            }
        } else {
            // With needParse false, callers get success with a null result and receive no
            // BankCardBean.
            listener.onSuccess(null)
        }
    }
}
