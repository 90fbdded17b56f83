/*
 * Holds the response of special interface 310827. It has the same sixteen String fields as
 * Model310820 plus is_success, error_msg and error_no, nineteen fields in all. Each field has only
 * a getter and setter, so numbers stay as text and any unset field is null. The accessors are
 * declared in a different order from the fields, and only their names tie them together.
 */
package com.wellebex.module_special.model;

/**
 * 特殊接口310827的Java Bean
 */
public class Model310827 {

    private String stock_code;
    private String stock_name;
    private String change;
    private String pirce;
    private String close_price;
    private String last_close_price;
    private String upper_price;
    private String lower_price;
    private String last_price;
    private String total_amount;
    private String total_balance;
    private String open_price;
    /**
     * error_n_o and error_no are separate fields, and setting one leaves the other unchanged, so a
     * caller must read whichever one its response fills.
     */
    private String error_n_o;
    private String error_info;
    /**
     * is_success is text rather than a boolean, so success is decided by comparing its string
     * value.
     */
    private String is_success;
    private String error_msg;
    private String service_ip;
    private String success_info;
    private String error_no;

    /**
     * Accessor names follow the field names literally, pirce included, so a change to any field
     * name must be repeated in its getter and setter.
     */
    public String getPirce() {
        return pirce;
    }

    public void setPirce(String pirce) {
        this.pirce = pirce;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getService_ip() {
        return service_ip;
    }

    public void setService_ip(String service_ip) {
        this.service_ip = service_ip;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getError_n_o() {
        return error_n_o;
    }

    public void setError_n_o(String error_n_o) {
        this.error_n_o = error_n_o;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getLast_close_price() {
        return last_close_price;
    }

    public void setLast_close_price(String last_close_price) {
        this.last_close_price = last_close_price;
    }

    public String getClose_price() {
        return close_price;
    }

    public void setClose_price(String close_price) {
        this.close_price = close_price;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getLower_price() {
        return lower_price;
    }

    public void setLower_price(String lower_price) {
        this.lower_price = lower_price;
    }

    public String getSuccess_info() {
        return success_info;
    }

    public void setSuccess_info(String success_info) {
        this.success_info = success_info;
    }

    public String getUpper_price() {
        return upper_price;
    }

    public void setUpper_price(String upper_price) {
        this.upper_price = upper_price;
    }

    public String getOpen_price() {
        return open_price;
    }

    public void setOpen_price(String open_price) {
        this.open_price = open_price;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }
}
