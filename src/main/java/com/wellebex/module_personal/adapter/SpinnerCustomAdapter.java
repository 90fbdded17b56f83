package com.wellebex.module_personal.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner of the payment channels: one text row per entry.
 */
public class SpinnerCustomAdapter<T> extends ArrayAdapter<T> {

    public SpinnerCustomAdapter(Context context, List<T> data) {
        super(context, android.R.layout.simple_spinner_dropdown_item, data);
    }
}
