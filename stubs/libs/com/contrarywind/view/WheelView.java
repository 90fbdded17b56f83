// Stand-in for Android-PickerView's WheelView (not served here); written from this app's calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of its adapter's items, the selected one in the middle between two lines.
 * Dragging turns it and snaps to the nearest item on release; a tap on a row selects that row.
 * The listener hears of user changes only, not of setCurrentItem.
 */
public class WheelView extends View {
    private static final int VISIBLE = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int current;
    private float pos, startPos, startY, textSize;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    public void setCurrentItem(int index) {
        current = index;
        pos = index;
        invalidate();
    }

    /** The selected index, kept within the adapter's current size. */
    public int getCurrentItem() {
        int n = count();
        if (n == 0) return 0;
        return cyclic ? Math.floorMod(current, n) : Math.max(0, Math.min(current, n - 1));
    }

    public void setTextSize(float sp) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
    }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }

    private float itemHeight() { return textSize * 2.2f; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (itemHeight() * VISIBLE), heightSpec));
    }

    /**
     * Rows are drawn flat and evenly spaced, unlike the library's wheel, which draws its items
     * curved as on a turning drum.
     */
    @Override
    protected void onDraw(Canvas c) {
        int n = count();
        float h = itemHeight(), mid = getHeight() / 2f;
        paint.setColor(Color.rgb(213, 213, 213));
        c.drawLine(0, mid - h / 2, getWidth(), mid - h / 2, paint);
        c.drawLine(0, mid + h / 2, getWidth(), mid + h / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = (int) Math.floor(pos) - VISIBLE / 2 - 1; n > 0 && i <= pos + VISIBLE / 2 + 1; i++) {
            if (!cyclic && (i < 0 || i >= n)) continue;
            float d = i - pos, y = mid + d * h;
            boolean centre = Math.abs(d) < .5f;
            paint.setColor(centre ? Color.rgb(42, 42, 42) : Color.rgb(168, 168, 168));
            paint.setTextSize(centre ? textSize : textSize * .9f);
            c.drawText(String.valueOf(adapter.getItem(Math.floorMod(i, n))), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int n = count();
        if (n == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                startY = ev.getY();
                startPos = pos;
                break;
            case MotionEvent.ACTION_MOVE:
                pos = startPos - (ev.getY() - startY) / itemHeight();
                if (!cyclic) pos = Math.max(0, Math.min(pos, n - 1));
                invalidate();
                break;
            // Release only snaps to the nearest row, with no fling; the library keeps the wheel
            // turning for the swipe's speed before it settles on an item.
            case MotionEvent.ACTION_UP:
                boolean tap = Math.abs(ev.getY() - startY) < ViewConfiguration.get(getContext()).getScaledTouchSlop();
                int target = Math.round(tap ? pos + (ev.getY() - getHeight() / 2f) / itemHeight() : pos);
                if (!cyclic) target = Math.max(0, Math.min(target, n - 1));
                int before = getCurrentItem();
                setCurrentItem(cyclic ? Math.floorMod(target, n) : target);
                if (listener != null && getCurrentItem() != before) listener.onItemSelected(getCurrentItem());
                break;
            case MotionEvent.ACTION_CANCEL:
                setCurrentItem(current);
                break;
        }
        return true;
    }
}
