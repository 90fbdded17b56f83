/*
 * Draws a horizontal step indicator from values set through chained setters; drawSteps only calls
 * invalidate, so the new values show on the next onDraw. onDraw spaces the step centres evenly
 * between the left and right padding. For each step it draws the line joining the previous centre,
 * a circle and the label below. Each step's colour depends only on its index relative to
 * currentPosition.
 */
package com.wellebex.module_personal.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of numbered steps joined by a line: the steps up to the current one in the progress
 * colour (the current one in its own colour), the rest in the steps colour, each label below.
 */
public class StepsView extends View {

    public enum AnimationType { Scale }

    private String[] steps = new String[0];
    private int stepPadding, stepBarHeight, textMarginTop, circleRadius, circleStrokeWidth, lineHeight;
    private int stepsColor, progressColor, currentColor, currentPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepsView setSteps(String[] steps) { this.steps = steps; return this; }
    public StepsView setStepPadding(int v) { stepPadding = v; return this; }
    public StepsView setStepBarHeight(int v) { stepBarHeight = v; return this; }
    public StepsView setStepsColor(int v) { stepsColor = v; return this; }
    public StepsView setProgressColor(int v) { progressColor = v; return this; }
    public StepsView setCurrentColor(int v) { currentColor = v; return this; }
    public StepsView setAnimationType(AnimationType v) { return this; }
    public StepsView setTextMarginTop(int v) { textMarginTop = v; return this; }
    public StepsView setCircleRadius(int v) { circleRadius = v; return this; }
    public StepsView setCircleStrokeWidth(int v) { circleStrokeWidth = v; return this; }
    public StepsView setLineHeight(int v) { lineHeight = v; return this; }
    public StepsView setTextMaxLine(int v) { return this; }
    public StepsView setCurrentPosition(int v) { currentPosition = v; return this; }

    public StepsView drawSteps() {
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = steps.length;
        // steps starts as an empty array, so a view that was never given steps draws nothing.
        if (n == 0) return;
        // Distance between centres: with width 500, padding 50 and 5 steps it is (500 - 100) / 4 =
        // 100; a single step has no gap.
        float gap = n > 1 ? (getWidth() - 2f * stepPadding) / (n - 1) : 0;
        // Circles and lines share this centre line, half the bar height from the top.
        float y = stepBarHeight / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(circleRadius * 1.5f);
        for (int i = 0; i < n; i++) {
            // A single step is centred; otherwise step i sits at padding + i * gap, e.g. 50, 150,
            // 250, 350, 450 in the example above.
            float x = n > 1 ? stepPadding + i * gap : getWidth() / 2f;
            paint.setColor(i < currentPosition ? progressColor : i == currentPosition ? currentColor : stepsColor);
            if (i > 0) {
                paint.setStrokeWidth(lineHeight);
                // The segment from the previous centre takes this step's colour, so the segment
                // reaching the current step is drawn in currentColor.
                canvas.drawLine(x - gap, y, x, y, paint);
            }
            paint.setStrokeWidth(circleStrokeWidth);
            canvas.drawCircle(x, y, circleRadius, paint);
            // The baseline sits below the circle by the top margin plus one text size, which is
            // 1.5 times the radius.
            canvas.drawText(steps[i], x, y + circleRadius + textMarginTop + paint.getTextSize(), paint);
        }
    }
}
