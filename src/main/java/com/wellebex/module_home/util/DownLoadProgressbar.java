/*
 * Each setter stores its value and calls invalidate, so the next onDraw repaints with it. The fill
 * width is the view width times currentValue / maxValue.
 */
package com.wellebex.module_home.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download bar: a grey track filled in blue up to currentValue / maxValue.
 */
public class DownLoadProgressbar extends View {
    private final Paint paint = new Paint();
    /**
     * 100 by default, so setCurrentValue can take a percentage directly.
     */
    private int maxValue = 100;
    private int currentValue;

    public DownLoadProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One Paint is shared, so its colour is reset for each of the two rectangles.
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#1777FF"));
        // Math.max keeps the divisor at least 1, so a max of 0 does not divide by zero. Example:
        // width 400, current 30, max 100 gives a fill 120 px wide.
        canvas.drawRect(0, 0, getWidth() * (float) currentValue / Math.max(maxValue, 1), getHeight(), paint);
    }
}
