package com.wellebex.module_personal.bean;

/**
 * One row of the personal lists: returnable and returned items (331106, 331108; prices in cents), holdings (619008, the fields of Demo) and orders (619006).
 */
public class AuctionRecordBean extends Demo {
    private String stock_code;
    private String match_time;
    private String match_price;
    private String buy_amount;
    private String buy_price;
    private String buy_fund;
    private String fee;
    private String buy_id;
    private String entrust_time;
    private String entrust_price;
    private String entrust_amount;
    private String business_amount;
    private String otc_prop;
    private String report_no;

    public String getStock_code() {
        return stock_code;
    }

    public String getMatch_time() {
        return match_time;
    }

    public String getMatch_price() {
        return match_price;
    }

    public String getBuy_amount() {
        return buy_amount;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getBuy_fund() {
        return buy_fund;
    }

    public String getFee() {
        return fee;
    }

    public String getBuy_id() {
        return buy_id;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public String getOtc_prop() {
        return otc_prop;
    }

    public String getReport_no() {
        return report_no;
    }
}
