// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.data;

/** One point of a line: x is the label index, y the value. */
public class Entry {
    private final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    public float getY() { return y; }
}
