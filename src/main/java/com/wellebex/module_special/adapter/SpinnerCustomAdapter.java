package com.wellebex.module_special.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.wellebex.module_special.R;

import java.util.List;

/**
 * Spinner of the chart periods: one text row per entry.
 */
public class SpinnerCustomAdapter extends ArrayAdapter<String> {

    public SpinnerCustomAdapter(Context context, List<String> data) {
        super(context, R.layout.item_special_spinner, data);
    }
}
