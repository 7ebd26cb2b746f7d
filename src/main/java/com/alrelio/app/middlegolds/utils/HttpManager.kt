/*
 * Wraps the app's order, settlement, card-recognition, upload and user endpoints as callback calls
 * on BaseHttpManger's httpGet, httpPost, httpPostJson and httpPutFile. Each public method builds
 * its parameters, either as a String form map or as a JSON string from JsonUtils.toJson. It then
 * passes an OnHttpResultListener that adapts the raw (code, message, JSONObject) result to the
 * caller's typed OnHttpResonseListener. That adapter reports an error when a message is present.
 * Otherwise it parses the JSON through Gson's TypeToken into the listener's type, or reports
 * success with null for calls whose reply is not read. The object declares no fields of its own,
 * so calls share no state here.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.JsonUtils
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.constant.UrlConstants
import com.alrelio.app.middlegolds.data.BankCardBean
import com.alrelio.app.middlegolds.data.BaseListEntity
import com.alrelio.app.middlegolds.data.IdCardBean
import com.alrelio.app.middlegolds.data.UploadFileEntity
import com.alrelio.app.middlegolds.data.dto.order.MortgageDetailBean
import com.alrelio.app.middlegolds.data.entity.UserInfo
import com.alrelio.app.middlegolds.data.entity.order.PageSellOrderList
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderDetailBean
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderDetailBeanV2
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingRemainBean
import com.alrelio.app.middlegolds.ui.myself.dto.ReferenceOrder
import com.alrelio.app.middlegolds.ui.myself.dto.SettlementDetailBean
import org.json.JSONObject
import java.io.File

/**
 * HTTP请求管理类
 */
object HttpManager : BaseHttpManger() {

    /**
     * 接口结果回调：有错误信息时回调错误；parse 为 true 时把结果解析为 T，否则成功回调 null
     */
    private inline fun <reified T> resultListener(
        listener: OnHttpResonseListener<T>,
        parse: Boolean
    ): OnHttpResultListener = object : OnHttpResultListener {
        // Called with the raw result and checked in a fixed order: an error message first, then
        // parsed success, then empty success.
        override fun onResult(code: Int, message: String?, jsonObject: JSONObject?) {
            // A present message always wins, even if jsonObject also holds data; a null message is
            // passed on as an empty string.
            if (message.isNoEmpty()) {
                listener.onError(code, message ?: "")
            } else if (parse) {
                try {
                    // Because T is reified in this inline function, the anonymous TypeToken
                    // captures the full generic type at each call site, so a type such as
                    // BaseListEntity<UploadFileEntity> keeps its element type. Calling toString on
                    // a null jsonObject yields the text "null" rather than throwing.
                    listener.onSuccess(JsonUtils.fromJson(jsonObject.toString(), object : TypeToken<T>() {}.type))
                } catch (e: JsonParseException) {
                    // Only JsonParseException becomes DATA_ERROR_CODE; any other exception thrown
                    // while parsing or inside onSuccess leaves this callback.
                    listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
                }
            } else {
                // Used for calls whose reply body is not needed, so the caller gets success with a
                // null value.
                listener.onSuccess(null)
            }
        }
    }

    /**
     * 获取接单列表
     */
    fun getIncomingOrderList(
        way: Any?,
        status: Any?,
        date: Any?,
        page: Int,
        listener: OnHttpResonseListener<IncomingOrderBean>
    ) {
        // Null filters are replaced by empty strings here, while page and size stay numbers until
        // they are converted below; for example way = null and page = 2 give type = "" and page =
        // "2".
        val map = hashMapOf(
            "type" to (way ?: ""),
            "status" to (status ?: ""),
            "months" to (date ?: ""),
            "page" to page,
            "size" to UrlConstants.PAGE_SIZE
        )
        val formMap = HashMap<String, String>()
        // Every value becomes a String because httpGet takes a String map. The second argument to
        // judgeReturn is evaluated even for a null value, which Kotlin renders as "null" without
        // throwing.
        map.forEach { (key, value) -> formMap[key] = (value == null).judgeReturn("", value.toString()) }
        httpGet(
            UrlConstants.GET_INCOMING_ORDER_LIST,
            formMap,
            resultListener(listener, true)
        )
    }

    /**
     * 获取接单详情
     */
    fun getIncomingOrderDetail(orderId: String, listener: OnHttpResonseListener<IncomingOrderDetailBean>) {
        httpGet(
            UrlConstants.getIncomingOrderDetailUrl(orderId),
            hashMapOf(),
            resultListener(listener, true)
        )
    }

