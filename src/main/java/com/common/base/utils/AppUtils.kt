/*
 * Returns the app's version name via the application context, or an empty string when it cannot be
 * read.
 */
package com.common.base.utils

import com.alrelio.app.middlegolds.app.MyApplication
import com.cn.alrelio.common.utils.AppInfoUtils

/**
 * App 信息
 */
object AppUtils {
    @JvmStatic
    fun getVersionName(): String = AppInfoUtils.getVersionName(MyApplication.getAppContext())
}
