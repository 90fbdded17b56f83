/*
 * Plain data holder for one stock-style record, filled through paired getters and setters and
 * carrying a nested Model619910 reference. The class does no checks, conversion or formatting:
 * each setter stores its argument as given and each getter returns it. Until set, int and long
 * fields read as 0 and String and object fields read as null. Callers must treat the String fields
 * (change_percent, publish_date, codes, name) as text, since nothing here parses them.
 */
package com.wellebex.szwjs.pro.model;

import com.wellebex.module_special.model.Model619910;

public class Model310981 {

    private String broker_code;
    private String stock_code;
    /**
     * Kept as a String, so any sign or percent symbol stays as received and cannot be used in
     * arithmetic without parsing.
     */
    private String change_percent;
    private int frozen_amount;
    private long market_value;
    private int liveness;
    /**
     * The price fields are whole ints, so any fractional scale must be applied by the caller; this
     * class applies none.
     */
    private int match_price;
    private int trade_unit;
    private int change_price;
    private int publish_price;
    private int price_unit;
    private String stock_name;
    private long free_float;
    /**
     * Stored as raw text; no date parsing or validation happens here.
     */
    private String publish_date;
    private long real_circulation;

    /**
     * The nested record stays null until setModel619910 is called; callers reading through it need
     * to handle null.
     */
    private Model619910 model619910;

    public Model619910 getModel619910() {
        return model619910;
    }

    public void setModel619910(Model619910 model619910) {
        this.model619910 = model619910;
    }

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

    public long getReal_circulation() {
        return real_circulation;
    }

    public void setReal_circulation(long real_circulation) {
        this.real_circulation = real_circulation;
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

    public long getFree_float() {
        return free_float;
    }

    public void setFree_float(long free_float) {
        this.free_float = free_float;
    }
}
