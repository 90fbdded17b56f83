/*
 * Checks CardAge's whole-year ages from 18- and 15-digit ID numbers, working out each expected age
 * from today's date so every assertion holds on any day of the year.
 */
package com.wellebex.module_login;

import static org.junit.Assert.assertEquals;

import com.wellebex.module_login.utils.CardAge;
import com.wellebex.testing.AppTest;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class CardAgeTest extends AppTest {

    @Test
    public void theAgeCountsFromTheBirthday() throws Exception {
        LocalDate now = LocalDate.now();
        // 0 in December, because a birthday on the 1st of December has then already passed; in any
        // other month it is 1, so the 15-digit case below is a year younger.
        int december = now.getMonthValue() == 12 ? 0 : 1;
        int y = now.getYear() - 30;
        assertEquals(30, CardAge.identityCard18("110101" + y + "0101001X"));
        assertEquals(now.getDayOfYear() == now.lengthOfYear() ? 30 : 29, CardAge.identityCard18("110101" + y + "1231001X"));
        assertEquals(now.getYear() - 1960, CardAge.identityCard15("110101600101001"));
        assertEquals(now.getYear() - 1960 - december, CardAge.identityCard15("110101601201001"));
        // A birthday later in this month has not come yet.
        boolean monthEnd = now.getDayOfMonth() == now.lengthOfMonth();
        // The last day of this month as MMdd. That birthday is reached only when today is the
        // month's last day.
        String later = now.withDayOfMonth(now.lengthOfMonth()).format(DateTimeFormatter.ofPattern("MMdd"));
        assertEquals(monthEnd ? 30 : 29, CardAge.identityCard18("110101" + y + later + "001X"));
        assertEquals(monthEnd ? now.getYear() - 1960 : now.getYear() - 1961, CardAge.identityCard15("11010160" + later + "001"));
    }
}
