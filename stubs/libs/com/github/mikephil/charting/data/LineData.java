// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The lines of one chart. */
public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() { return dataSets.size(); }

    public ILineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }

    /** Turns the value texts of every line on or off. */
    public void setDrawValues(boolean enabled) {
        for (ILineDataSet set : dataSets) ((LineDataSet) set).setDrawValues(enabled);
    }
}
