package com.ralbedor.cheyoutianxia.util;

import java.math.BigDecimal;

public class StringUtils {
    /**
     * Strips a number's trailing zeros ("12.50" gives "12.5", "3.00" gives "3"); other text, such
     * as a time, comes back as it is.
     */
    public static String formateTriping(String value) {
        try {
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return value;
        }
    }
}
