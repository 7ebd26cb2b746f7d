/*
 * Captures the nested PageSellOrderList.SellOrderInfo type as a Gson TypeToken for parsing.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.entity.order.PageSellOrderList

class ReferenceOrderDetailTypeToken : TypeToken<PageSellOrderList.SellOrderInfo>() {
}
