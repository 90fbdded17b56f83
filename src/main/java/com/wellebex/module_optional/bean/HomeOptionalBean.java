/*
 * Plain holder of one stock row's values, exposed through matching getter and setter pairs that
 * store and return each field unchanged, with no checks. Most values, including counts and prices,
 * are kept as strings, while match_price and change_price are int and market_value is long.
 * Model310981 has many of the same names but with numeric types, so copying between the two needs
 * conversion. The fields have package access, so classes in this package can read and write them
 * directly and bypass the accessors.
 */
package com.wellebex.module_optional.bean;

public class HomeOptionalBean {

    // 股票代码
    String stock_code;

    /**
     * The only field named in camel case; Model310981 has no field of this name.
     */
    String imgPath;

    // 股票名称
    String stock_name;

    // 实际流通数量
    String real_circulation;

    // 自由流通股
    String free_float;

    // 冻结数量
    String frozen_amount;
    /**
     * The dates and prices below are stored as raw text. No setter parses or validates them, so
     * null or empty values pass through exactly as given.
     */
    String publish_date;
     String publish_price;
     String close_price;
     String  trade_unit;
     String  price_unit;

    // 品相
    String artwork_type;

    // 活跃度
    String liveness;
    // 券商代码
     String broker_code;
     /**
      * Unlike the string prices above, these two are int. They read as 0 when never set, not null,
      * so an unset price cannot be told apart from a real 0.
      */
     int  match_price;
     int change_price;
    String change_percent;
    /**
     * A long, so it also defaults to 0 when unset. The getter returns the stored number with no
     * scaling or unit change.
     */
    long market_value;


    String live_address;


    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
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

    public String getReal_circulation() {
        return real_circulation;
    }

    public void setReal_circulation(String real_circulation) {
        this.real_circulation = real_circulation;
    }

    public String getFree_float() {
        return free_float;
    }

    public void setFree_float(String free_float) {
        this.free_float = free_float;
    }

    public String getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(String frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getPublish_price() {
        return publish_price;
    }

    public void setPublish_price(String publish_price) {
        this.publish_price = publish_price;
    }

    public String getClose_price() {
        return close_price;
    }

    public void setClose_price(String close_price) {
        this.close_price = close_price;
    }

    public String getTrade_unit() {
        return trade_unit;
    }

    public void setTrade_unit(String trade_unit) {
        this.trade_unit = trade_unit;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getArtwork_type() {
        return artwork_type;
    }

    public void setArtwork_type(String artwork_type) {
        this.artwork_type = artwork_type;
    }

    public String getLiveness() {
        return liveness;
    }

    public void setLiveness(String liveness) {
        this.liveness = liveness;
    }

    public String getBroker_code() {
        return broker_code;
    }

    public void setBroker_code(String broker_code) {
        this.broker_code = broker_code;
    }

    public int getMatch_price() {
        return match_price;
    }

    public void setMatch_price(int match_price) {
        this.match_price = match_price;
    }

    public int getChange_price() {
        return change_price;
    }

    public void setChange_price(int change_price) {
        this.change_price = change_price;
    }

    public String getChange_percent() {
        return change_percent;
    }

    public void setChange_percent(String change_percent) {
        this.change_percent = change_percent;
    }

    public long getMarket_value() {
        return market_value;
    }

    public void setMarket_value(long market_value) {
        this.market_value = market_value;
    }

    public String getLive_address() {
        return live_address;
    }

    public void setLive_address(String live_address) {
        this.live_address = live_address;
    }
}
