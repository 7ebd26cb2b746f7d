/*
 * Immutable value for one list entry, compared field by field as a data class.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * Only create, time, id, type and v1 are non-null; the rest may be null.
 */
data class IncomingOrderListBean(
    val create: Long,
    val time: String,
    val id: String,
    val incomingStatus: String?,
    val status: String?,
    val type:String,
    val weight:String?,
    val title:String?,
    val color:String?,
    val v1: Boolean
)
