/*
 * Carries the response of special interface 310820 in sixteen String fields: stock_code and
 * stock_name, change, the price fields (pirce, close_price, last_close_price, upper_price,
 * lower_price, last_price, open_price), total_amount and total_balance, and error_n_o, error_info,
 * service_ip and success_info. Each field has only a plain getter and setter with no other logic.
 * Numeric values therefore stay as text for callers to parse, and any field never set stays null.
 * Setting one field never changes another.
 */
package com.wellebex.module_special.model;

/**
 * 特殊接口310820的Java Bean
 */
public class Model310820 {

    private String stock_code;
    private String stock_name;
    private String change;
    /**
     * pirce keeps this exact spelling, and its getter and setter mirror it, so renaming the field
     * also renames the accessors that every caller uses.
     */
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
     * error_n_o and error_info are held as text, and nothing here turns them into a success or
     * failure flag, so a caller must read them itself.
     */
    private String error_n_o;
    private String error_info;
    /**
     * service_ip is stored as a plain string with no format check.
     */
    private String service_ip;
    private String success_info;

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getPirce() {
        return pirce;
    }

    public void setPirce(String pirce) {
        this.pirce = pirce;
    }

    public String getClose_price() {
        return close_price;
    }

    public void setClose_price(String close_price) {
        this.close_price = close_price;
    }

    public String getLast_close_price() {
        return last_close_price;
    }

    public void setLast_close_price(String last_close_price) {
        this.last_close_price = last_close_price;
    }

    public String getUpper_price() {
        return upper_price;
    }

    public void setUpper_price(String upper_price) {
        this.upper_price = upper_price;
    }

    public String getLower_price() {
        return lower_price;
    }

    public void setLower_price(String lower_price) {
        this.lower_price = lower_price;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getOpen_price() {
        return open_price;
    }

    public void setOpen_price(String open_price) {
        this.open_price = open_price;
    }

    public String getError_n_o() {
        return error_n_o;
    }

    public void setError_n_o(String error_n_o) {
        this.error_n_o = error_n_o;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getService_ip() {
        return service_ip;
    }

    public void setService_ip(String service_ip) {
        this.service_ip = service_ip;
    }

    public String getSuccess_info() {
        return success_info;
    }

    public void setSuccess_info(String success_info) {
        this.success_info = success_info;
    }
}
