/*
 * Holds one record of special interface 310985: match_balance, match_price, match_amount and
 * match_time, entrust_no and entrust_bs, and stock_code, stock_account and stock_name. Numeric
 * values are ints and text values are Strings. All of them are reached through plain getters and
 * setters with no checks or conversions.
 */
package com.wellebex.module_special.model;

public class Model310985 {

    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from a missing value,
     * and nothing above Integer.MAX_VALUE can be held.
     */
    private int match_balance;
    private int match_price;
    /**
     * entrust_bs is kept as a raw int code, and the class does not map it to any label.
     */
    private int entrust_bs;
    private int entrust_no;
    private int match_amount;
    private String stock_code;
    private String stock_account;
    private String stock_name;
    /**
     * match_time is a String, so no time parsing or ordering happens here.
     */
    private String match_time;

    public int getMatch_balance() {
        return match_balance;
    }

    public void setMatch_balance(int match_balance) {
        this.match_balance = match_balance;
    }

    public int getMatch_price() {
        return match_price;
    }

    public void setMatch_price(int match_price) {
        this.match_price = match_price;
    }

    public int getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(int entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public int getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(int entrust_no) {
        this.entrust_no = entrust_no;
    }

    public int getMatch_amount() {
        return match_amount;
    }

    public void setMatch_amount(int match_amount) {
        this.match_amount = match_amount;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }
}
