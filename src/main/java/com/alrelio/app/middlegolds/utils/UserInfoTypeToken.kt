package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.entity.UserInfo

/**
 * 获取用户信息
 */
class UserInfoTypeToken : TypeToken<UserInfo>()
