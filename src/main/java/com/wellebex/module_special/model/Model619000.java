/*
 * Carries one record of fund parameters and a reply status as plain String fields, each read and
 * written through its own getter and setter with no checks in between. Only otcPercentValue()
 * derives anything. It turns the otc_percent text into a BigDecimal, reading the field at call
 * time, so a later setOtc_percent changes what the next call returns. The error_no and error_info
 * pair sits beside the data fields and nothing ties them together, so a caller reads both and
 * decides which to trust.
 */
package com.wellebex.module_special.model;

import java.math.BigDecimal;

/**
 * Plain holder with one String per field. Numeric values such as buy_unit, up_price, ref_value or
 * fine_rate are kept as text, so any arithmetic must parse them first; only otc_percent has a
 * parsed form, otcPercentValue(). A field that was never set keeps Java's default of null.
 */
public class Model619000 {
    //场外内部证券代码
    private String otcinternal_code;
    //场外证券交易类别
    private String otcexch_type;
    //场外基金代码
    private String otc_code;
    //场外基金名称
    private String otc_name;
    //公司基金名称
    private String company_name;
    //购买单位
    private String buy_unit;
    //最小变化量
    private String floatnum;
    //流通单位
    private String store_unit;
    //基金单位上限
    private String up_price;
    //基金单位下限
    private String down_price;
    //存放大量
    private String high_amount;
    //小金额
    private String low_amount;
    //场外基金类型
    private String otc_type;
    //参考净值
    private String ref_value;
    //证金比例
    private String margin_rate;
    //赎回费率
    private String fine_rate;
    //场外基金冻结信息
    private String otcfund_frozen;
    //工作日期
    private String current_trade_day;
    //最低持仓比例
    private String otc_percent;
    //上市日期
    private String gmt_list;
    //错误号，无错误显示0
    private String error_no;
    //错误信息
    private String error_info;

    public String getOtcinternal_code() {
        return otcinternal_code;
    }

    public void setOtcinternal_code(String otcinternal_code) {
        this.otcinternal_code = otcinternal_code;
    }

    public String getOtcexch_type() {
        return otcexch_type;
    }

    public void setOtcexch_type(String otcexch_type) {
        this.otcexch_type = otcexch_type;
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

    /**
     * Returned as the raw text. Before using it as a quantity step, parse it, for example new
     * BigDecimal(getBuy_unit()), which throws on null.
     */
    public String getBuy_unit() {
        return buy_unit;
    }

    public void setBuy_unit(String buy_unit) {
        this.buy_unit = buy_unit;
    }

    public String getFloatnum() {
        return floatnum;
    }

    public void setFloatnum(String floatnum) {
        this.floatnum = floatnum;
    }

    public String getStore_unit() {
        return store_unit;
    }

    public void setStore_unit(String store_unit) {
        this.store_unit = store_unit;
    }

    /**
     * Compare with getDown_price() only after parsing: as Strings "10" sorts before "9", so
     * compareTo on the text would put the bounds in the wrong order.
     */
    public String getUp_price() {
        return up_price;
    }

    public void setUp_price(String up_price) {
        this.up_price = up_price;
    }

    public String getDown_price() {
        return down_price;
    }

    public void setDown_price(String down_price) {
        this.down_price = down_price;
    }

    public String getHigh_amount() {
        return high_amount;
    }

    public void setHigh_amount(String high_amount) {
        this.high_amount = high_amount;
    }

    public String getLow_amount() {
        return low_amount;
    }

    public void setLow_amount(String low_amount) {
        this.low_amount = low_amount;
    }

    public String getOtc_type() {
        return otc_type;
    }

    public void setOtc_type(String otc_type) {
        this.otc_type = otc_type;
    }

    /**
     * Text as received. A value like "1.0350" keeps its trailing zero, and new BigDecimal keeps
     * that scale (4) if a caller parses it.
     */
    public String getRef_value() {
        return ref_value;
    }

    public void setRef_value(String ref_value) {
        this.ref_value = ref_value;
    }

    public String getMargin_rate() {
        return margin_rate;
    }

    public void setMargin_rate(String margin_rate) {
        this.margin_rate = margin_rate;
    }

    public String getFine_rate() {
        return fine_rate;
    }

    public void setFine_rate(String fine_rate) {
        this.fine_rate = fine_rate;
    }

    public String getOtcfund_frozen() {
        return otcfund_frozen;
    }

    public void setOtcfund_frozen(String otcfund_frozen) {
        this.otcfund_frozen = otcfund_frozen;
    }

    public String getCurrent_trade_day() {
        return current_trade_day;
    }

    public void setCurrent_trade_day(String current_trade_day) {
        this.current_trade_day = current_trade_day;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOtc_percent() {
        return otc_percent;
    }

    /**
     * Stored without checking. Text such as "abc" is accepted here and only fails later, when
     * otcPercentValue() parses it.
     */
    public void setOtc_percent(String otc_percent) {
        this.otc_percent = otc_percent;
    }

    public String getGmt_list() {
        return gmt_list;
    }

    public void setGmt_list(String gmt_list) {
        this.gmt_list = gmt_list;
    }

    /**
     * A String, so a success test must compare text, for example "0".equals(getError_no()), which
     * also copes with null when the field was never set.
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
     * otc_percent as a number, the points rate of the order dialogs; 0 when the reply has none.
     */
    public BigDecimal otcPercentValue() {
        // Null and empty both map to a fresh zero, and any other text goes straight to the
        // BigDecimal(String) constructor. So "12.5" becomes 12.5 with scale 1, while " 12.5" with
        // a space or "12%" throws NumberFormatException instead of giving 0. Each call parses
        // again and returns a new object.
        return otc_percent == null || otc_percent.isEmpty() ? new BigDecimal(0) : new BigDecimal(otc_percent);
    }
}
