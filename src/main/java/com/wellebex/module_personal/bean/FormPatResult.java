package com.wellebex.module_personal.bean;

/**
 * One order of 619005 (委拍 / 举牌).
 */
public class FormPatResult {
    private String otc_name;
    private String otc_code;
    private String entrust_price;
    private String entrust_amount;
    private String otc_prop;
    private String entrust_date;
    private String entrust_time;
    private String entrust_no;
    private String entrust_status;

    public String getOtc_name() {
        return otc_name;
    }

    public String getOtc_code() {
        return otc_code;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public String getOtc_prop() {
        return otc_prop;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public String getEntrust_status() {
        return entrust_status;
    }
}
