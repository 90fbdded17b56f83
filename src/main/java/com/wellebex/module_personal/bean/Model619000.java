/*
 * Plain mutable record of twenty-two String fields, each reached through its own getter and setter
 * pair. Every value is stored and returned as raw text with no parsing, trimming or validation,
 * including those named as prices, amounts, rates and days, so callers convert and check formats
 * themselves. Each field stays null until its setter runs, and setters accept null. error_no and
 * error_info sit in the same object as the data fields, so one instance can hold a result row and
 * an error code together.
 */
package com.wellebex.module_personal.bean;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every field
 * null, and filling it relies on the setters.
 */
public class Model619000 {
	private String otcinternal_code;
	private String otcexch_type;
	private String otc_code;
	private String otc_name;
	private String buy_unit;
	private String floatnum;
	private String store_unit;
	/**
	 * up_price and down_price are independent strings. No code here keeps one above the other or
	 * checks that either is numeric, and the same holds for high_amount and low_amount.
	 */
	private String up_price;
	private String down_price;
	private String high_amount;
	private String low_amount;
	private String otc_type;
	private String ref_value;
	private String margin_rate;
	private String fine_rate;
	private String otcfund_frozen;
	private String current_trade_day;
	private String company_name;
	private String otc_percent;
	private String gmt_list;
	/**
	 * The error fields have no link to the data fields. Setting error_no clears nothing else, so a
	 * reader must check it before trusting the rest.
	 */
	private String error_no;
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

	public void setOtc_percent(String otc_percent) {
		this.otc_percent = otc_percent;
	}

	public String getGmt_list() {
		return gmt_list;
	}

	public void setGmt_list(String gmt_list) {
		this.gmt_list = gmt_list;
	}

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
}
