/*
 * Holds one holding record as text fields: account, product code and name, amounts, prices and
 * income, plus error details. Each field has a getter and a setter, and no value is computed from
 * another. Unset fields read as null, so a reader must handle null for every getter.
 */
package com.wellebex.module_personal.bean;

/**
 * No constructor is declared, so all twenty-six fields start null.
 */
public class Demo {

    private String fund_account;
    private String otcexch_type;
    private String otc_account;
    private String otc_code;
    private String otc_name;
    /**
     * hold_amount, current_amount, enable_amount, delivery_amount and frozen_amount are
     * independent. For example, enable_amount is never reduced when frozen_amount is set.
     */
    private String hold_amount;
    private String current_amount;
    private String enable_amount;
    private String delivery_amount;
    private String frozen_amount;
    /**
     * last_price and cost_price are text, so arithmetic on them needs a parse by the caller, which
     * fails on null or on text that is not a number.
     */
    private String last_price;
    private String cost_price;
    /**
     * income_balance_ratio is not derived from income_balance and cost_balance. With income "10"
     * and cost "100", the ratio stays null until setIncome_balance_ratio is called.
     */
    private String income_balance;
    private String income_balance_ratio;
    private String hand_flag;
    /**
     * market_value is not computed from last_price times an amount. It holds only what its setter
     * received.
     */
    private String market_value;
    /**
     * av_buy_price and av_income_balance are kept apart from cost_price and income_balance.
     * Setting one pair leaves the other unchanged.
     */
    private String av_buy_price;
    private String av_income_balance;
    private String cost_balance;
    /**
     * position_str is opaque text and is stored exactly as given.
     */
    private String position_str;
    /**
     * otc_amount and otc_enable_amount are separate from hold_amount and enable_amount. No field
     * mirrors another.
     */
    private String otc_amount;
    private String otc_enable_amount;
    private String today_buy_amount;
    private String today_sell_amount;
    /**
     * error_info and error_no are independent of each other and of every data field.
     */
    private String error_info;
    private String error_no;

    /**
     * Getters return the stored value unchanged, with no formatting or defaulting.
     */
    public String getFund_account() {
        return fund_account;
    }

    /**
     * Setters return void and accept any text, including null and "".
     */
    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getOtcexch_type() {
        return otcexch_type;
    }

    public void setOtcexch_type(String otcexch_type) {
        this.otcexch_type = otcexch_type;
    }

    public String getOtc_account() {
        return otc_account;
    }

    public void setOtc_account(String otc_account) {
        this.otc_account = otc_account;
    }

    public String getOtc_code() {
        return otc_code;
    }

    public void setOtc_code(String otc_code) {
        this.otc_code = otc_code;
    }

    public String getOtc_name() {
        return otc_name;
    }

    public void setOtc_name(String otc_name) {
        this.otc_name = otc_name;
    }

    public String getHold_amount() {
        return hold_amount;
    }

    public void setHold_amount(String hold_amount) {
        this.hold_amount = hold_amount;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getDelivery_amount() {
        return delivery_amount;
    }

    public void setDelivery_amount(String delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(String frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    /**
     * Changing cost_price does not update cost_balance or income_balance, so a caller that needs
     * them consistent must set each one.
     */
    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getIncome_balance() {
        return income_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }

    public String getIncome_balance_ratio() {
        return income_balance_ratio;
    }

    public void setIncome_balance_ratio(String income_balance_ratio) {
        this.income_balance_ratio = income_balance_ratio;
    }

    public String getHand_flag() {
        return hand_flag;
    }

    /**
     * hand_flag is free text. No allowed values are checked.
     */
    public void setHand_flag(String hand_flag) {
        this.hand_flag = hand_flag;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getAv_buy_price() {
        return av_buy_price;
    }

    public void setAv_buy_price(String av_buy_price) {
        this.av_buy_price = av_buy_price;
    }

    public String getAv_income_balance() {
        return av_income_balance;
    }

    public void setAv_income_balance(String av_income_balance) {
        this.av_income_balance = av_income_balance;
    }

    public String getCost_balance() {
        return cost_balance;
    }

    public void setCost_balance(String cost_balance) {
        this.cost_balance = cost_balance;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getOtc_amount() {
        return otc_amount;
    }

    public void setOtc_amount(String otc_amount) {
        this.otc_amount = otc_amount;
    }

    public String getOtc_enable_amount() {
        return otc_enable_amount;
    }

    public void setOtc_enable_amount(String otc_enable_amount) {
        this.otc_enable_amount = otc_enable_amount;
    }

    public String getToday_buy_amount() {
        return today_buy_amount;
    }

    /**
     * Today's buy and sell amounts are stored separately, and neither adjusts current_amount.
     */
    public void setToday_buy_amount(String today_buy_amount) {
        this.today_buy_amount = today_buy_amount;
    }

    public String getToday_sell_amount() {
        return today_sell_amount;
    }

    public void setToday_sell_amount(String today_sell_amount) {
        this.today_sell_amount = today_sell_amount;
    }

    /**
     * Accessors for error_no appear before those for error_info, though the fields are declared
     * the other way round; the order has no effect.
     */
    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    /**
     * The last setter; it stores the argument directly, like every setter here.
     */
    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
