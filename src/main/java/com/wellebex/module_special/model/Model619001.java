/*
 * Holds one query reply as six independent String fields: an error number, two error texts
 * (error_info and error_msg), a success flag and two balances. Setters store whatever they get, so
 * nothing keeps is_success in step with error_no, and callers check the ones the reply fills.
 */
package com.wellebex.module_special.model;

/**
 * 查询最大可取
 * */
public class Model619001 {
    //错误号，无错误显示0
    private String error_no;
    //错误信息
    private String error_info;
    //是否申报成功
    private String is_success;
    //上日余额
    private String prev_balance;
    //可取余额
    private String enable_amount;
    //错误信息
    private String error_msg;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getPrev_balance() {
        return prev_balance;
    }

    public void setPrev_balance(String prev_balance) {
        this.prev_balance = prev_balance;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    /**
     * Balance text as given. Parse it before comparing it numerically with getPrev_balance().
     */
    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }
}
