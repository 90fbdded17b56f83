/*
 * Converts dp to pixels, rounding to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.sollavel.lexueka.base.base_utils;

import android.content.Context;

public class AppDpUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
