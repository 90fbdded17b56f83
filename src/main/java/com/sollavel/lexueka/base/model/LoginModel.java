/*
 * Holds the fields of a login response as strings with plain getters and setters; only getUser_id
 * transforms its value on the way out.
 */
package com.sollavel.lexueka.base.model;

import android.text.TextUtils;

public class LoginModel {
    private String user_id;
    private String fund_account;
    /**
     * is_success, error_no, error_info and error_msg are kept as raw strings; nothing here parses
     * or checks them.
     */
    private String is_success;
    private String error_no;
    /**
     * pwd is stored and returned as given; nothing here transforms it.
     */
    private String pwd;
    private String error_info;
    private String session_token;
    private String qrcode_url;
    private String error_msg;
    /**
     * Unlike the other fields, userName uses camel case, and its accessors keep that name.
     */
    private String userName;
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    /**
     * Cuts the id at its first dot, so "1024.0" comes back as "1024" and "a.b.c" as "a"; null,
     * empty or dot-free ids are returned unchanged, and the stored field keeps the full text.
     */
    public String getUser_id() {
        if (!TextUtils.isEmpty(user_id)&&user_id.contains("."))
            return user_id.substring(0, user_id.indexOf("."));
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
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

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
