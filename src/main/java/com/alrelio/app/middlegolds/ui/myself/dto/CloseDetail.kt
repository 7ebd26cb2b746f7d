/*
 * Details of one close, keyed by closeType, the only field that cannot be null.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class CloseDetail(val closeType: String,
                       val goods:     String?,
                       val money:     String?,
                       val reportId:  String?,
                       val time:      String?)
