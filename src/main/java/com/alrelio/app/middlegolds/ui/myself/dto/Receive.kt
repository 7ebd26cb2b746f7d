package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * node is required; title, time and content may be null.
 */
data class Receive(
    val node: Boolean,
    val title: String?,
    val time: String?,
    val content: String?
)
