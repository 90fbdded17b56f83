// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Turns an axis value into its label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return new DecimalFormat("#0.##").format(value);
    }
}
