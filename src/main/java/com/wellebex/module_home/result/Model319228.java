/*
 * Holds the result of an amount and fee query as plain strings. It covers a balance, a direct-buy
 * amount, an average price, a fee, a paid account, a total count and the usual error fields. The
 * fields carry no annotations, so Gson binds each one by its exact Java name.
 */
package com.wellebex.module_home.result;

public class Model319228 {

    /**
     * The snake_case field names are the JSON keys themselves under Gson's default naming.
     * Renaming a field, even to camel case, silently stops that key from being read.
     */
    private String total_balance;
    private String dir_buy_amount;
    /**
     * avg_price, fee and the amounts are strings. Parsing and rounding are left to the caller, and
     * a missing key yields null rather than zero.
     */
    private String avg_price;
    private String fee;
    private String paid_account;
    private String total_num;
    /**
     * is_success and the four error fields are independent strings. The class does not decide
     * success from them.
     */
    private String is_success;
    private String error_msg;
    private String error_code;
    private String error_info;
    private String error_no;

    /**
     * The accessors keep the underscore names of the fields, so a rename has to touch the field,
     * its getter and its setter together.
     */
    public String getDir_buy_amount() {
        return dir_buy_amount;
    }

    public void setDir_buy_amount(String dir_buy_amount) {
        this.dir_buy_amount = dir_buy_amount;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getPaid_account() {
        return paid_account;
    }

    public void setPaid_account(String paid_account) {
        this.paid_account = paid_account;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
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
