// Stand-in for MPAndroidChart (not served here); written from this app's calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the lines of its LineData over a grid, with y labels on the left (and right) axis and x
 * labels from the x axis formatter. A touch highlights the nearest point and shows the marker
 * there. It does not zoom: the zoom settings are kept only.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private LineData data;
    private Description description = new Description();
    private MarkerView marker;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true, doubleTapToZoom = true, scaleYEnabled = true;
    private float extraBottom, extraRight, phaseX = 1f, xMin, xMax, yMin, yMax;
    private Entry highlighted;
    private int highlightedSet;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public LineData getData() { return data; }

    /** Drops the data: the no-data text shows until new data is set. */
    public void clear() {
        setData(null);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public void setDescription(Description description) { this.description = description; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setNoDataText(String text) { noDataText = text; invalidate(); }
    public void setNoDataTextColor(int color) { noDataTextColor = color; invalidate(); }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setExtraBottomOffset(float dp) { extraBottom = dp; }
    public void setExtraRightOffset(float dp) { extraRight = dp; }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    private float px(float x) { return content.left + (x - xMin) / (xMax - xMin) * content.width(); }

    private float py(float y) { return content.bottom - (y - yMin) / (yMax - yMin) * content.height(); }

    private List<LineDataSet> sets() {
        List<LineDataSet> sets = new ArrayList<>();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            if (!set.values.isEmpty()) sets.add(set);
        }
        return sets;
    }

    /** Label positions: forced counts split the range evenly, others step by a round number. */
    private static List<Float> ticks(AxisBase axis, float min, float max) {
        List<Float> ticks = new ArrayList<>();
        int n = Math.max(axis.labelCount, 2);
        if (axis.forceLabels) {
            for (int i = 0; i < n; i++) ticks.add(min + i * (max - min) / (n - 1));
            return ticks;
        }
        double raw = (max - min) / n, mag = Math.pow(10, Math.floor(Math.log10(raw))), r = raw / mag;
        double step = Math.max((r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * mag, axis.granularity);
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-3; v += step) ticks.add((float) v);
        return ticks;
    }

    @Override
    protected void onDraw(Canvas c) {
        List<LineDataSet> sets = sets();
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (sets.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet s : sets) {
            xMin = Math.min(xMin, s.xMin);
            xMax = Math.max(xMax, s.xMax);
            yMin = Math.min(yMin, s.yMin);
            yMax = Math.max(yMax, s.yMax);
        }
        if (xMax == xMin) { xMin -= .5f; xMax += .5f; }
        float span = yMax > yMin ? yMax - yMin : Math.max(Math.abs(yMax), 1f);
        yMax += span * .1f;
        yMin = axisLeft.hasMinimum ? axisLeft.axisMinimum : yMin - span * .1f;
        List<Float> yTicks = ticks(axisLeft, yMin, yMax), xTicks = ticks(xAxis, xMin, xMax);

        paint.setTextSize(dp(axisLeft.textSize));
        float labelWidth = 0;
        for (float y : yTicks) labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.formatter.getFormattedValue(y)));
        paint.setTextSize(dp(xAxis.textSize));
        float xh = xAxis.enabled ? paint.getFontSpacing() : 0;
        boolean xTop = xAxis.position == XAxis.XAxisPosition.TOP;
        content.set((axisLeft.enabled ? labelWidth : 0) + dp(8), dp(8) + (xTop ? xh : 0),
                getWidth() - (axisRight.enabled ? labelWidth : 0) - dp(8 + extraRight),
                getHeight() - dp(4 + extraBottom) - (xTop ? 0 : xh));

        Path path = new Path();
        for (float y : yTicks) {
            gridLine(c, path, content.left, py(y), content.right, py(y), axisLeft);
            String label = axisLeft.formatter.getFormattedValue(y);
            paint.setTextSize(dp(axisLeft.textSize));
            if (axisLeft.enabled) text(c, label, content.left - dp(4), py(y) + paint.getTextSize() / 3, axisLeft.textColor, Paint.Align.RIGHT);
            // The right axis repeats the left axis's ticks, labels and formatter here, where in
            // the library it has its own range, formatter and label settings.
            if (axisRight.enabled) text(c, label, content.right + dp(4), py(y) + paint.getTextSize() / 3, axisRight.textColor, Paint.Align.LEFT);
        }
        for (float x : xTicks) {
            gridLine(c, path, px(x), content.top, px(x), content.bottom, xAxis);
            if (!xAxis.enabled) continue;
            paint.setTextSize(dp(xAxis.textSize));
            String label = xAxis.formatter.getFormattedValue(x);
            // Every x label is pushed inside the view's edges; the library keeps only the first
            // and last labels inside, and only when clipping avoidance is turned on, which it is
            // not by default.
            float half = paint.measureText(label) / 2, at = Math.max(half, Math.min(px(x), getWidth() - half));
            text(c, label, at, xTop ? content.top - dp(4) : content.bottom + xh, xAxis.textColor, Paint.Align.CENTER);
        }

        int save = c.save();
        c.clipRect(0, 0, content.left + content.width() * phaseX, getHeight());
        for (LineDataSet s : sets) drawSet(c, s);
        c.restoreToCount(save);

        if (highlighted != null && highlightedSet < sets.size()) {
            LineDataSet s = sets.get(highlightedSet);
            float x = px(highlighted.getX()), y = py(highlighted.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(s.highLightColor);
            paint.setPathEffect(s.highlightDash);
            path.reset();
            path.moveTo(x, content.top);
            path.lineTo(x, content.bottom);
            if (s.drawHorizontalHighlight) {
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
            }
            c.drawPath(path, paint);
            if (marker != null) {
                marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY(), highlightedSet));
                marker.draw(c, x, y);
            }
        }
        paint.setPathEffect(null);
        paint.setTextSize(dp(8));
        if (description != null && !description.text.isEmpty())
            text(c, description.text, getWidth() - dp(8), getHeight() - dp(4), Color.BLACK, Paint.Align.RIGHT);
        if (legend.enabled) drawLegend(c, sets);
    }

    private void gridLine(Canvas c, Path path, float x1, float y1, float x2, float y2, AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        // Grid lines are always one pixel wide in a fixed light grey, where the library draws them
        // in the axis's own grid colour and width, grey by default.
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(221, 221, 221));
        paint.setPathEffect(axis.gridDash);
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        c.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void text(Canvas c, String s, float x, float y, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextAlign(align);
        c.drawText(s, x, y, paint);
    }

    private void drawSet(Canvas c, LineDataSet s) {
        Path line = new Path();
        for (int i = 0; i < s.values.size(); i++) {
            Entry e = s.values.get(i);
            if (i == 0) line.moveTo(px(e.getX()), py(e.getY()));
            else line.lineTo(px(e.getX()), py(e.getY()));
        }
        if (s.drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(px(s.values.get(s.values.size() - 1).getX()), content.bottom);
            fill.lineTo(px(s.values.get(0).getX()), content.bottom);
            fill.close();
            int save = c.save();
            c.clipPath(fill);
            if (s.fillDrawable != null) {
                s.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                s.fillDrawable.draw(c);
            } else {
                // With no fill drawable, the area takes the line's own colour at a fixed low
                // alpha; the library uses the data set's separate fill colour and fill alpha
                // instead.
                c.drawColor(s.color & 0x00FFFFFF | 0x41000000);
            }
            c.restoreToCount(save);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(s.lineWidth));
        paint.setColor(s.color);
        c.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(s.valueTextSize));
        for (Entry e : s.values) {
            float x = px(e.getX()), y = py(e.getY());
            if (s.drawCircles) {
                paint.setColor(s.circleColor);
                c.drawCircle(x, y, dp(s.circleRadius), paint);
                paint.setColor(Color.WHITE);
                if (s.drawCircleHole) c.drawCircle(x, y, dp(s.circleRadius) / 2, paint);
            }
            // Value labels always go through the chart's own default formatter, whereas the
            // library formats them with the data set's value formatter.
            if (s.drawValues) text(c, valueFormatter.getFormattedValue(e.getY()), x, y - dp(s.circleRadius + 3), s.color, Paint.Align.CENTER);
        }
    }

    /** One line form and label per data set, in a row or a column at the chosen corner. */
    private void drawLegend(Canvas c, List<LineDataSet> sets) {
        paint.setTextSize(dp(10));
        boolean column = legend.orientation == Legend.LegendOrientation.VERTICAL;
        float rowH = paint.getFontSpacing(), width = 0, height = column ? rowH * sets.size() : rowH;
        for (LineDataSet s : sets) {
            float w = dp(s.formSize + 4) + paint.measureText(s.label);
            width = column ? Math.max(width, w) : width + w + dp(8);
        }
        float x = legend.horizontal == Legend.LegendHorizontalAlignment.LEFT ? dp(4)
                : legend.horizontal == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - width - dp(4) : (getWidth() - width) / 2;
        float y = legend.vertical == Legend.LegendVerticalAlignment.TOP ? dp(4)
                : legend.vertical == Legend.LegendVerticalAlignment.BOTTOM ? getHeight() - height - dp(4) : (getHeight() - height) / 2;
        for (LineDataSet s : sets) {
            float mid = y + rowH / 2;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(s.formLineWidth));
            paint.setColor(s.color);
            paint.setPathEffect(s.formLineDash);
            c.drawLine(x, mid, x + dp(s.formSize), mid, paint);
            paint.setPathEffect(null);
            text(c, s.label, x + dp(s.formSize + 4), mid + paint.getTextSize() / 3, Color.BLACK, Paint.Align.LEFT);
            if (column) y += rowH;
            else x += dp(s.formSize + 12) + paint.measureText(s.label);
        }
    }

    /** A touch highlights the point nearest to it on the x axis. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        List<LineDataSet> sets = sets();
        if (!touchEnabled || sets.isEmpty()) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float best = Float.MAX_VALUE;
            for (int i = 0; i < sets.size(); i++) {
                if (!sets.get(i).highlightEnabled) continue;
                for (Entry e : sets.get(i).values) {
                    float d = Math.abs(px(e.getX()) - ev.getX()) * 1000 + Math.abs(py(e.getY()) - ev.getY());
                    if (d < best) {
                        best = d;
                        highlighted = e;
                        highlightedSet = i;
                    }
                }
            }
            invalidate();
        }
        return true;
    }
}
