/*
 * Holds one pre-deal as text: the activity, the item and its source, status, price, quantity,
 * amount and creation time. Only stock_code has a setter, so it is the one field that can be
 * rewritten on the held object after parsing; the rest stay as the reply gave them.
 */
package com.wellebex.module_personal.result;

/**
 * One pre-deal of 319225; trade_status is 1-9.
 */
public class MyPreDealBean {
    private String activity_id;
    private String activity_name;
    private String stock_code;
    /**
     * Status is text from "1" to "9", so it is compared as a String, not as a number.
     */
    private String trade_status;
    private String trade_price;
    private String gmt_create;
    private String trade_num;
    private String trade_amount;
    private String sort_name;
    private String stock_source;

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public String getTrade_price() {
        return trade_price;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public String getTrade_num() {
        return trade_num;
    }

    public String getTrade_amount() {
        return trade_amount;
    }

    public String getSort_name() {
        return sort_name;
    }

    public String getStock_source() {
        return stock_source;
    }
}
