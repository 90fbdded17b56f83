/*
 * Converts an amount in hundredths to a grouped two-decimal string; for example 123456789 becomes
 * "1,234,567.89" and -5 becomes "-0.05".
 */
package com.wellebex.module_optional.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FormatTosepara {

    public static String formatTosepara(long money) {
        BigDecimal divide = BigDecimal.valueOf(money).divide(new BigDecimal(100), 2, RoundingMode.DOWN);
        DecimalFormat df = new DecimalFormat("#,##0.00");
        String str = df.format(divide);
        return str;
    }
}
