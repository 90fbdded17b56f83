// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.components;

/** Where the line labels are listed. */
public class Legend {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public boolean enabled = true;
    public LegendVerticalAlignment vertical = LegendVerticalAlignment.BOTTOM;
    public LegendHorizontalAlignment horizontal = LegendHorizontalAlignment.LEFT;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { vertical = a; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontal = a; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
}
