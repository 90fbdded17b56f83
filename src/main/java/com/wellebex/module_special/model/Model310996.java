/*
 * Holds the response of special interface 310996: userId, fundAccount, contactor, contactorMobile
 * and partFullName, plus the status fields is_success, error_no and error_msg. All eight fields
 * are Strings reached through plain getters and setters, with no parsing or validation, and any
 * field never set reads as null.
 */
package com.wellebex.module_special.model;

/**
 * 特殊接口310996的Java Bean
 */
public class Model310996 {

    private String userId;
    private String fundAccount;
    private String error_msg;
    private String contactor;
    private String partFullName;
    /**
     * is_success, error_no and error_msg are plain text, and the class never derives success from
     * them, so callers must check these values themselves.
     */
    private String is_success;
    /**
     * contactorMobile is stored exactly as given, with no phone number format check.
     */
    private String contactorMobile;
    private String error_no;

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getPartFullName() {
        return partFullName;
    }

    public void setPartFullName(String partFullName) {
        this.partFullName = partFullName;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getContactorMobile() {
        return contactorMobile;
    }

    public void setContactorMobile(String contactorMobile) {
        this.contactorMobile = contactorMobile;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }
}
