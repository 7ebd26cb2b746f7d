package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.UploadFileEntity

/**
 * A single upload slot, the shape UploadFileUrlResultListener1 parses.
 */
class UploadFileUrlTypeToken1 : TypeToken<UploadFileEntity>() {
}
