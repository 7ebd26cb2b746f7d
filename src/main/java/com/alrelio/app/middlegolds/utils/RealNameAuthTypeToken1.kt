package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken

/**
 * 实名认证
 */
class RealNameAuthTypeToken1 : TypeToken<Any>()