    /**
     * 获取接单详情V2
     */
    fun getIncomingOrderDetailV2(orderId: String, listener: OnHttpResonseListener<IncomingOrderDetailBeanV2>) {
        httpGet(
            UrlConstants.getIncomingOrderDetailUrlV2(orderId),
            hashMapOf(),
            resultListener(listener, true)
        )
    }

    /**
     * 获取我接的单结算详情
     */
    fun getSettlementDetail(orderId: String, listener: OnHttpResonseListener<SettlementDetailBean>) {
        httpGet(
            UrlConstants.getSettlementDetailUrl(orderId),
            hashMapOf(),
            resultListener(listener, true)
        )
    }

    /**
     * 确认结算
     */
    fun confirmSettlement(
        orderId: String,
        isTypeSelf: Boolean,
        orderList: List<ReferenceOrder>,
        remark: String,
        listener: OnHttpResonseListener<Any>
    ) {
        // closeType is "SELF" when isTypeSelf is true and "PLATFORM" otherwise, and the two modes
        // add different extra keys.
        val params = hashMapOf<String, Any?>(
            "id" to orderId,
            "closeType" to isTypeSelf.judgeReturn("SELF", "PLATFORM")
        ).also {
            if (isTypeSelf) {
                // An empty orderList is stored as null instead of an empty list; how that null
                // appears in the JSON depends on JsonUtils.
                it["orderList"] = orderList.isEmpty().judgeReturn(null, orderList)
            } else {
                // remark is sent only in the PLATFORM mode, and orderList only in the SELF mode.
                it["remark"] = remark
            }
        }
        // The reply body is ignored, so the listener receives null on success.
        httpPostJson(
            UrlConstants.CONFIRM_SETTLEMENT,
            JsonUtils.toJson(hashMapOf<String, Any?>().also { it.putAll(params) }),
            resultListener(listener, false)
        )
    }

    /**
     * 获取参考订单详情
     */
    @JvmStatic
    fun getReferenceOrderDetail(orderId: String, listener: OnHttpResonseListener<PageSellOrderList.SellOrderInfo>) {
        // Follows the same flow as resultListener with parse = true, written out for a fixed type;
        // @JvmStatic lets Java call it as a static method.
        httpGet(
            UrlConstants.getReferenceOrderDetail(orderId),
            hashMapOf(),
            object : OnHttpResultListener {
                override fun onResult(code: Int, message: String?, jsonObject: JSONObject?) {
                    if (message.isNoEmpty()) {
                        listener.onError(code, message ?: "")
                    } else {
                        try {
                            listener.onSuccess(
                                JsonUtils.fromJson(
                                    jsonObject.toString(),
                                    object : TypeToken<PageSellOrderList.SellOrderInfo>() {}.type
                                )
                            )
                        } catch (e: JsonParseException) {
                            listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
                        }
                    }
                }
            }
        )
    }

    /**
     * 获取抵押订单详情
     */
    @JvmStatic
    fun getMortgageDetail(openId: String, listener: OnHttpResonseListener<MortgageDetailBean>) {
        // Uses the same error and parse handling as getReferenceOrderDetail, but is keyed by
        // openId and parses into MortgageDetailBean.
        httpGet(
            UrlConstants.getMortgageDetailUrl(openId),
            hashMapOf(),
            object : OnHttpResultListener {
                override fun onResult(code: Int, message: String?, jsonObject: JSONObject?) {
                    if (message.isNoEmpty()) {
                        listener.onError(code, message ?: "")
                    } else {
                        try {
                            listener.onSuccess(
                                JsonUtils.fromJson(
                                    jsonObject.toString(),
                                    object : TypeToken<MortgageDetailBean>() {}.type
                                )
                            )
                        } catch (e: JsonParseException) {
                            listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
                        }
                    }
                }
            }
        )
    }

    /**
     * 识别身份证正反面
     */
    fun recognizeIDCard(isFront: Boolean, imgFile: File, listener: OnHttpResonseListener<IdCardBean>) {
        // The image is sent as Base64 text of the file's contents; isFront = false gives
        // id_card_side = "back".
        val params = hashMapOf(
            "id_card_side" to isFront.judgeReturn("front", "back"),
            "image" to FileUtils.fileToBase64(imgFile)
        )
        val formParams = hashMapOf<String, String>().also {
            // Unlike the list queries, null values are dropped from the form here rather than sent
            // as empty strings.
            params.forEach { param ->
                if (param.value != null) {
                    it[param.key] = param.value.toString()
                }
            }
        }
        // Sent as a form POST, not as JSON, and the reply is parsed into IdCardBean.
        httpPost(
            UrlConstants.ID_CARD_RECOGNIZE,
            formParams,
            resultListener(listener, true)
        )
    }

