package com.cn.alrelio.common.z.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Small text and number helpers. */
public class Tools {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /** The value with two decimals, rounded half up. */
    public static String getDouble2(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
