// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.highlight;

/** The touched point: its x and y values and the index of its line. */
public class Highlight {
    private final float x, y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public int getDataSetIndex() { return dataSetIndex; }
}
