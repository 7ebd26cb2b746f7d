package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * A sell order a settlement refers to: its id and weight, both as strings.
 */
data class ReferenceOrder(val orderId: String?, val weight: String?)
