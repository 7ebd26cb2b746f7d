/*
 * Data holder for a button's enabled flag and text, both optional.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class ButtonInfo(val enable: Boolean?, val content: String?)
