/*
 * Captures the generic BaseListEntity<UploadFileEntity> type, keeping its type argument at
 * runtime, for Gson parsing.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.BaseListEntity
import com.alrelio.app.middlegolds.data.UploadFileEntity

class UploadFileUrlTypeToken : TypeToken<BaseListEntity<UploadFileEntity>>() {
}
