/*
 * Finish data: a node flag plus an optional title and time.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class Finish constructor(
         val node: Boolean,
         val title: String?,
         val time: String?
)
