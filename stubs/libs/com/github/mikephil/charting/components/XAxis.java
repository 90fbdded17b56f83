// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.components;

/** The x axis; its labels sit at the bottom or the top. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) { this.position = position; }
}
