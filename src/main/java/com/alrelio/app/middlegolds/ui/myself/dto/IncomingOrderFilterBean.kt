/*
 * One filter option, with a name, an untyped value and a selection flag.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * isSelected is a var, so flipping it changes equals and hashCode results.
 */
data class IncomingOrderFilterBean constructor(
    val name: String = "",
    val value: Any? = null,
    var isSelected: Boolean = false
)
