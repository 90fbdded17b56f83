/*
 * Holds one trade record as strings bound to JSON keys through @SerializedName. It covers the
 * account, stock, trade amount and count, trade status, creation time and the same error fields
 * the other result models carry. The class implements Serializable so that whole instances can go
 * through Java serialization as well as through Gson.
 */
package com.wellebex.module_home.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape. Adding
 * or removing a field changes it, and bytes written before the change will no longer deserialize.
 */
public class Model319223 implements Serializable {
    /**
     * Each annotation string is the JSON key Gson binds to the field. The Java name can change
     * freely, but the string must match the payload exactly.
     */
    @SerializedName("trade_account")
    private String tradeAccount;
    @SerializedName("stock_source")
    private String stockSource;
    @SerializedName("stock_code")
    private String stockCode;
    @SerializedName("gmt_create")
    private String gmtCreate;
    /**
     * trade_num, trade_amount and total_num are strings, so they compare as text: "100" sorts
     * before "9". They must be parsed before any arithmetic.
     */
    @SerializedName("trade_num")
    private String tradeNum;
    @SerializedName("address_name")
    private String addressName;
    /**
     * trade_status is kept as raw text, and the class defines no allowed values for it.
     */
    @SerializedName("trade_status")
    private String tradeStatus;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("sort_name")
    private String sortName;
    @SerializedName("trade_amount")
    private String tradeAmount;
    @SerializedName("error_no")
    private String errorNo;
    @SerializedName("total_num")
    private String totalNum;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * is_success is a string, not a boolean, and stays null when the key is absent.
     */
    @SerializedName("is_success")
    private String isSuccess;
    @SerializedName("error_info")
    private String errorInfo;


    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getTradeAccount() {
        return tradeAccount;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockSource() {
        return stockSource;
    }

    public void setStockSource(String stockSource) {
        this.stockSource = stockSource;
    }
}
