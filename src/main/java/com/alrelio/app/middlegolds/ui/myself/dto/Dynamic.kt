/*
 * One dynamic entry, made of a checked flag, text content and a time string.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class Dynamic(
        val checked: Boolean,
        val content: String,
        val time: String
)
