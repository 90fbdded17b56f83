package com.wellebex.module_home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.module_home.util.DateUtils;
import com.wellebex.testing.AppTest;

import org.junit.Test;

import java.util.Date;

/** The dates of the agreement detail: the countdown to an activity's end and the comparison that starts it. */
public class DateUtilsTest extends AppTest {

    @Test
    public void countdownShowsDaysAndTime() {
        String end = DateUtils.dateToStr(new Date(System.currentTimeMillis() + ((26 * 60 + 3) * 60 + 30) * 1000L));
        assertTrue(DateUtils.getCounterTime(end).matches("1天 02:03:(29|30)"));
        assertTrue(DateUtils.compare(DateUtils.dateToStr(new Date()), end));
    }

    @Test
    public void nowIsParsedFromTheStart() {
        assertNotNull(DateUtils.getNowDate());
    }
}
