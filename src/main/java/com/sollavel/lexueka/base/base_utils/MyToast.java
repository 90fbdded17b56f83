package com.sollavel.lexueka.base.base_utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast at once and returns it; callers that also call show() on it do no harm.
 */
public class MyToast {

    public static Toast makeText(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
