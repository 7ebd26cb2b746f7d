/*
 * Immutable value of seven strings, each nullable, so every read needs a null check.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class IncomingRemainBean(
    val id: String?,
    val incomingId: String?,
    val openId: String?,
    val created: String?,
    val goods: String?,
    val status: String?,
    val weight: String?
)
