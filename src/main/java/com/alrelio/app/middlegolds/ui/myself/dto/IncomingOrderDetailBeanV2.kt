/*
 * Groups the order's data by stage, from order through finish, and any stage may be null.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class IncomingOrderDetailBeanV2(
        val order: Order?,
        val receive: Receive?,
        val open: Open?,
        val check: Check?,
        val close: Close?,
        val finish: Finish?
)
