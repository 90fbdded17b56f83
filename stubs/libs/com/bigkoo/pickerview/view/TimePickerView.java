// Stand-in for Android-PickerView (not served here); written from this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for the fields the type shows (year, month, day, hours, minutes, seconds), limited to
 * the range; submit reports the chosen time.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheel = new WheelView[6];
    private final int[] low = new int[6];
    private final Calendar start, end;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new Calendar.Builder().setDate(1900, 0, 1).build();
        end = options.endDate != null ? options.endDate : new Calendar.Builder().setDate(2100, 11, 31).build();
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheel[i] = addWheel();
            wheel[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            // A new year or month changes which months and days exist.
            wheel[i].setOnItemSelectedListener(index -> fill(field + 1, selected()));
        }
    }

    /** The time the wheels show when the picker opens. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    @Override
    public void show() {
        fill(0, date);
        super.show();
    }

    /** Refills the wheels from index first on, keeping the values of want where they are allowed. */
    private void fill(int first, Calendar want) {
        for (int i = first; i < 6; i++) {
            int lo = 0, hi = i == 3 ? 23 : 59;
            if (i <= 2) {
                Calendar c = selected();
                boolean atStart = true, atEnd = true;
                for (int j = 0; j < i; j++) {
                    atStart &= c.get(FIELDS[j]) == start.get(FIELDS[j]);
                    atEnd &= c.get(FIELDS[j]) == end.get(FIELDS[j]);
                }
                c.set(Calendar.DAY_OF_MONTH, 1);
                lo = atStart ? start.get(FIELDS[i]) : i == 2 ? 1 : 0;
                hi = atEnd ? end.get(FIELDS[i]) : i == 1 ? 11 : c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) items.add((i == 1 ? v + 1 : v) + UNITS[i]);
            low[i] = lo;
            wheel[i].setAdapter(adapter(items));
            wheel[i].setCurrentItem(Math.max(0, Math.min(want.get(FIELDS[i]), hi) - lo));
        }
    }

    /** The time the wheels show now; a day past the month's end is cut to its last day. */
    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(low[0] + wheel[0].getCurrentItem(), low[1] + wheel[1].getCurrentItem(), 1);
        c.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(low[2] + wheel[2].getCurrentItem(), c.getActualMaximum(Calendar.DAY_OF_MONTH))));
        for (int i = 3; i < 6; i++) c.set(FIELDS[i], low[i] + wheel[i].getCurrentItem());
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        options.timeListener.onTimeSelect(selected().getTime(), v);
    }
}
