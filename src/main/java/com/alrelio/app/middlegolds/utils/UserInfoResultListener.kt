/*
 * Wraps the user info request so its result reaches the listener either as a UserInfo object or as
 * an error. A message from the server is reported first. Otherwise, if needParse is set, the body
 * is parsed with the type from UserInfoTypeToken.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.constant.UrlConstants
import com.alrelio.app.middlegolds.data.entity.UserInfo
import org.json.JSONObject

/**
 * 获取用户信息
 */
class UserInfoResultListener(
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
                val type = UserInfoTypeToken().type
                val entity = JsonUtils.fromJson<UserInfo>(content, type)
                listener.onSuccess(entity)
            } catch (e: JsonParseException) {
                listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
            }
        } else {
            // Callers that skip parsing only learn that the request succeeded; no user data is
            // passed.
            listener.onSuccess(null)
        }
    }
}
