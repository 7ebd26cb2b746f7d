/*
 * One page of incoming orders, with empty, last and totalPages paging fields.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * content defaults to an empty list but can still be null.
 */
data class IncomingOrderBean(
    val content: List<IncomingOrderListBean>? = ArrayList(),
    val empty: Boolean,
    val last: Boolean,
    val totalPages: Int
)
