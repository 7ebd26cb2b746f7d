/*
 * Immutable value pairing a non-null node flag with optional text and media lists.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class Open(
    val node: Boolean,
    val time: String?,
    val title: String?,
    val img: List<String>?,
    val video: List<String>?
)
