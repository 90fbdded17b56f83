/*
 * Holds one match-and-payment record as text fields, each with a getter and setter. No value is
 * computed or checked, so related amounts can disagree, and a field reads null until set.
 */
package com.wellebex.module_personal.bean;

/**
 * No constructor is declared, so all twenty-two fields start null.
 */
public class CompeteDisposeResult {

    /**
     * delivery_amount, current_amount and match_amount are independent. None is computed from the
     * others.
     */
    private String delivery_amount;
    private String current_amount;
    /**
     * match_balance is not derived from match_amount and a price, and match_commission is not
     * derived from match_balance. Each holds only what its setter received.
     */
    private String match_balance;
    private String match_amount;
    /**
     * match_time and expire_date are plain text. No date or time format is parsed or checked.
     */
    private String match_time;
    private String match_commission;
    private String business_type;
    private String paid_type;
    private String paid_id;
    private String paid_account;
    private String stock_account;
    private String paid_account_name;
    private String stock_code;
    private String stock_name;
    /**
     * less_paid_amount is not computed as total minus used. With total "10" and used "4", less
     * stays null until setLess_paid_amount is called.
     */
    private String total_paid_amount;
    private String used_paid_amount;
    private String less_paid_amount;
    private String expire_date;
    /**
     * status is free text. No set of allowed values is enforced.
     */
    private String status;
    /**
     * This class uses error_code with error_info, while the other result classes here use
     * error_no.
     */
    private String error_code;
    private String error_info;
    /**
     * total_num is stored as text, so using it as a count needs a parse, which fails on null.
     */
    private String total_num;

    /**
     * Getters return the stored reference unchanged.
     */
    public String getDelivery_amount() {
        return delivery_amount;
    }

    /**
     * Setters return void and store the argument as given, including null or empty text.
     */
    public void setDelivery_amount(String delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public String getMatch_balance() {
        return match_balance;
    }

    public void setMatch_balance(String match_balance) {
        this.match_balance = match_balance;
    }

    public String getMatch_amount() {
        return match_amount;
    }

    public void setMatch_amount(String match_amount) {
        this.match_amount = match_amount;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getMatch_commission() {
        return match_commission;
    }

    public void setMatch_commission(String match_commission) {
        this.match_commission = match_commission;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getPaid_type() {
        return paid_type;
    }

    public void setPaid_type(String paid_type) {
        this.paid_type = paid_type;
    }

    public String getPaid_id() {
        return paid_id;
    }

    public void setPaid_id(String paid_id) {
        this.paid_id = paid_id;
    }

    public String getPaid_account() {
        return paid_account;
    }

    public void setPaid_account(String paid_account) {
        this.paid_account = paid_account;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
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

    /**
     * Setting the total leaves used_paid_amount and less_paid_amount unchanged, so a caller that
     * changes one must update the others itself.
     */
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

    /**
     * Any text is accepted, such as "" or a value in any date layout.
     */
    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getStatus() {
        return status;
    }

    /**
     * No transition rules apply. Any status can replace any other.
     */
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

    /**
     * The last setter; like the others, it performs no validation and returns nothing.
     */
    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }
}
