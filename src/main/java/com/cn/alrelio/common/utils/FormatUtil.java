package com.cn.alrelio.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Money texts and bank card numbers. */
public class FormatUtil {
    /** Two decimals, rounded half up; a blank or non-numeric text gives "0.00". */
    public static String formatMoney(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    public static String formatMoney(double money) {
        return formatMoney(String.valueOf(money));
    }

    /** 15 to 19 digits whose Luhn check digit is right. */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int d = cardId.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
