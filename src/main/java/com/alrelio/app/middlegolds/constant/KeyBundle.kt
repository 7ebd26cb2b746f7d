/*
 * Holds string key constants so that code storing a value and code reading it back use exactly the
 * same spelling.
 */
package com.alrelio.app.middlegolds.constant

object KeyBundle {
    const val KEY_LEFT_TEXT = "leftText"
    const val KEY_TITLE = "title"
    const val KEY_CENTER_TEXT = "centerText"
    const val KEY_RIGHT_TEXT = "rightText"
    const val KEY_POSITION = "position"
    const val KEY_MESSAGE = "message"
    const val KEY_ID = "id"
    const val KEY_DATA_LIST = "dataList"
    const val KEY_WEIGHT = "weight"
}
