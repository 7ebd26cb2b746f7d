/*
 * Collects stateless string helpers for the app: null-tolerant parsing of numbers with zero
 * defaults, cutting substrings around markers, formatting numbers, escaping text, and building
 * SpannableStrings. The spans in those strings start at fixed offsets into Chinese prompt text.
 * Most parsing helpers catch exceptions, print the stack trace and return 0 or a default instead
 * of throwing. The members share no state, so they can be called in any order.
 */
package com.common.base.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.alrelio.app.middlegolds.app.OtherWise
import com.alrelio.app.middlegolds.app.Success
import com.alrelio.app.middlegolds.app.isNoEmpty
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * 全局 String Extensions
 */

object IStringUtils {

    fun isEmpty(value: String?): Boolean {
        return TextUtils.isEmpty(value) || (value == "null")
    }

    fun isNoEmpty(value: String?): Boolean {
        return !isEmpty(value)
    }

    /**
     * 根据字符串截取
     */
    fun splitAppUrlString(value: String?, start: String, end: String? = null): String? {
        // Returns null for a null value or a missing start marker. With end given, it also returns
        // null when the first end occurrence comes before the text that follows start.
        value?.let {
            if (end != null) {
                if (it.contains(start) && it.indexOf(end) >= it.indexOf(start) + start.length) {
                    // Both markers are found at their first occurrence. For example, "a?x=1&y"
                    // with start "?" and end "&" gives "x=1"; an end marker first found before
                    // the start gives null.
                    return it.substring(it.indexOf(start) + start.length, it.indexOf(end))
                }
            } else {
                // Without an end marker, everything after the first start occurrence is returned;
                // for example, "a?x=1" with "?" gives "x=1".
                if (it.contains(start)) {
                    return it.substring(it.indexOf(start) + start.length)
                }
            }
        }
        return null
    }

    /**
     * 返回源字符串从开头到 end 最后一次出现位置（含该位置的字符）的部分
     */
    fun splitString(value: String, end: String): String {
        // Cuts at lastIndexOf(end) + 1, so a missing marker gives "". A multi-character end keeps
        // only its first character. For example, "a/b/c" with "/" gives "a/b/".
        return value.substring(0, value.lastIndexOf(end) + 1)
    }

    /**
     * 返回源字符串从 start 最后一次出现位置的下一个字符开始的部分
     * 比如 ：2020-01-20 15:08:00 ;  start = ':'
     * 最终返回的是 ： 00
     */
    fun splitEndString(value: String, start: String): String {
        // A missing start makes lastIndexOf return -1, so the whole string is returned.
        return value.substring(value.lastIndexOf(start) + 1, value.length)
    }

    fun splitNumber(value: String, start: Int, end: Int): String {
        // Each index is checked against the string bounds on its own, and any out-of-range index
        // gives an empty string.
        if (start >= 0 && start < value.length && end >= 0 && end <= value.length) {
            return value.substring(start, end)
        }
        return ""
    }

    fun splitString(value: String?): List<String> {
        // For example, "15:08" gives ["15", "08"], while null or a value without a colon gives an
        // empty list.
        if (value != null && value.contains(":")) {
            return value.split(":")
        }
        return mutableListOf()
    }


