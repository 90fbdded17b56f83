/*
 * Checks that the line chart under the buy page plots, for one picked item, the same values the
 * test derives from the server's deal records, first for today and then for the daily statistics.
 * openChart opens the panel, picks the item on page 0 and returns the chart once its data has
 * arrived. deals rebuilds the expected points as [last, low, high, amount] arrays, and series
 * reads what the chart shows. check taps each radio button and compares the shown series with the
 * matching column. The chart field is filled by openChart, so check and the in(chart, ...) lookups
 * work only after it.
 */
package com.wellebex.szwjs.pro;

import static org.junit.Assert.assertEquals;

import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.wellebex.szwjs.pro.fragment.AppExcelFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The chart under the buy page: 当日 and the daily statistics, each with its four series. */
public class QuickChartTest extends QuickScreens {

    /**
     * Assigned inside openChart's wait loop, so it stays null until openChart has found the
     * fragment.
     */
    private AppExcelFragment chart;

    private LineChart openChart(String code) {
        openPanel();
        Fragment buy = page(0);
        pick(buy, code);
        // The chart fragment is added only after the pick result comes back, so this polls the buy
        // page's child fragments. Requiring the code argument to match ensures the fragment
        // belongs to this item, and requiring a non-null view lets in() reach its widgets.
        waitUntil(() -> {
            for (Fragment f : buy.getChildFragmentManager().getFragments()) {
                if (f instanceof AppExcelFragment && f.getView() != null && code.equals(f.requireArguments().getString("code"))) {
                    chart = (AppExcelFragment) f;
                    return true;
                }
            }
            return false;
        });
        LineChart line = in(chart, R.id.chart);
        // The chart data comes from a request; settle then runs the looper a little longer so that
        // late replies are handled before any values are read.
        waitUntil(() -> line.getData() != null);
        settle();
        return line;
    }

    private static List<Float> series(LineChart line) {
        List<Float> ys = new ArrayList<>();
        // Only the first data set is read, so each radio button is expected to swap what that set
        // holds rather than add another set.
        for (Entry e : ((LineDataSet) line.getData().getDataSetByIndex(0)).values) {
            ys.add(e.getY());
        }
        return ys;
    }

    /** The deals of code grouped by the key (date+minute or date): [last, low, high, amount] each, in time order. */
    private static List<float[]> deals(String code, boolean lastDayByMinute) {
        // Keyed on "match_date match_time", the TreeMap orders the deals by that string, and this
        // is the time order that g[0] relies on; two deals with the same key keep only the later
        // one read.
        TreeMap<String, Map<String, Object>> sorted = new TreeMap<>();
        String lastDay = "";
        for (Map<String, Object> d : server.state.list("special_deals")) {
            if (code.equals(d.get("stock_code"))) {
                sorted.put(d.get("match_date") + " " + d.get("match_time"), d);
                // The greatest match_date by string comparison marks the day whose deals form
                // today's chart.
                lastDay = String.valueOf(d.get("match_date")).compareTo(lastDay) > 0 ? String.valueOf(d.get("match_date")) : lastDay;
            }
        }
        TreeMap<String, float[]> groups = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> e : sorted.entrySet()) {
            // In today mode, deals from any earlier date are skipped.
            if (lastDayByMinute && !e.getKey().startsWith(lastDay)) {
                continue;
            }
            // match_price is kept in cents, for example 12345 becomes 123.45.
            float price = ((Number) e.getValue().get("match_price")).floatValue() / 100;
            float amount = ((Number) e.getValue().get("match_amount")).floatValue();
            // substring(0, 10) of a key that starts with a ten-character date is that date;
            // substring(0, 15) adds the space and the first four characters of match_time. A new
            // group starts with low at +MAX_VALUE and high at -MAX_VALUE so that the first price
            // replaces both.
            float[] g = groups.computeIfAbsent(lastDayByMinute ? e.getKey().substring(0, 15) : e.getKey().substring(0, 10),
                    k -> new float[]{0, Float.MAX_VALUE, -Float.MAX_VALUE, 0});
            // Overwritten on each deal, so after the time-ordered loop it holds the group's latest
            // price.
            g[0] = price;
            g[1] = Math.min(g[1], price);
            g[2] = Math.max(g[2], price);
            g[3] += amount;
        }
        return new ArrayList<>(groups.values());
    }

    private static void assertSeries(List<float[]> groups, int index, List<Float> shown) {
        // Comparing the sizes first makes a missing or extra point fail before any element is
        // compared; values may differ by at most 0.001.
        assertEquals(groups.size(), shown.size());
        for (int i = 0; i < groups.size(); i++) {
            assertEquals(groups.get(i)[index], shown.get(i), 0.001f);
        }
    }

    private void check(LineChart line, List<float[]> groups) {
        // Paired by position with index: radio_02 shows low (1), radio_03 high (2), radio_04
        // amount (3), and radio_01 last price (0). radio_01 comes last so that switching back to
        // the first series is checked too.
        int[] radios = {R.id.radio_02, R.id.radio_03, R.id.radio_04, R.id.radio_01};
        int[] index = {1, 2, 3, 0};
        for (int i = 0; i < radios.length; i++) {
            in(chart, radios[i]).performClick();
            idle();
            assertSeries(groups, index[i], series(line));
        }
    }

    @Test
    public void todayShowsLatestLowestHighestAndAmountByMinute() {
        LineChart line = openChart("100002");
        // radio_01 is checked by default, so the chart first shows column 0, the last price.
        assertEquals(R.id.radio_01, ((RadioGroup) in(chart, R.id.radioGroup)).getCheckedRadioButtonId());
        List<float[]> minutes = deals("100002", true);
        assertSeries(minutes, 0, series(line));
        check(line, minutes);
    }

    @Test
    public void dailyStatisticsShowTheFourSeriesByDay() {
        LineChart line = openChart("100002");
        // Kept so the wait below can tell when new data replaces today's; getData is never null
        // here. Choosing entry 1 in the spinner asks for the daily statistics.
        LineData today = line.getData();
        ((AppCompatSpinner) in(chart, R.id.sp)).setSelection(1);
        waitUntil(() -> line.getData() != null && line.getData() != today);
        settle();
        // With false, the deals of every date are grouped by day.
        List<float[]> days = deals("100002", false);
        assertSeries(days, 0, series(line));
        check(line, days);
    }
}
