/*
 * Holds a list reply: is_success, error_no, error_msg and total_count as Strings, plus a list of
 * Model800116 items.
 */
package com.wellebex.module_home.result;

import java.util.List;

public class BaseModel2<T> {

    private String is_success;
    private String error_msg;
    private String error_no;
    /**
     * total_count is a String, so paging needs parsing first, e.g. Integer.parseInt("45") over
     * pages of 20 rounds up to 3 pages.
     */
    private String total_count;
    /**
     * Stays null when never set, so callers check for null before iterating.
     */
    private List<Model800116> list;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public List<Model800116> getList() {
        return list;
    }

    public void setList(List<Model800116> list) {
        this.list = list;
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

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }
}
