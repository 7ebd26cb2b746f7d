/*
 * Handles the same upload file address response as UploadFileUrlResultListener1 but expects a
 * list-wrapped body, which it parses as BaseListEntity<UploadFileEntity>. The message check, the
 * needParse switch and the parse-error mapping run in the same order.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.constant.UrlConstants
import com.alrelio.app.middlegolds.data.BaseListEntity
import com.alrelio.app.middlegolds.data.UploadFileEntity
import org.json.JSONObject

/**
 * 获取上传文件地址
 */
class UploadFileUrlResultListener2(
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
                // The TypeToken subclass records the full parameterized type, so Gson knows the
                // list element is UploadFileEntity despite erasure.
                val type = UploadFileUrlTypeToken2().type
                val entity = JsonUtils.fromJson<BaseListEntity<UploadFileEntity>>(content, type)
                listener.onSuccess(entity)
            } catch (e: JsonParseException) {
                listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
            }
        } else {
            listener.onSuccess(null)
        }
    }
}
