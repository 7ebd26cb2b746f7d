package com.alrelio.app.middlegolds.data

/**
 * Page wrapper: the items of one page are in content, which may be null.
 */
data class BaseListEntity<T>(
    val content: List<T>?
)