    fun toInt(value: Any?): Int {
        return try {
            // Parsing goes through Double, so decimal text truncates toward zero: "3.9" gives 3
            // and "-3.9" gives -3. Null and unparseable text give 0.
            value?.toString()?.toDouble()?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun toDouble(text: String?): Double {
        var double = 0.0
        // Empty, null or "null" text skips parsing, and unparseable text is caught, so 0.0 is
        // returned in both cases.
        if (isNoEmpty(text)) {
            try {
                text?.toDouble()?.let {
                    double = it
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
        return double
    }

    /**
     * 保留2位小数点
     */
    fun toDouble2DecimalPlaces(text: String?): String {
        // Empty input returns "0" with no decimals, but a parsed value that is zero or negative
        // returns "0.00". For example, "-1.5" gives "0.00" and "3" gives "3.00".
        var double = "0"
        if (isNoEmpty(text)) {
            try {
                text?.toDouble()?.let {
                    // BigDecimal.valueOf takes the double's shortest decimal text, so "2.675"
                    // rounds half up to 2.68.
                    val value = BigDecimal.valueOf(it).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                    double = if (it > 0.0) value else "0.00"
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
        return double
    }

    fun toFloat(text: String?): Float {
        var float = 0.0f
        if (isNoEmpty(text)) {
            try {
                text?.toFloat()?.let {
                    float = it
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
        return float
    }

    fun toLong(text: String?): Long {
        // Decimal text such as "3.5" fails toLong and yields 0, unlike toInt, which truncates it.
        var long: Long = 0
        if (isNoEmpty(text)) {
            try {
                text?.toLong()?.let {
                    long = it
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
        return long
    }


    fun safeString(str: String?): String {
        return safeString(
            str,
            ""
        )
    }

    fun safeString(str: Long?): String {
        return if (str == null) "" else str.toString()
    }

    fun safeString(str: String?, defaultStr: String): String {
        // An empty string also falls back to defaultStr, but the literal "null" is kept as is,
        // unlike in isEmpty.
        return if (str != null && str.length > 0) str else defaultStr
    }

    fun safeHtml(text: String?): String {
        // Escapes <, >, & and the double quote one character at a time, and copies every other
        // character unchanged.
        if (text == null || text.isEmpty()) return ""
        val buffer = StringBuffer()

        for (char in text) {
            when (char) {
                '<' -> buffer.append("&lt;")
                '>' -> buffer.append("&gt;")
                '&' -> buffer.append("&amp;")
                '"' -> buffer.append("&quot;")
                else -> buffer.append(char)
            }
        }

        return buffer.toString()
    }


    fun containsChangeLine(str: String): Boolean {
        if (str.isEmpty()) {
            return false
        }
        return str.contains("\n")
    }

    fun isInteger(str: String): Boolean {
        // At least one digit, after an optional sign.
        val pattern = Pattern.compile("^[-\\+]?[\\d]+$")
        return pattern.matcher(str).matches()
    }

    fun parseColor(colorStr: String?, def: String = "#FF4A4A"): Int {
        // Any failure to parse colorStr falls back to def, but def itself is parsed without a
        // guard, so a bad def still throws.
        return try {
            Color.parseColor(colorStr)
        } catch (e: Exception) {
            Color.parseColor(def)
        }
    }

    @JvmStatic
    fun getHttp(str: String?): String? {
        return if (str?.contains("https") == true) {
            str.replace("https", "http")
        } else {
            str
        }
    }

    fun splitDotString(str: String?): String {
        // Keeps only the first two dot-separated parts and drops the fraction when it is exactly
        // "0" or starts with "00". So "12.0" and "12.005" give "12", "12.05" stays, "1.2.3" gives
        // "1.2", and null gives "".
        if (str?.contains(".") == true) {
            val list = str.split(".")
            if (list.size > 1) {
                if (list[1] == "0" || list[1].startsWith("00")) {
                    return list[0]
                }
                return list[0] + "." + list[1]

            }
        }
        return str ?: ""
    }


    fun formatNumber(x: Float, z: Int): String {
        // Builds a pattern such as "%.2f" from z, so 3.14159 with z = 2 gives "3.14". The default
        // locale decides the decimal separator.
        return java.lang.String.format("%." + z + "f", x)
    }

    fun formatNumber(x: Double, z: Int): String {
        return java.lang.String.format("%." + z + "f", x)
    }

    fun subEndString(value: String): String {
        // Drops the last two characters of value.
        return value.substring(0, value.length - 2)
    }

    // 保留1位小数
    fun formatNumber1(num: String?): String {
        // Null or empty input gives "0.0". Text that fails toFloat gives "0", because the
        // exception is swallowed and the initial result is kept. "2.35" is formatted with one
        // decimal through formatNumber.
        if (num.isNullOrEmpty()) {
            return "0.0"
        }
        var result = "0"
        try {
            result = formatNumber1(num.toFloat())
        } catch (e: Exception) {

        }
        return result
    }

    fun formatNumber1(num: Float): String {
        return formatNumber(num, 1)

    }

    fun getNCAAStr(number: String?): String {
        // Every value other than "1" and "2", null included, maps to "加时".
        return when (number) {
            "1" -> {
                "上半场"
            }
            "2" -> {
                "下半场"
            }
            else -> {
                "加时"
            }
        }
    }


    fun getNumberStr(number: Int): String {
        // Delegates through toString, so 0 and negative numbers come back as plain digits.
        return getNumberStr(number.toString())
    }

    fun getNumberStr(number: String?): String {
        // Values outside "1" to "10" come back unchanged through the template, and null becomes
        // the text "null"; for example, "11" gives "11".
        return when (number) {
            "1" -> {
                return "一"
            }
            "2" -> {
                return "二"
            }
            "3" -> {
                "三"
            }
            "4" -> {
                "四"
            }
            "5" -> {
                "五"
            }
            "6" -> {
                "六"
            }
            "7" -> {
                "七"
            }
            "8" -> {
                "八"
            }
            "9" -> {
                "九"
            }
            "10" -> {
                "十"
            }
            else -> {
                "$number"
            }
        }
    }

    fun getEndMinTxtHostTeamName(
        value: String?,
        length: Int = 6,
        sportType: Int,
        showBold: Boolean = true
    ): SpannableString {
        // Trims first so the spans below start exactly at the boundary between name and suffix.
        // For example, "ABCDEFGH" with length 6 gives "ABCDEF(主)", with the 0.8 size and color
        // spans on offsets 6 to 9.
        val shortStr = getShortStr(value, length)
        // sportType 为 2 时追加主队标记
        val str = if (sportType == 2) shortStr + "(主)" else shortStr
        val info = SpannableString(str)
        // When sportType is not 2, str equals shortStr, so these two spans cover an empty range
        // and only the bold span has an effect.
        info.setSpan(
            RelativeSizeSpan(0.8f),
            shortStr.length,
            str.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        info.setSpan(
            ForegroundColorSpan(Color.parseColor("#999999")),
            shortStr.length,
            str.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (showBold) {
            info.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                shortStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return info
    }

    fun getExpertDiscountsInfo(discounts: String?): SpannableString {
        // Offset 3 skips the three characters of "已减:", so the color covers the amount and the
        // trailing "红钻". A null discounts value is rendered as the text "null".
        val content = "已减:${discounts}红钻"
        val info = SpannableString(content)
        info.setSpan(
            ForegroundColorSpan(Color.parseColor("#FB725B")),
            3,
            content.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return info

    }

    fun getShortStr(value: String?, length: Int): String {
        // A length of zero or less disables trimming; otherwise text longer than length is cut to
        // its first length characters.
        var str = value ?: ""
        if (length <= 0) {
            return str
        } else {
            if (str.length >= length) {
                str = str.substring(0, length)
            }
            return str
        }
    }

    fun getExpertPayPriceInfo(priceStr: String): SpannableString {
        val content = "确认支付${priceStr}购买该方案吗?"
        val info = SpannableString(content)
        // Offset 4 is the length of the prefix "确认支付", so the span covers exactly priceStr.
        info.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF4A4A")),
            4,
            priceStr.length + 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return info
    }

    fun getLiveKickingInfo(userName: String): SpannableString {
        val content = "您确定将${userName}踢出您的直播间，踢出后该用户聊天记录将被清除，并"
        val info = SpannableString(content)
        // Offset 4 skips the prefix "您确定将", so only userName is colored.
        info.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF404B")),
            4,
            userName.length + 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return info
    }

    /**
     * 只包含字符 和数字 字母
     */
    fun isOnlyContainCharAndNumber(content: String): Boolean {
        // Accepts only ASCII letters, digits and the CJK range U+4E00 to U+9FA5. An empty string
        // fails because of the + quantifier, and spaces or punctuation also fail.
        return Pattern.compile("^[a-zA-Z0-9\u4E00-\u9FA5]+\$").matcher(content).matches()
    }

    fun getPriceStr(price: Double): String {
        // Double.toString gives "12.0" for 12.0, which becomes "12". Values such as 12.5, or large
        // ones printed with an exponent like "1.0E7", are returned exactly as toString gives them.
        val priceStr = price.toString()

        return if (priceStr.endsWith(".0") || priceStr.endsWith(".00")) {
            price.toInt().toString()
        } else {
            priceStr
        }
    }

    //是否包含中文
    fun isChinese(str: String): Boolean {
        var bool = false
        // Scans every character without stopping early. Any one character in U+4E00 to U+9FA5
        // makes the result true, and an empty string gives false.
        for (i in str.indices) {
            if (str[i].toInt() in 0x4E00..0x9FA5) {
                bool = true
            }
        }
        return bool
    }

    // 清除空字符串
    fun List<String>.clearEmpty():ArrayList<String>{
        // Builds a new list in the original order and adds only the items for which isNoEmpty
        // holds. The Success and OtherWise values are discarded, so only the add matters.
        val list = arrayListOf<String>()
        forEach {
            if (it.isNoEmpty()) Success(list.add(it)) else OtherWise
        }
        return list
    }


    /**处理AES加密字符串中的特殊符号*/
    fun disposeAES(aesStr:String):String{
        // Maps the Base64 characters + and / to - and _ and removes the = padding. restoreAES
        // reverses each step.
        val aes = aesStr.replace("+","-")
        val aes2 = aes.replace("/","_")
        return aes2.replace("=", "")
    }


    /**还原AES处理特殊符号的字符串*/
    fun restoreAES(value:String):String{
        val str = value.replace("-","+").replace("_","/")
        // Padding is recomputed from the length. A 22-character string gives 22 % 4 = 2 and gets
        // "==" appended, while a length already divisible by 4 gets none.
        val len = str.length % 4
        val buffer = StringBuilder(str)
        if (len > 0){
            for (i in 0 until 4-len){
                buffer.append("=")
            }
        }
        return buffer.toString()
    }

    /**
     * 相加两个float
     */
    fun addFloat(num1:Float,num2:Float): Float {
        return  num1 + num2
    }
}
