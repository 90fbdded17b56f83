/*
 * Holds one reply as six String fields: a date, an entrust_no and four status fields, each with
 * plain accessors and no logic, so any value, including null, is stored and returned unchanged.
 */
package com.wellebex.module_special.model;

public class Model619003 {
    //初始化日期
    private String init_date;

    /**
     * Written above the entrust_no field it reads. Java resolves fields regardless of where they
     * appear in the class, so this getter works like the others.
     */
    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    //合同序号
    private String entrust_no;
    //错误号，无错误显示0
    private String error_no;
    //错误信息
    private String error_msg;
    //错误信息
    private String error_info;
    //是否申报成功
    private String is_success;

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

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

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }
}
