/*
 * Holds one funding record: account and stock identifiers, three funding amounts, an expiry date,
 * a status, error fields and a total_num, all as Strings. It implements Serializable, so instances
 * can go through Java serialization, and toString lists every field.
 */
package com.wellebex.module_home.result;

import java.io.Serializable;

public class Model313002 implements Serializable {

    private String paid_id;
    private String stock_account;
    private String paid_account;
    private String paid_account_name;
    private String stock_code;
    private String stock_name;
    /**
     * The amounts are Strings and need parsing before arithmetic; nothing here checks that
     * less_paid_amount equals total minus used, e.g. 1000.00 - 250.00 = 750.00.
     */
    private String total_paid_amount;//累积冻结资金
    private String used_paid_amount;//已使用额度
    private String less_paid_amount;//剩余资金额度
    /**
     * expire_date is a plain String; its format is not checked here.
     */
    private String expire_date;
    private String status;
    /**
     * error_code and error_info sit in the same object as the record data, so one type carries
     * both.
     */
    private String error_code;
    private String error_info;
    /**
     * total_num is a String like the amounts and needs parsing before use as a count.
     */
    private String total_num;

    public String getPaid_id() {
        return paid_id;
    }

    public void setPaid_id(String paid_id) {
        this.paid_id = paid_id;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getPaid_account() {
        return paid_account;
    }

    public void setPaid_account(String paid_account) {
        this.paid_account = paid_account;
    }

    public String getPaid_account_name() {
        return paid_account_name;
    }

    public void setPaid_account_name(String paid_account_name) {
        this.paid_account_name = paid_account_name;
    }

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

    public String getTotal_paid_amount() {
        return total_paid_amount;
    }

    public void setTotal_paid_amount(String total_paid_amount) {
        this.total_paid_amount = total_paid_amount;
    }

    public String getUsed_paid_amount() {
        return used_paid_amount;
    }

    public void setUsed_paid_amount(String used_paid_amount) {
        this.used_paid_amount = used_paid_amount;
    }

    public String getLess_paid_amount() {
        return less_paid_amount;
    }

    public void setLess_paid_amount(String less_paid_amount) {
        this.less_paid_amount = less_paid_amount;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation; a null field prints as 'null' in quotes, so a fresh
        // instance gives Model313002{paid_id='null', stock_account='null', ... total_num='null'}.
        // A new field shows up only once it is added here by hand.
        return "Model313002{" +
                "paid_id='" + paid_id + '\'' +
                ", stock_account='" + stock_account + '\'' +
                ", paid_account='" + paid_account + '\'' +
                ", paid_account_name='" + paid_account_name + '\'' +
                ", stock_code='" + stock_code + '\'' +
                ", stock_name='" + stock_name + '\'' +
                ", total_paid_amount='" + total_paid_amount + '\'' +
                ", used_paid_amount='" + used_paid_amount + '\'' +
                ", less_paid_amount='" + less_paid_amount + '\'' +
                ", expire_date='" + expire_date + '\'' +
                ", status='" + status + '\'' +
                ", error_code='" + error_code + '\'' +
                ", error_info='" + error_info + '\'' +
                ", total_num='" + total_num + '\'' +
                '}';
    }
}
