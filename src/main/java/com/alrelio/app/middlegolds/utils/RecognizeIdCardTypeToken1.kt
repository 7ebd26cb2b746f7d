package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.IdCardBean

/**
 * 识别身份证
 */
class RecognizeIdCardTypeToken1 : TypeToken<IdCardBean>()
