// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Settings of one axis (text size in dp). LineChart reads the fields. */
public abstract class AxisBase {
    public boolean enabled = true, forceLabels, hasMinimum;
    public int textColor = Color.BLACK, labelCount = 6;
    public float textSize = 10f, granularity, axisMinimum;
    public DashPathEffect gridDash;
    public ValueFormatter formatter = new ValueFormatter() {
    };

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setTextColor(int color) { textColor = color; }
    public void setTextSize(float size) { textSize = size; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setValueFormatter(ValueFormatter formatter) { this.formatter = formatter; }

    /** count labels; with force they split the range evenly, otherwise steps are rounded. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        hasMinimum = true;
        axisMinimum = min;
    }

    public void resetAxisMinimum() { hasMinimum = false; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
