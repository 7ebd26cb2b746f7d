package com.alrelio.app.middlegolds.data

/**
 * One upload slot: the file is PUT to url, and key names it in later requests.
 */
data class UploadFileEntity(
    val key: String?,
    val url: String?
)
