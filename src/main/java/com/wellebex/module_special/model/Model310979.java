/*
 * Carries the result of special interface 310979: client_name, entrust_no, entrust_time,
 * level_price, amount and otc_amount, together with error_no and error_info. Implementing
 * Serializable lets Java serialization write the whole object, and every field is a String, which
 * is itself serializable. Accessors only store and return values, with no checks or conversions.
 */
package com.wellebex.module_special.model;

import java.io.Serializable;

/**
 * 特殊接口310979的Java Bean
 */
public class Model310979 implements Serializable {

    /**
     * amount and otc_amount are independent text values, and nothing here relates, sums or
     * compares them.
     */
    private String otc_amount;
    private String client_name;
    private String entrust_no;
    private String level_price;
    /**
     * error_no and error_info come back as text, and the class never decides success from them, so
     * callers read them directly.
     */
    private String error_no;
    private String amount;
    private String entrust_time;
    private String error_info;

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getLevel_price() {
        return level_price;
    }

    public void setLevel_price(String level_price) {
        this.level_price = level_price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getOtc_amount() {
        return otc_amount;
    }

    public void setOtc_amount(String otc_amount) {
        this.otc_amount = otc_amount;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
