/*
 * Handles the response to the request for an upload file address. It produces a single
 * UploadFileEntity from the body when needParse is true and a null success otherwise. The
 * JSONObject goes through its string form so JsonUtils can deserialize it with the type from
 * UploadFileUrlTypeToken1.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.constant.UrlConstants
import com.alrelio.app.middlegolds.data.UploadFileEntity
import org.json.JSONObject

/**
 * 获取上传文件地址
 */
class UploadFileUrlResultListener1(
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
                val type = UploadFileUrlTypeToken1().type
                val entity = JsonUtils.fromJson<UploadFileEntity>(content, type)
                listener.onSuccess(entity)
            } catch (e: JsonParseException) {
                // Parse failures replace the server code with DATA_ERROR_CODE and a fixed message.
                listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
            }
        } else {
            listener.onSuccess(null)
        }
    }
}
