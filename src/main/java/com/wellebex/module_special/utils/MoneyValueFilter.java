/*
 * Limits an amount field in two passes. The base DigitsKeyListener strips all but digits and a
 * decimal point. Then this filter cuts the end of the inserted text so that at most two digits
 * follow the point in the field that results.
 */
package com.wellebex.module_special.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 金额输入：只能输入数字和一个小数点，小数点后最多两位（其它字符如千分位的 "," 被去掉）。
 */
public class MoneyValueFilter extends DigitsKeyListener {

    private static final int DIGITS = 2;

    public MoneyValueFilter() {
        // false, true: no minus sign, decimal point allowed.
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A null result means the base kept the insertion as typed; otherwise the checks below
        // work on its filtered copy, indexed from 0.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        // digits already after a point in the kept text, or after a point in the new text
        int point = -1;
        for (int i = 0; i < dest.length(); i++) {
            if (dest.charAt(i) == '.' && (i < dstart || i >= dend)) {
                point = i;
            }
        }
        if (point >= 0) {
            if (point < dstart) {
                // Digits after the point once the edit is applied: field "12.3", cursor at the
                // end, typing "45" gives 4 - 3 - 0 + 2 = 3, so one character is cut and "4" is
                // kept, giving "12.34".
                int after = dest.length() - (point + 1) - (dend - dstart) + (end - start);
                return after > DIGITS ? source.subSequence(start, Math.max(start, end - (after - DIGITS))) : out;
            }
            // Inserting before an existing point leaves the decimals unchanged, so nothing is cut.
            return out;
        }
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                // A point in the new text: pasting "5.678" into an empty field gives 3 digits
                // after it, so the paste is cut to "5.67".
                int after = (end - i - 1) + (dest.length() - dend);
                return after > DIGITS ? new SpannableStringBuilder(source, start, Math.max(i, end - (after - DIGITS))) : out;
            }
        }
        return out;
    }
}
