package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.BaseListEntity
import com.alrelio.app.middlegolds.data.UploadFileEntity

/**
 * 获取上传文件地址
 */
class UploadFileUrlTypeToken2 : TypeToken<BaseListEntity<UploadFileEntity>>()
