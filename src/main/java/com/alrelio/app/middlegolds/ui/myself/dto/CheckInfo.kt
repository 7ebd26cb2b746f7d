/*
 * Value type summing up a check report's weights, goods, time and media; only the image and video
 * lists may be null.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class CheckInfo(val discountWeight: String,
                     val goods:         String,
                     val imageList:     List<String>?,
                     val reportId:      String,
                     val time:          String,
                     val totalWeight:   String,
                     val videoList:     List<String>?)
