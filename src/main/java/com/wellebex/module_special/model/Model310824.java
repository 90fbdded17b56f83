/*
 * Holds the response of special interface 310824 in twelve String fields: the prices highestPrice,
 * latestPrice, lowestPrice, avgPrice, holPrice and engPrice, a times value, minuteBusinessFund and
 * minuteBusinessAmount, and the status fields is_success, error_no and error_msg. Each field pairs
 * only with a getter and setter. Every number therefore arrives and leaves as text, and any field
 * never set reads as null.
 */
package com.wellebex.module_special.model;

/**
 * 特殊接口310824的Java Bean
 */
public class Model310824 {

    private String highestPrice;
    private String latestPrice;
    /**
     * times is a single string, so any splitting into separate time points is left to the caller.
     */
    private String times;
    private String holPrice;
    private String lowestPrice;
    private String error_msg;
    private String minuteBusinessFund;
    private String avgPrice;
    /**
     * is_success is a String, not a boolean, so a caller must compare its text, and null means it
     * was never set.
     */
    private String is_success;
    private String minuteBusinessAmount;
    private String error_no;
    private String engPrice;

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(String latestPrice) {
        this.latestPrice = latestPrice;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getHolPrice() {
        return holPrice;
    }

    public void setHolPrice(String holPrice) {
        this.holPrice = holPrice;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getMinuteBusinessFund() {
        return minuteBusinessFund;
    }

    public void setMinuteBusinessFund(String minuteBusinessFund) {
        this.minuteBusinessFund = minuteBusinessFund;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getMinuteBusinessAmount() {
        return minuteBusinessAmount;
    }

    public void setMinuteBusinessAmount(String minuteBusinessAmount) {
        this.minuteBusinessAmount = minuteBusinessAmount;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getEngPrice() {
        return engPrice;
    }

    public void setEngPrice(String engPrice) {
        this.engPrice = engPrice;
    }
}
