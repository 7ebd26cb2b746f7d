/*
 * Immutable record of a close with title, time, link and nested CloseItem rows; node is the only
 * required top-level field.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class Close(val node: Boolean,
                 val title:String?,
                 val time: String?,
                 val link: String?,
                 val list: List<CloseItem>?) {

    /**
     * A row needs isRed; its other six fields may be null.
     */
    data class CloseItem(val way: String?,
                         val weight:String?,
                         val name: String?,
                         val id:   String?,
                         val link: String?,
                         val isRed:Boolean,
                         val type: String?)


}
