/*
 * Produces request-signing values: a timestamp in seconds, a 16-character random string from
 * SecureRandom, and a SHA-256 hex digest over both plus a fixed salt. Callers generate the
 * timestamp and random string first, then pass the same two values into getSign.
 */
package com.alrelio.app.middlegolds.utils

import com.common.base.utils.LogUtils
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom

object SignUtils {

    val TAG = SignUtils::class.java.simpleName

    /**
     * 生成签名
     * 逻辑：sign = sha256(timestamp + randomString + 签名盐)
     * @param timestamp 时间戳字符串
     * @param randomString 随机字符串
     * @return 签名字符串
     */
    @JvmStatic
    fun getSign(timestamp: String, randomString: String): String {
        // Concatenation order matters: timestamp, then random string, then salt; swapping any two
        // gives a different digest.
        val data = timestamp + randomString + "YOUR_SIGN_SALT"
        val sign = sha256(data)
        LogUtils.i(TAG, "timestamp: $timestamp, randomString: $randomString, sign: $sign")
        return sign
    }


    /**
     * 生成时间戳（秒级）
     * 逻辑：将当前毫秒时间戳转为秒，转为字符串
     */
    @JvmStatic
    fun getTimestamp(): String {
        // Integer division truncates rather than rounds, so 1234999 ms becomes "1234".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        return timestamp
    }

    /**
     * 加密（SHA-256算法）
     * 先生成二进制摘要，再转为16进制字符串
     */
    private fun sha256(content: String): String {
        // Any MessageDigest failure is rethrown as an unchecked RuntimeException, so callers need
        // no checked-exception handling.
        try {
            // 1. 创建SHA-256消息摘要实例
            val md = MessageDigest.getInstance("SHA-256")

            // 2. 计算二进制摘要
            val digest = md.digest(content.toByteArray(StandardCharsets.UTF_8))

            // 3. 将二进制转为16进制字符串
            val hexString = StringBuilder()
            // SHA-256 yields 32 bytes, and with zero padding each byte gives two characters, so
            // the result is always 64 lowercase hex characters.
            for (b in digest) {
                // 0xFF & b：把有符号byte转为无符号int（如-1转255）
                val hex = Integer.toHexString(0xFF and b.toInt())
                // 补零：确保每个字节都是2位（如1 → 01）
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }
            return hexString.toString()
        } catch (e: Exception) {
            // 异常处理：加密失败时抛出运行时异常
            throw RuntimeException("SHA256加密失败", e)
        }
    }

    /**
     * 生成随机字符串（16位，仅包含数字和小写字母）
     */
    @JvmStatic
    fun generateRandomString(): String {
        // 1. 定义范围：数字（0~9）+ 小写字母（a~z）
        val chars = "0123456789abcdefghijklmnopqrstuvwxyz"
        val len = 16
        val random = SecureRandom()
        val sb = StringBuilder()
        // The do-while appends before testing, so exactly len characters are produced.
        var index = 0

        // 2. 循环生成16位随机字符
        do {
            // 3. 随机生成0~35的下标（对应chars的索引）
            val i = random.nextInt(36)
            // nextInt(36) covers every index of the 36-character alphabet, so each character is
            // equally likely.
            sb.append(chars.get(i))
            index++
        } while (index < len)

        return sb.toString()
    }
}
