/*
 * Holds a generic reply: error fields, a success flag and a data payload, plus three extra text
 * fields. Every field is a String with a getter and setter and no checks, so values read back
 * exactly as set and are null until set.
 */
package com.wellebex.module_personal.bean;

public class BaseResult {

    private String error_info;
    private String error_msg;
    /**
     * The payload is kept as a single String. Any structure inside it is left unparsed for the
     * caller.
     */
    private String data;
    private String is_success;
    private String error_no;
    private String storage_order_no;
    /**
     * Holds its own copy of this value, separate from BgAddress. Setting one object never affects
     * the other.
     */
    private String  picking_address;
    private String mobile;


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPicking_address() {
        return picking_address;
    }

    public void setPicking_address(String picking_address) {
        this.picking_address = picking_address;
    }

    /**
     * Declaring a setter before its getter has no effect; each pair just reads and writes the same
     * field.
     */
    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getStorage_order_no() {
        return storage_order_no;
    }

    public void setStorage_order_no(String storage_order_no) {
        this.storage_order_no = storage_order_no;
    }

    public String getError_info() {
        return error_info;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Compared as text, since no conversion to boolean is made.
     */
    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }
}
