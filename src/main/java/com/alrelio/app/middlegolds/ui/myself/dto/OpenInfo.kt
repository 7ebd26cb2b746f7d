/*
 * Immutable value where only time is required and both media strings may be null.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class OpenInfo(
    val openImage: String?,
    val openVideo: String?,
    val time: String
)
