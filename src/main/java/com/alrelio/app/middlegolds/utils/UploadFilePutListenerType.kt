/*
 * Supplies Any as the target type that its listener passes to JsonUtils.fromJson.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken

class UploadFilePutListenerType: TypeToken<Any>() {

}
