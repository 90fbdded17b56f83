// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The values of one line and how it is drawn; sizes are in dp. LineChart reads the fields. */
public class LineDataSet implements ILineDataSet {
    public List<Entry> values;
    public final String label;
    public float xMin, xMax, yMin, yMax;
    public int color = Color.rgb(140, 234, 255), circleColor = color, highLightColor = Color.rgb(255, 187, 115);
    public float lineWidth = 1f, circleRadius = 4f, valueTextSize = 9f, formLineWidth = 1f, formSize = 8f;
    public boolean drawCircles = true, drawCircleHole = true, drawValues = true, drawFilled, drawIcons = true;
    public boolean highlightEnabled = true, drawHorizontalHighlight = true;
    public DashPathEffect highlightDash, formLineDash;
    public Drawable fillDrawable;

    /**
     * MPAndroidChart replaces a null list with an empty one. Here a null list throws
     * NullPointerException in notifyDataSetChanged.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.label = label;
        setValues(values);
    }

    public void setValues(List<Entry> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public void setColor(int color) { this.color = color; }
    public void setCircleColor(int color) { circleColor = color; }
    /**
     * The library limits the width to a range and converts it from dp to pixels. This stub stores
     * the value as given.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public void setFormLineWidth(float width) { formLineWidth = width; }
    public void setFormLineDashEffect(DashPathEffect effect) { formLineDash = effect; }
    public void setFormSize(float size) { formSize = size; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlight = enabled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
