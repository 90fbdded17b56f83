package com.wellebex.module_personal.bean;

/**
 * Reply of 331157 (account name of the fund account).
 */
public class BankResult {
    private String error_no;
    private String user_name;
    private String fund_account;

    public String getError_no() {
        return error_no;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getFund_account() {
        return fund_account;
    }
}
