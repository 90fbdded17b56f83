/*
 * Holds one listing row: codes and name as Strings, prices and counts as int, larger totals as
 * long, and a nested Model619910. Fields are declared between the accessor pairs rather than at
 * the top, so the full field list is spread across the class.
 */
package com.wellebex.module_home.result;

public class Model310981 {

    private String broker_code;
    private String stock_code;
    /**
     * change_percent is a String while change_price is an int, so the two arrive in different
     * forms and the percent needs parsing before arithmetic.
     */
    private String change_percent;
    /**
     * Primitive int fields default to 0 when never set, so a missing value reads the same as a
     * real 0.
     */
    private int frozen_amount;
    private int liveness;
    private int price_unit;
    /**
     * market_value is a long; an int tops out at 2147483647, so a value such as 3000000000 fits
     * only in the long fields.
     */
    private long market_value;
    /**
     * Nested object that stays null until setModel619910 is called.
     */
    private Model619910 model619910;

    public long getReal_circulation() {
        return real_circulation;
    }

    public void setReal_circulation(long real_circulation) {
        this.real_circulation = real_circulation;
    }

    /**
     * real_circulation and free_float are longs too and default to 0, like market_value.
     */
    private long real_circulation;
    private int change_price;

    public int getChange_price() {
        return change_price;
    }

    public void setChange_price(int change_price) {
        this.change_price = change_price;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    /**
     * publish_date is a plain String; no date format is checked.
     */
    private String publish_date;

    public Model619910 getModel619910() {
        return model619910;
    }

    public void setModel619910(Model619910 model619910) {
        this.model619910 = model619910;
    }

    public String getBroker_code() {
        return broker_code;
    }

    public void setBroker_code(String broker_code) {
        this.broker_code = broker_code;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getChange_percent() {
        return change_percent;
    }

    public void setChange_percent(String change_percent) {
        this.change_percent = change_percent;
    }

    public int getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(int frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public long getMarket_value() {
        return market_value;
    }

    public void setMarket_value(long market_value) {
        this.market_value = market_value;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public int getMatch_price() {
        return match_price;
    }

    public void setMatch_price(int match_price) {
        this.match_price = match_price;
    }

    public int getTrade_unit() {
        return trade_unit;
    }

    public void setTrade_unit(int trade_unit) {
        this.trade_unit = trade_unit;
    }

    public int getPublish_price() {
        return publish_price;
    }

    public void setPublish_price(int publish_price) {
        this.publish_price = publish_price;
    }

    public int getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(int price_unit) {
        this.price_unit = price_unit;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    private int match_price;
    private int trade_unit;
    private int publish_price;

    private String stock_name;

    public long getFree_float() {
        return free_float;
    }

    public void setFree_float(long free_float) {
        this.free_float = free_float;
    }

    private long free_float;
}
