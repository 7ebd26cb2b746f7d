/*
 * Immutable shipment record whose data-class equality compares all thirteen fields.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * Only the three Boolean flags are non-null; every String field may be null.
 */
data class Order(
    val compony: String?,
    val expressNo: String?,//快递单号
    val orderExpressNo: String?,
    val insContent: String?,
    val insured: Boolean,
    val isNotPlatform: Boolean,
    val no: String?,
    val node: Boolean,
    val time: String?,
    val title: String?,
    val way: String?,
    val weight: String?,
    val insuranceNo: String?
)
