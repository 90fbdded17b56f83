/*
 * Holds a status reply: two text fields, error_msg and error_info, a Boolean is_success and an
 * Integer error_no.
 */
package com.wellebex.module_home.result;

public class Bean331109 {
    private String error_msg ;
    private String error_info ;
    /**
     * Boxed Boolean and Integer stay null when unset; unboxing null, as in if
     * (bean.getIs_success()), throws NullPointerException.
     */
    private Boolean is_success;
    private Integer error_no ;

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

    public Boolean getIs_success() {
        return is_success;
    }

    public void setIs_success(Boolean is_success) {
        this.is_success = is_success;
    }

    public Integer getError_no() {
        return error_no;
    }

    public void setError_no(Integer error_no) {
        this.error_no = error_no;
    }
}
