/*
 * Holds one holding record as String fields: account and product identifiers, several quantity
 * fields, prices, cost and profit figures, plus error_no and error_info. Every accessor only
 * stores or returns its field, so no figure is derived from another here, and market_value,
 * income_balance and the quantities are whatever the reply supplied. Numeric work needs parsing
 * first. The quantities are never checked against each other, so a maintainer adding logic must
 * not assume, say, that enable_amount is at most current_amount.
 */
package com.wellebex.module_special.model;

/**
 * 基金查询（当前持仓监控）
 */
public class Model619008 {
    //资金账号
    private String fund_account;
    //场外交易账号
    private String otc_account;
    //场外证券交易类别
    private String otcexch_type;
    //场外产品代码
    private String otc_code;
    //场外产品名称
    private String otc_name;
    //持有数量
    private String hold_amount;


    //当前数量
    private String current_amount;
    //可用数量
    private String enable_amount;
    //交收数量
    private String delivery_amount;
    //冻结数量
    private String frozen_amount;
    //最新价
    private String last_price;
    //成本价
    private String cost_price;
    //参考盈亏
    private String income_balance;
    //参考盈亏率
    private String income_balance_ratio;
    //对锁标志
    private String hand_flag;
    //市值
    private String market_value;
    //买入均价
    private String av_buy_price;
    //参考均价
    private String av_income_balance;
    //成本金额
    private String cost_balance;
    //持仓仓位
    private String position_str;
    //场外数量
    private String otc_amount;
    //场外可用数量
    private String otc_enable_amount;
    //当日买入数量
    private String today_buy_amount;
    //当日卖出数量
    private String today_sell_amount;
    //错误号 无错误显示0
    private String error_no;
    //错误信息
    private String error_info;

    /**
     * hold_amount, current_amount and enable_amount are separate fields. Setting one never updates
     * the others, so callers pick the one their screen needs.
     */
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

    /**
     * Not computed from the other quantities; the value is exactly the text set here.
     */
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

    /**
     * Text price. market_value is not derived from it, so last_price "1.5" and current_amount
     * "100" do not make getMarket_value() return "150" unless the reply itself says so.
     */
    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getIncome_balance() {
        return income_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }

    /**
     * Kept apart from income_balance and cost_balance. No division happens here, so the ratio is
     * only as current as the last setter call.
     */
    public String getIncome_balance_ratio() {
        return income_balance_ratio;
    }

    public void setIncome_balance_ratio(String income_balance_ratio) {
        this.income_balance_ratio = income_balance_ratio;
    }

    /**
     * Stored as opaque flag text; nothing here checks its allowed values.
     */
    public String getHand_flag() {
        return hand_flag;
    }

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

    /**
     * cost_balance is not checked against cost_price times a quantity; each is taken as given.
     */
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

    /**
     * otc_enable_amount and enable_amount are separate fields with no link, so one can be set
     * while the other stays null.
     */
    public String getOtc_enable_amount() {
        return otc_enable_amount;
    }

    public void setOtc_enable_amount(String otc_enable_amount) {
        this.otc_enable_amount = otc_enable_amount;
    }

    /**
     * Daily buy and sell counts are stored apart. Netting them, for example "300" minus "100" to
     * 200, requires parsing both first.
     */
    public String getToday_buy_amount() {
        return today_buy_amount;
    }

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
     * Text status. Compare it as a String, such as "0".equals(getError_no()), since the field
     * stays null until set.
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

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    /**
     * Identifier accessors follow the numeric ones here, unlike the field order; the order in the
     * class has no effect on behaviour.
     */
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

    public String getFund_account() {
        return fund_account;
    }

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
}