    /**
     * 识别银行卡
     */
    @JvmStatic
    fun recognizeBankCard(imgFile: File, listener: OnHttpResonseListener<BankCardBean>) {
        // Builds the same Base64 form as recognizeIDCard, but without the side field.
        val params = hashMapOf(
            "image" to FileUtils.fileToBase64(imgFile)
        )
        val formParams = hashMapOf<String, String>().also {
            params.forEach { param ->
                if (param.value != null) {
                    it[param.key] = param.value.toString()
                }
            }
        }
        // The inline callback matches resultListener with parse = true, fixed to BankCardBean.
        httpPost(
            UrlConstants.BANK_CARD_RECOGNIZE,
            formParams,
            object : OnHttpResultListener {
                override fun onResult(code: Int, message: String?, jsonObject: JSONObject?) {
                    if (message.isNoEmpty()) {
                        listener.onError(code, message ?: "")
                    } else {
                        try {
                            listener.onSuccess(
                                JsonUtils.fromJson(
                                    jsonObject.toString(),
                                    object : TypeToken<BankCardBean>() {}.type
                                )
                            )
                        } catch (e: JsonParseException) {
                            listener.onError(UrlConstants.DATA_ERROR_CODE, "接口返回数据异常")
                        }
                    }
                }
            }
        )
    }

    /**
     * 获取上传文件路径
     */
    fun getUploadFileUrl(fileSize: Int, listener: OnHttpResonseListener<BaseListEntity<UploadFileEntity>>) {
        // The size goes in the query string, so fileSize = 2048 gives GET_UPLOAD_FILE_URL followed
        // by ?size=2048.
        val url = "${UrlConstants.GET_UPLOAD_FILE_URL}?size=$fileSize"
        val params = hashMapOf<String, Any?>()
        // The JSON body is serialised from an empty map, and the reply is parsed into a list
        // entity of UploadFileEntity.
        httpPostJson(
            url,
            JsonUtils.toJson(hashMapOf<String, Any?>().also { it.putAll(params) }),
            resultListener(listener, true)
        )
    }

    /**
     * 接单出售剩余黄金
     */
    fun sellIncomingRemainGold(orderId: String, time: String, listener: OnHttpResonseListener<Any>) {
        val params = hashMapOf(
            "id" to orderId,
            "time" to time
        )
        // Both values are sent as JSON strings, and success carries null.
        httpPostJson(
            UrlConstants.SELL_INCOMING_REMAIN_GOLD,
            JsonUtils.toJson(hashMapOf<String, Any>().also { it.putAll(params) }),
            resultListener(listener, false)
        )
    }

    /**
     * 获取接单剩余列表
     */
    fun getIncomingRemainOrderList(page: Int, finished: Any?, months: Any?, listener: OnHttpResonseListener<BaseListEntity<IncomingRemainBean>>) {
        // finished and months may be null; they become empty strings below, so all four keys are
        // always present in the query.
        val params = hashMapOf(
            "page" to page,
            "size" to UrlConstants.PAGE_SIZE,
            "finished" to finished,
            "months" to months
        )
        val formParams = hashMapOf<String, String>().also {
            params.forEach { param ->
                it[param.key] = (param.value == null).judgeReturn("", param.value.toString())
            }
        }
        httpGet(
            UrlConstants.INCOMING_REMAIN_ORDER_LIST,
            formParams,
            resultListener(listener, true)
        )
    }

    /**
     * 实名认证
     */
    fun realNameAuth(map: HashMap<String, Any?>, listener: OnHttpResonseListener<Any>) {
        // The caller's map is copied into a new HashMap, so the map that is serialised is a
        // separate instance from the caller's.
        httpPostJson(
            UrlConstants.REAL_NAME_AUTH,
            JsonUtils.toJson(hashMapOf<String, Any?>().also { it.putAll(map) }),
            resultListener(listener, false)
        )
    }

    /**
     * 上传文件
     */
    fun uploadFile(url: String, file: File, listener: OnHttpResonseListener<Any>) {
        // url is used as given, not taken from UrlConstants; the file is passed under the name
        // "file" and the reply body is ignored.
        httpPutFile(
            url,
            "file",
            file,
            resultListener(listener, false)
        )
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(listener: OnHttpResonseListener<UserInfo>) {
        // Takes no parameters and parses the reply into UserInfo.
        httpGet(
            UrlConstants.USER,
            hashMapOf(),
            resultListener(listener, true)
        )
    }
}
