package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * The "received" stage of an incoming order (detail V2).
 */
data class Receive(
    val node: Boolean,
    val title: String?,
    val time: String?,
    val content: String?
)
