/*
 * Formats a long amount as a two-decimal string with comma grouping, either from cents
 * (formatTosepara, where 123456 becomes "1,234.56") or from whole units (formatTosepara2, where
 * 1234 becomes "1,234.00").
 */
package com.wellebex.module_home.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金钱输入样式
 */
public class FormatTosepara {

    //输入的金额 分->元
    public static String formatTosepara(long amount) {
        BigDecimal bigDecimal = BigDecimal.valueOf(amount)
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return decimalFormat.format(bigDecimal);
    }

    //输入的金额 元->元
    public static String formatTosepara2(long amount) {
        BigDecimal bigDecimal = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return decimalFormat.format(bigDecimal);
    }
}
