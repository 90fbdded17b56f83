/*
 * Maps the response of special interface 310825, which carries a date, a business amount and an
 * hqKLineData value for each of the day, week and month periods, plus is_success, error_no and
 * error_msg. The hyphenated JSON keys such as "day-date" cannot be Java identifiers. Gson's
 * SerializedName annotation ties each of them to a field name without the hyphen. All fields are
 * Strings behind plain getters and setters, so the period data stays undecoded text.
 */
package com.wellebex.module_special.model;

import com.google.gson.annotations.SerializedName;

public class Model310825 {

    /**
     * Fields with no annotation, such as error_msg, are matched by their own name, so renaming one
     * changes the JSON key Gson expects.
     */
    private String error_msg;
    /**
     * The annotation value must match the key exactly, hyphen and case included. Gson uses it for
     * both reading and writing, so a mismatch leaves the field null after parsing.
     */
    @SerializedName("day-businessAmount")
    private String daybusinessAmount;
    private String is_success;
    /**
     * Each hqKLineData field is one string, so whatever series the key carries must be parsed by
     * the caller.
     */
    @SerializedName("day-hqKLineData")
    private String dayhqKLineData;
    private String error_no;
    @SerializedName("week-date")
    private String weekdate;
    @SerializedName("week-businessAmount")
    private String weekbusinessAmount;
    @SerializedName("day-date")
    private String daydate;
    @SerializedName("month-date")
    private String monthdate;
    @SerializedName("month-businessAmount")
    private String monthbusinessAmount;
    @SerializedName("week-hqKLineData")
    private String weekhqKLineData;
    @SerializedName("month-hqKLineData")
    private String monthhqKLineData;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getDaydate() {
        return daydate;
    }

    public void setDaydate(String daydate) {
        this.daydate = daydate;
    }

    public String getDaybusinessAmount() {
        return daybusinessAmount;
    }

    public void setDaybusinessAmount(String daybusinessAmount) {
        this.daybusinessAmount = daybusinessAmount;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getDayhqKLineData() {
        return dayhqKLineData;
    }

    public void setDayhqKLineData(String dayhqKLineData) {
        this.dayhqKLineData = dayhqKLineData;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getWeekdate() {
        return weekdate;
    }

    public void setWeekdate(String weekdate) {
        this.weekdate = weekdate;
    }

    public String getWeekbusinessAmount() {
        return weekbusinessAmount;
    }

    public void setWeekbusinessAmount(String weekbusinessAmount) {
        this.weekbusinessAmount = weekbusinessAmount;
    }

    public String getWeekhqKLineData() {
        return weekhqKLineData;
    }

    public void setWeekhqKLineData(String weekhqKLineData) {
        this.weekhqKLineData = weekhqKLineData;
    }

    public String getMonthdate() {
        return monthdate;
    }

    public void setMonthdate(String monthdate) {
        this.monthdate = monthdate;
    }

    public String getMonthbusinessAmount() {
        return monthbusinessAmount;
    }

    public void setMonthbusinessAmount(String monthbusinessAmount) {
        this.monthbusinessAmount = monthbusinessAmount;
    }

    public String getMonthhqKLineData() {
        return monthhqKLineData;
    }

    public void setMonthhqKLineData(String monthhqKLineData) {
        this.monthhqKLineData = monthhqKLineData;
    }

}
