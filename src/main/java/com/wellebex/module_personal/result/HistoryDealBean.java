/*
 * Carries one past deal as read-only text: what was traded, when it happened, and its price,
 * amount and balance figures. Every field is a String with only a getter, so callers parse any
 * numbers or times themselves.
 */
package com.wellebex.module_personal.result;

/**
 * One past deal of 619904; business_time is HHmmss.
 */
public class HistoryDealBean {
    private String otc_name;
    private String otc_code;
    /**
     * Time of day only, six digits with leading zeros kept, e.g. "093015" for 09:30:15.
     */
    private String business_time;
    private String init_date;
    private String business_price;
    private String business_amount;
    private String business_balance;
    private String business_name;
    private String business_no;

    public String getOtc_name() {
        return otc_name;
    }

    public String getOtc_code() {
        return otc_code;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getInit_date() {
        return init_date;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_no() {
        return business_no;
    }
}
