/*
 * Holds one balance record as plain text fields, each with a getter and a setter. Nothing is
 * computed, converted or checked, so every value reads back exactly as it was set. Any field that
 * was never set reads as null.
 */
package com.wellebex.module_personal.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves all thirty-eight fields null
 * until their setters run.
 */
public class BalanceModel {

    /**
     * Amounts and flags alike are Strings. Arithmetic therefore needs a parse by the caller, and
     * that parse fails on null or on text that is not a number.
     */
    private String post_url;
    /**
     * Kept apart from fetch_balance. Setting either one never changes the other, so the two can
     * disagree.
     */
    private String fetch_balance_old;
    private String square_flag;
    /**
     * error_info, error_msg and error_no are three independent fields, and none of them is filled
     * from another.
     */
    private String error_info;
    private String pre_interest_tax;
    private String opfund_market_value;
    private String frozen_balance;
    private String fund_account;
    /**
     * A String rather than a boolean, so a check must compare text. Null here means only that the
     * field was never set.
     */
    private String is_success;
    private String bank_no;
    /**
     * fund_balance, current_balance, enable_balance and begin_balance are stored separately. No
     * relation between them is enforced; for example, enable_balance may exceed fund_balance.
     */
    private String fund_balance;
    private String asset_balance;
    private String foregift_balance;
    private String interest;
    private String fund_asset;
    private String pre_fine;
    private String bank_name;
    private String current_balance;
    private String enable_balance;
    /**
     * mortgage_balance, frozen_balance and unfrozen_balance are independent. Setting
     * frozen_balance to "30" leaves unfrozen_balance unchanged.
     */
    private String mortgage_balance;
    private String fetch_balance;
    private String integral_balance;
    private String market_value;
    private String error_msg;
    private String entrust_buy_balance;
    private String trade_in_balance;
    private String begin_balance;
    private String pre_interest;
    private String fetch_cash;
    private String error_no;
    private String unfrozen_balance;
    private String correct_balance;
    private String trade_out_balance;
    private String en_money_type;
    private String rate_kind;
    /**
     * asset is not derived from the other fields. With fund_balance "100" and market_value "50",
     * asset still reads null until setAsset is called.
     */
    private String asset;
    private String fine_integral;
    /**
     * Kept apart from en_money_type. Neither field is checked against the other.
     */
    private String money_type_num;

    /**
     * Getters return the stored reference unchanged, with no trimming or formatting. After
     * setPost_url(" a "), the getter returns " a ".
     */
    public String getPost_url() {
        return post_url;
    }

    /**
     * Setters return void, unlike the chaining setters of Api331104, so calls on this class cannot
     * be chained.
     */
    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public String getFetch_balance_old() {
        return fetch_balance_old;
    }

    /**
     * Overwrites only the old value. fetch_balance keeps whatever it held before.
     */
    public void setFetch_balance_old(String fetch_balance_old) {
        this.fetch_balance_old = fetch_balance_old;
    }

    public String getSquare_flag() {
        return square_flag;
    }

