// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.components;

/** Text drawn at the bottom right of the chart. */
public class Description {
    public String text = "";

    public void setText(String text) { this.text = text; }
}
