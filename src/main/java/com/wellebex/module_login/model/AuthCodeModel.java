/*
 * Holds one authorization-code response, with its payload, access URL, check code and error number
 * and message, all kept as Strings.
 */
package com.wellebex.module_login.model;

public class AuthCodeModel {


    /**
     * data :
     * access_url :
     * error_msg :
     * is_success : false
     * check_code :
     * error_no :
     */

    private String data;
    private String access_url;
    private String error_msg;
    /**
     * The success flag is text, as the sample "false" above shows, so callers compare strings
     * rather than test a boolean.
     */
    private String is_success;
    private String check_code;
    private String error_no;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAccess_url() {
        return access_url;
    }

    public void setAccess_url(String access_url) {
        this.access_url = access_url;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    /**
     * The check code is the value LoginInfoApi later sends under the same key.
     */
    public String getCheck_code() {
        return check_code;
    }

    public void setCheck_code(String check_code) {
        this.check_code = check_code;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }
}
