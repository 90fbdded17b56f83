/*
 * Holds one stock quote as strings for the code, name, match price, change amount, change percent
 * and market value. It also carries a nested Model619910 with the descriptive details. The quote
 * fields bind by their exact snake_case names under Gson's default naming.
 */
package com.wellebex.module_home.result;

public class Model800118 {

    private String stock_code;
    /**
     * match_price, change_percent, change_price and market_value are strings. Their sign and
     * format come from the payload, and the caller must parse them before any arithmetic.
     */
    private String match_price;
    private String change_percent;
    private String stock_name;
    private String change_price;
    private String market_value;
    /**
     * The detail object binds to a key named model619910, or it can be set after parsing. It stays
     * null when neither happens.
     */
    private Model619910 model619910;

    public Model619910 getModel619910() {
        return model619910;
    }

    public void setModel619910(Model619910 model619910) {
        this.model619910 = model619910;
    }

    public String getMatch_price() {
        return match_price;
    }

    public void setMatch_price(String match_price) {
        this.match_price = match_price;
    }

    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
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

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }
}
