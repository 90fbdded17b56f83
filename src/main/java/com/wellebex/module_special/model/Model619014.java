/*
 * Holds one balance and asset record for an account as String fields: currency details, many
 * balances and amounts, bank details and status fields. Every accessor stores or returns its own
 * field, so no total is derived here, and asset_balance, market_value and fund_asset carry only
 * what the reply set. Fields are declared after the first accessors, which Java allows. Three
 * separate error fields plus is_success are kept side by side without any rule tying them
 * together. Arithmetic on the amounts needs BigDecimal parsing of each text first.
 */
package com.wellebex.module_special.model;

/**
 * 资金资产余额查询
 * */
public class Model619014 {
    /**
     * Kept apart from fetch_balance. Setting either one leaves the other as it was, so a caller
     * chooses which to read.
     */
    private String fetch_balance_old;//可取金额
    /**
     * Flag text stored as given, with no check of its allowed values.
     */
    private String square_flag;//平仓标志

    /**
     * Accessor sits above most field declarations. Java resolves fields regardless of order, so
     * placement has no effect.
     */
    public String getFetch_balance_old() {
        return fetch_balance_old;
    }

    public void setFetch_balance_old(String fetch_balance_old) {
        this.fetch_balance_old = fetch_balance_old;
    }

    public String getSquare_flag() {
        return square_flag;
    }

    public void setSquare_flag(String square_flag) {
        this.square_flag = square_flag;
    }

    //资金账号
    private String fund_account;
    //币种编号
    private String money_type_num;
    //币种名称
    private String en_money_type;
    //币种汇率
    private String rate_kind;
    //资金余额
    private String fund_balance;
    //摘要
    private String asset;
    //期初余额
    private String begin_balance;
    //保证金资产
    private String asset_balance;
    //可用资金
    private String enable_balance;
    //冻结资金
    private String frozen_balance;
    //可取资金
    private String fetch_balance;
    //利息
    private String interest;
    //可用积分
    private String integral_balance;
    //保证金
    private String foregift_balance;
    //质押资金
    private String mortgage_balance;

    //======下问是其他查询中出现的字段===============================


    //错误号 无错误显示0
    private String error_no;
    //可用余额
    private String current_balance;

    //证券市值
    private String market_value;

    //逆回购市值
    private String trade_in_balance;

    //新股认购金额
    private String entrust_buy_balance;

    //基金市值
    private String fund_asset;

    //银行编号
    private String bank_no;

    //股转份额
    private String correct_balance;

    //所在银行名称
    private String bank_name;

    //货币市场基金市值
    private String opfund_market_value;

    //解冻金额
    private String unfrozen_balance;

    //预结息
    private String pre_interest;

    //预扣所得税
    private String pre_interest_tax;

    //转出余额
    private String trade_out_balance;

    //可提现金
    private String fetch_cash;

    //罚息综合
    private String fine_integral;

    //错误信息
    private String error_info;

    //是否申报成功
    private String is_success;

    //错误信息
    private String error_msg;

    //逆回购赎回金额
    private String pre_fine;

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    /**
     * Not computed from current_balance and market_value; it stays null unless set, even if both
     * parts are filled.
     */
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

    public String getPre_fine() {
        return pre_fine;
    }

    public void setPre_fine(String pre_fine) {
        this.pre_fine = pre_fine;
    }

    /**
     * is_success is text like the rest. Nothing sets it from error_no, so a reply with error_no
     * "0" can still leave it null.
     */
    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getPre_interest_tax() {
        return pre_interest_tax;
    }

    public void setPre_interest_tax(String pre_interest_tax) {
        this.pre_interest_tax = pre_interest_tax;
    }

    /**
     * bank_no and bank_name are stored apart and may disagree; no lookup happens here.
     */
    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    /**
     * integral_balance and fine_integral are separate fields; neither is derived from the other.
     */
    public String getIntegral_balance() {
        return integral_balance;
    }

    public void setIntegral_balance(String integral_balance) {
        this.integral_balance = integral_balance;
    }

    public String getFrozen_balance() {
        return frozen_balance;
    }

    public void setFrozen_balance(String frozen_balance) {
        this.frozen_balance = frozen_balance;
    }

