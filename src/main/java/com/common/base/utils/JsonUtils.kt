/*
 * Routes all JSON conversion through one shared Gson instance; the Type overload serves generic
 * targets such as lists, which a Class cannot describe.
 */
package com.common.base.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * 全局 Gson
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun toJson(o: Any?): String = gson.toJson(o)
}
