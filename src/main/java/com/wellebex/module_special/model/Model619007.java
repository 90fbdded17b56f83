/*
 * Holds one entrust or deal row with the item's name and code, its time, price and amount, all
 * kept as text.
 */
package com.wellebex.module_special.model;

/**
 * 委托/成交记录 (619007). business_time is "HHmmss" text.
 */
public class Model619007 {

    private String otc_name;
    private String otc_code;
    /**
     * Six digits with no date part, e.g. "143005" is 14:30:05.
     */
    private String business_time;
    private String business_price;
    private String business_amount;

    public String getOtc_name() {
        return otc_name;
    }

    public String getOtc_code() {
        return otc_code;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public String getBusiness_amount() {
        return business_amount;
    }
}