    public void setSquare_flag(String square_flag) {
        this.square_flag = square_flag;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getPre_interest_tax() {
        return pre_interest_tax;
    }

    public void setPre_interest_tax(String pre_interest_tax) {
        this.pre_interest_tax = pre_interest_tax;
    }

    public String getOpfund_market_value() {
        return opfund_market_value;
    }

    public void setOpfund_market_value(String opfund_market_value) {
        this.opfund_market_value = opfund_market_value;
    }

    public String getFrozen_balance() {
        return frozen_balance;
    }

    public void setFrozen_balance(String frozen_balance) {
        this.frozen_balance = frozen_balance;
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

    /**
     * Accepts any text, such as "1", "true" or "", because no value is rejected or normalised.
     */
    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getFund_balance() {
        return fund_balance;
    }

    /**
     * Stored as given, so "100.50" reads back as "100.50" with no rounding to a fixed scale.
     */
    public void setFund_balance(String fund_balance) {
        this.fund_balance = fund_balance;
    }

    public String getAsset_balance() {
        return asset_balance;
    }

    public void setAsset_balance(String asset_balance) {
        this.asset_balance = asset_balance;
    }

    public String getForegift_balance() {
        return foregift_balance;
    }

    public void setForegift_balance(String foregift_balance) {
        this.foregift_balance = foregift_balance;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getFund_asset() {
        return fund_asset;
    }

    public void setFund_asset(String fund_asset) {
        this.fund_asset = fund_asset;
    }

    public String getPre_fine() {
        return pre_fine;
    }

    public void setPre_fine(String pre_fine) {
        this.pre_fine = pre_fine;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(String current_balance) {
        this.current_balance = current_balance;
    }

    public String getEnable_balance() {
        return enable_balance;
    }

    /**
     * No check against frozen_balance or fund_balance happens here. A caller that needs
     * consistency must compare the values itself after parsing.
     */
    public void setEnable_balance(String enable_balance) {
        this.enable_balance = enable_balance;
    }

    public String getMortgage_balance() {
        return mortgage_balance;
    }

    public void setMortgage_balance(String mortgage_balance) {
        this.mortgage_balance = mortgage_balance;
    }

    public String getFetch_balance() {
        return fetch_balance;
    }

    public void setFetch_balance(String fetch_balance) {
        this.fetch_balance = fetch_balance;
    }

    public String getIntegral_balance() {
        return integral_balance;
    }

    public void setIntegral_balance(String integral_balance) {
        this.integral_balance = integral_balance;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getEntrust_buy_balance() {
        return entrust_buy_balance;
    }

    public void setEntrust_buy_balance(String entrust_buy_balance) {
        this.entrust_buy_balance = entrust_buy_balance;
    }

    public String getTrade_in_balance() {
        return trade_in_balance;
    }

    public void setTrade_in_balance(String trade_in_balance) {
        this.trade_in_balance = trade_in_balance;
    }

    public String getBegin_balance() {
        return begin_balance;
    }

    public void setBegin_balance(String begin_balance) {
        this.begin_balance = begin_balance;
    }

    public String getPre_interest() {
        return pre_interest;
    }

    public void setPre_interest(String pre_interest) {
        this.pre_interest = pre_interest;
    }

    /**
     * fetch_cash is separate from fetch_balance. Setting one leaves the other untouched.
     */
    public String getFetch_cash() {
        return fetch_cash;
    }

    public void setFetch_cash(String fetch_cash) {
        this.fetch_cash = fetch_cash;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getUnfrozen_balance() {
        return unfrozen_balance;
    }

    public void setUnfrozen_balance(String unfrozen_balance) {
        this.unfrozen_balance = unfrozen_balance;
    }

    public String getCorrect_balance() {
        return correct_balance;
    }

    public void setCorrect_balance(String correct_balance) {
        this.correct_balance = correct_balance;
    }

    public String getTrade_out_balance() {
        return trade_out_balance;
    }

    public void setTrade_out_balance(String trade_out_balance) {
        this.trade_out_balance = trade_out_balance;
    }

    public String getEn_money_type() {
        return en_money_type;
    }

    public void setEn_money_type(String en_money_type) {
        this.en_money_type = en_money_type;
    }

    public String getRate_kind() {
        return rate_kind;
    }

    public void setRate_kind(String rate_kind) {
        this.rate_kind = rate_kind;
    }

    /**
     * Reads only the stored field and never sums the balance fields.
     */
    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public String getFine_integral() {
        return fine_integral;
    }

    public void setFine_integral(String fine_integral) {
        this.fine_integral = fine_integral;
    }

    public String getMoney_type_num() {
        return money_type_num;
    }

    /**
     * Like every setter here, it accepts null or empty text without complaint.
     * setMoney_type_num("") makes the getter return "" rather than null.
     */
    public void setMoney_type_num(String money_type_num) {
        this.money_type_num = money_type_num;
    }
}
