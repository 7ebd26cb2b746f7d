/*
 * Describes one progress entry that pairs a stage type with its order detail; isExpanded, type and
 * orderDetail can be changed later.
 */
package com.alrelio.app.middlegolds.data

import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderDetailBeanV2

data class IncomingProgressBean(
    val name: String,
    val time: String,
    var isExpanded: Boolean,
    var type: IncomingProgressType,
    var orderDetail: IncomingOrderDetailBeanV2
)
