package com.wellebex.module_login.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Birth month and day are compared with the current month and day.
 */
public class CardAge {
    private static  SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Reads the birth year from characters 6 to 9, the month from 10 to 11 and the day from 12 to 13.
     * Input shorter than 14 characters throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException.
     */
    public static int identityCard18(String identityString) throws Exception {

        String year = identityString.substring(6).substring(0, 4);// 得到年份

        String yue = identityString.substring(10).substring(0, 2);// 得到月份

        Date d = new Date();

        String ninfen = format.format(d).substring(0, 4);

        String nyuefen = format.format(d).substring(5, 7);


        int age = 0;
        // The year difference once the birthday has come this year, one less before it.
        if (Integer.parseInt(yue + identityString.substring(12, 14)) <= Integer.parseInt(nyuefen + format.format(d).substring(8, 10))) { // 出生月日不大于当前月日
            age = Integer.parseInt(ninfen) - Integer.parseInt(year);
        } else {
            age = Integer.parseInt(ninfen) - Integer.parseInt(year) - 1;
        }

        return age;
    }

    public static  int identityCard15(String identityString) throws Exception {

        // The two-digit year is always taken as 19xx.
        String year = "19" + identityString.substring(6, 8);// 得到年份

        String yue = identityString.substring(8, 10);// 得到月份

        Date d = new Date();

        String nianfen = format.format(d).substring(0, 4);

        String nyuefen = format.format(d).substring(5, 7);


        int age = 0;
        if (Integer.parseInt(yue + identityString.substring(10, 12)) <= Integer.parseInt(nyuefen + format.format(d).substring(8, 10))) { // 出生月日不大于当前月日
            age = Integer.parseInt(nianfen) - Integer.parseInt(year);
        } else {
            age = Integer.parseInt(nianfen) - Integer.parseInt(year) - 1;
        }

        return age;
    }
}
