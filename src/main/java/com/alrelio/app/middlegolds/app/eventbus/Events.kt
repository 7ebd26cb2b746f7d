package com.alrelio.app.middlegolds.app.eventbus

/** 来料订单详情页返回 */
class IncomingOrderDetailBackEvent

/** 来料订单状态变化 */
class IncomingOrderStatusChangeEvent

/** 卖出来料剩余黄金成功 */
class SellIncomingRemainGoldEvent

/** 扫码结果 */
class ScanCodeEvent(val result: String)
