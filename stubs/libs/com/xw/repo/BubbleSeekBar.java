// Stand-in for BubbleSeekBar (not served here); written from this app's calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar from 0 to max in 10 sections, with the section texts under the track and a bubble
 * with the progress over the thumb while it is dragged. setProgress reports a change (not from
 * the user); a drag reports changes from the user and, on release, the progress on action up.
 */
public class BubbleSeekBar extends View {
    /**
     * Fixed at ten sections here, while BubbleSeekBar takes its section count from layout
     * attributes or its config builder.
     */
    private static final int SECTIONS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private float max = 100, progress;
    private boolean dragging;
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private CustomSectionTextArray customSectionTextArray;
    private OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Gets the default section texts (the section values) and returns the texts to show. */
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    /** Collects settings that build() applies. */
    public class ConfigBuilder {
        /**
         * Only max can be set here, whereas BubbleSeekBar's config builder also sets min,
         * progress, section count, colours and more before build applies them.
         */
        private float max = BubbleSeekBar.this.max;

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public void build() {
            BubbleSeekBar.this.max = max;
            progress = Math.max(0, Math.min(progress, max));
            sections();
        }
    }

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes are handed to View but never read, so bsb_ settings in a layout have
        // no effect here, unlike BubbleSeekBar, which reads them when it is built.
        sections();
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setProgress(float value) {
        progress = Math.max(0, Math.min(value, max));
        invalidate();
        if (listener == null) return;
        listener.onProgressChanged(this, Math.round(progress), progress, false);
        listener.getProgressOnFinally(this, Math.round(progress), progress, false);
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        this.customSectionTextArray = customSectionTextArray;
        sections();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private void sections() {
        SparseArray<String> texts = new SparseArray<>();
        for (int i = 0; i <= SECTIONS; i++) texts.put(i, String.valueOf(Math.round(max * i / SECTIONS)));
        sectionTexts = customSectionTextArray == null ? texts : customSectionTextArray.onCustomize(SECTIONS, texts);
        invalidate();
    }

    private float left() { return 16 * density; }

    private float trackWidth() { return getWidth() - 2 * left(); }

    private float trackY() { return 30 * density; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize((int) (56 * density), heightSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        float x = left() + (max > 0 ? progress / max : 0) * trackWidth(), y = trackY();
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.rgb(216, 216, 216));
        c.drawLine(left(), y, left() + trackWidth(), y, paint);
        paint.setColor(Color.rgb(23, 119, 255));
        c.drawLine(left(), y, x, y, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
        for (int i = 0; i <= SECTIONS; i++) {
            float sx = left() + trackWidth() * i / SECTIONS;
            paint.setColor(sx <= x ? Color.rgb(23, 119, 255) : Color.rgb(216, 216, 216));
            c.drawCircle(sx, y, 3 * density, paint);
            String text = sectionTexts.get(i);
            paint.setColor(Color.GRAY);
            if (text != null) c.drawText(text, sx, y + 20 * density, paint);
        }
        paint.setColor(Color.rgb(23, 119, 255));
        c.drawCircle(x, y, 8 * density, paint);
        // The bubble is drawn on this view's own canvas here, whereas BubbleSeekBar shows it in a
        // separate floating view added through the window manager above the bar.
        if (dragging) {
            c.drawCircle(x, y - 20 * density, 12 * density, paint);
            paint.setColor(Color.WHITE);
            c.drawText(String.valueOf(Math.round(progress)), x, y - 16 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        progress = Math.max(0, Math.min((ev.getX() - left()) / trackWidth() * max, max));
        dragging = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        invalidate();
        if (listener == null) return true;
        if (dragging) listener.onProgressChanged(this, Math.round(progress), progress, true);
        if (action == MotionEvent.ACTION_UP) listener.getProgressOnActionUp(this, Math.round(progress), progress);
        if (!dragging) listener.getProgressOnFinally(this, Math.round(progress), progress, true);
        return true;
    }
}
