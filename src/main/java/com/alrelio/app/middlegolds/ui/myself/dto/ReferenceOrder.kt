package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * A sell order offered for settling an incoming order; sent back in confirmSettlement's orderList.
 */
data class ReferenceOrder(
    val orderId: String?,
    val weight: String?
)
