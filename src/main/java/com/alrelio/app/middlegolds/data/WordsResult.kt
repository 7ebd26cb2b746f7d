package com.alrelio.app.middlegolds.data

/**
 * One recognised id card field, e.g. words_result["姓名"].
 */
data class WordsResult(
    val words: String?
)