    /**
     * Parse before adding: joining the texts "100.50" and "20" gives "100.5020", while BigDecimal
     * addition gives 120.50.
     */
    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getBegin_balance() {
        return begin_balance;
    }

    public void setBegin_balance(String begin_balance) {
        this.begin_balance = begin_balance;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    /**
     * pre_interest and pre_interest_tax are independent. An after-tax figure needs both parsed,
     * e.g. "10.00" minus "2.00" gives 8.00.
     */
    public String getPre_interest() {
        return pre_interest;
    }

    public void setPre_interest(String pre_interest) {
        this.pre_interest = pre_interest;
    }

    /**
     * error_no, error_info and error_msg are three independent fields, and a reply may fill any of
     * them, so checks should read all that matter. This is a String, so compare with
     * "0".equals(...), which handles null.
     */
    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    /**
     * money_type_num and en_money_type are set separately; nothing keeps the number and the name
     * matching.
     */
    public String getMoney_type_num() {
        return money_type_num;
    }

    public void setMoney_type_num(String money_type_num) {
        this.money_type_num = money_type_num;
    }

    public String getRate_kind() {
        return rate_kind;
    }

    public void setRate_kind(String rate_kind) {
        this.rate_kind = rate_kind;
    }

    public String getEn_money_type() {
        return en_money_type;
    }

    public void setEn_money_type(String en_money_type) {
        this.en_money_type = en_money_type;
    }

    public String getFund_balance() {
        return fund_balance;
    }

    public void setFund_balance(String fund_balance) {
        this.fund_balance = fund_balance;
    }

    /**
     * enable_balance, current_balance and fetch_balance are separate texts; none is capped by or
     * copied from another here.
     */
    public String getEnable_balance() {
        return enable_balance;
    }

    public void setEnable_balance(String enable_balance) {
        this.enable_balance = enable_balance;
    }

    /**
     * mortgage_balance and foregift_balance are separate texts, kept unchanged.
     */
    public String getMortgage_balance() {
        return mortgage_balance;
    }

    public void setMortgage_balance(String mortgage_balance) {
        this.mortgage_balance = mortgage_balance;
    }

    /**
     * Read by nothing else in the class; fetch_balance_old and fetch_cash are distinct fields
     * holding their own values.
     */
    public String getFetch_balance() {
        return fetch_balance;
    }

    public void setFetch_balance(String fetch_balance) {
        this.fetch_balance = fetch_balance;
    }

    public String getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(String current_balance) {
        this.current_balance = current_balance;
    }

    public String getFund_asset() {
        return fund_asset;
    }

    public void setFund_asset(String fund_asset) {
        this.fund_asset = fund_asset;
    }

    public String getFine_integral() {
        return fine_integral;
    }

    public void setFine_integral(String fine_integral) {
        this.fine_integral = fine_integral;
    }

    public String getOpfund_market_value() {
        return opfund_market_value;
    }

    public void setOpfund_market_value(String opfund_market_value) {
        this.opfund_market_value = opfund_market_value;
    }

    /**
     * unfrozen_balance and frozen_balance are independent; setting one does not subtract from the
     * other.
     */
    public String getUnfrozen_balance() {
        return unfrozen_balance;
    }

    public void setUnfrozen_balance(String unfrozen_balance) {
        this.unfrozen_balance = unfrozen_balance;
    }

    /**
     * trade_in_balance and trade_out_balance are separate. A net figure needs both parsed and
     * subtracted, e.g. "500" minus "200" gives 300.
     */
    public String getTrade_in_balance() {
        return trade_in_balance;
    }

    public void setTrade_in_balance(String trade_in_balance) {
        this.trade_in_balance = trade_in_balance;
    }

    public String getEntrust_buy_balance() {
        return entrust_buy_balance;
    }

    public void setEntrust_buy_balance(String entrust_buy_balance) {
        this.entrust_buy_balance = entrust_buy_balance;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    /**
     * fetch_cash is its own field, not a formatted copy of fetch_balance.
     */
    public String getFetch_cash() {
        return fetch_cash;
    }

    public void setFetch_cash(String fetch_cash) {
        this.fetch_cash = fetch_cash;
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

    /**
     * Second error text next to error_info. Either can be null independently, so display code
     * should fall back from one to the other.
     */
    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
