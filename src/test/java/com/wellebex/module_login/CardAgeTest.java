package com.wellebex.module_login;

import static org.junit.Assert.assertEquals;

import com.wellebex.module_login.utils.CardAge;
import com.wellebex.testing.AppTest;

import org.junit.Test;

import java.time.LocalDate;

public class CardAgeTest extends AppTest {

    @Test
    public void theAgeCountsFromTheBirthMonth() throws Exception {
        LocalDate now = LocalDate.now();
        int december = now.getMonthValue() == 12 ? 0 : 1;
        int y = now.getYear() - 30;
        assertEquals(30, CardAge.identityCard18("110101" + y + "0101001X"));
        assertEquals(30 - december, CardAge.identityCard18("110101" + y + "1231001X"));
        assertEquals(now.getYear() - 1960, CardAge.identityCard15("110101600101001"));
        assertEquals(now.getYear() - 1960 - december, CardAge.identityCard15("110101601201001"));
    }
}
