/*
 * Holds the close, order and store details, each nullable when absent.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class CloseInfo(
        val closeDetail: CloseDetail?,
        val orderDetail: OrderDetail?,
        val storeDetail: StoreDetail?
)
