// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

/** What a LineData holds; LineDataSet is the one kind. */
public interface ILineDataSet {
    /** Recomputes the value range after the values change. */
    void notifyDataSetChanged();
}
