/*
 * Holds a recognition reply whose fields sit in a nullable map keyed by name.
 */
package com.alrelio.app.middlegolds.data

import java.util.HashMap

data class IdCardBean(
    val image_status: String?,
    val words_result: HashMap<String, WordsResult>?
)
