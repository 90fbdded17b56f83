package com.wellebex.module_special.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.wellebex.module_special.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Marker of the price charts: the x label of the touched entry and its value. Series type 4 is
 * an amount (whole number); the other types are prices (two decimals).
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private List<String> labels;
    private int type;

    public MyMarkerView(Context context, int layoutResource, List<String> labels, int type) {
        super(context, layoutResource);
        this.labels = labels;
        this.type = type;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int i = (int) e.getX();
        String label = i >= 0 && i < labels.size() ? labels.get(i) : "";
        tvContent.setText(label + "  " + new DecimalFormat(type == 4 ? "#0" : "#0.00").format(e.getY()));
        super.refreshContent(e, highlight);
    }
}
