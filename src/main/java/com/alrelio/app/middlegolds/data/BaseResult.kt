package com.alrelio.app.middlegolds.data

import org.json.JSONObject

/**
 * A finished request kept for reuse: the message (null on success), the code and the payload.
 */
class BaseResult(
    val msg: String?,
    val code: Int,
    @JvmField val jsonObject: JSONObject?
)
