/*
 * Collects relative endpoint paths and a few numeric request constants; paths that contain a
 * placeholder are private and can only be reached through functions that substitute the given id
 * into them.
 */
package com.alrelio.app.middlegolds.constant

object UrlConstants {
    const val DATA_ERROR_CODE = 400
    const val PAGE_SIZE = 10

    const val USER = "user"
    /**
     * The concatenation happens at compile time, so the value is the user prefix followed by
     * /authUser.
     */
    const val REAL_NAME_AUTH = USER + "/authUser" //实名验证
    /**====================OCR接口============================*/
    const val ID_CARD_RECOGNIZE = "v1/ocr/adapter/baidu/idcard"  // 身份证识别
    const val BANK_CARD_RECOGNIZE = "v1/ocr/adapter/baidu/bankcard"  //银行卡识别


    const val GET_UPLOAD_FILE_URL = "file"   //上传文件
    private const val GET_MORTGAGE_DETAIL = "order/mortgage/detail/{openId}"  // 按openId获取抵押单详情
    /**
     * String.replace swaps every occurrence of the placeholder and inserts openId as given, so an
     * openId of 42 yields order/mortgage/detail/42.
     */
    fun getMortgageDetailUrl(openId: String): String {
        return GET_MORTGAGE_DETAIL.replace("{openId}", openId)
    }

    private const val GET_REFERENCE_ORDDER_DETAIL =
        "order/sell/{id}"  //关联单信息

    fun getReferenceOrderDetail(orderId: String): String {
        return GET_REFERENCE_ORDDER_DETAIL.replace("{id}", orderId)
    }

    private const val GET_INCOMING_ORDER_DETAIL =   //旧版进件接口
        "incoming/{id}/detail" //进件详情接口
    private const val INCOME_ORDER_DETAIL_V2 = "incoming/v2/{id}/detail"   //进件详情接口v2版本
    /**
     * This builds the older path; getIncomingOrderDetailUrlV2 below builds the v2 one, so an id of
     * 7 gives incoming/v2/7/detail.
     */
    fun getIncomingOrderDetailUrl(orderId: String): String {
        return GET_INCOMING_ORDER_DETAIL.replace("{id}", orderId)
    }

    fun getIncomingOrderDetailUrlV2(orderId: String): String {
        return INCOME_ORDER_DETAIL_V2.replace("{id}", orderId)
    }

    private const val GET_SETTLEMENT_DETAIL =
        "incoming/{id}/CloseDetail"    //结算详情接口

    /**
     * An id of 7 gives incoming/7/CloseDetail, with the capitalised segment kept exactly as
     * written.
     */
    fun getSettlementDetailUrl(orderId: String): String {
        return GET_SETTLEMENT_DETAIL.replace("{id}", orderId)
    }

    const val CONFIRM_SETTLEMENT = "incoming/close"       //结算确认
    const val SELL_INCOMING_REMAIN_GOLD =
        "order/sell/incomingFreeOrder"   //出售进件余料出单
    const val INCOMING_REMAIN_ORDER_LIST =
        "incoming/findFreePage"   //余料列表
    const val GET_INCOMING_ORDER_LIST = "incoming/v2/page"
}
