/*
 * Immutable record of one check with links, id, media lists, time, title and nested item rows;
 * only isRed and node must be present.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

data class Check( val firstLink: String?,
                  val id:        String?,
                  val img:       List<String>?,
                  val isRed:     Boolean,
                  val list:      List<CheckItem>?,
                  val no:        String?,
                  val node:      Boolean,
                  val secondLink:String?,
                  val time:      String?,
                  val title:     String?,
                  val video:     List<String>?) {

    /**
     * One row of a check's list, where each field may be null.
     */
    data class CheckItem(val name: String?, val weight: String?, val discount: String?)


}
