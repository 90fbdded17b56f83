/*
 * Holds six String values, each under an @HttpRename key equal to its field name, with the fixed
 * name "313002.htm" from getApi. Unlike the fluent setters in Api310981, each setter here returns
 * void, so values are set in separate statements and calls cannot be chained. The fields are
 * declared after the methods and are package-private, so classes in the same package can also
 * write them directly.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api313002 implements IRequestApi {

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getPaid_account() {
        return paid_account;
    }

    public void setPaid_account(String paid_account) {
        this.paid_account = paid_account;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getStart_expire_date() {
        return start_expire_date;
    }

    public void setStart_expire_date(String start_expire_date) {
        this.start_expire_date = start_expire_date;
    }

    public String getEnd_expire_date() {
        return end_expire_date;
    }

    public void setEnd_expire_date(String end_expire_date) {
        this.end_expire_date = end_expire_date;
    }

    @Override
    public String getApi() {
        return "313002.htm";
    }


    @HttpRename("stock_account")
    String stock_account;

    @HttpRename("paid_account")
    String paid_account;


    @HttpRename("stock_code")
    String stock_code;

    @HttpRename("status")
    String status;

    /**
     * Start and end expiry dates are plain Strings; nothing here checks their format or that start
     * comes before end.
     */
    @HttpRename("start_expire_date")
    String start_expire_date;

    @HttpRename("end_expire_date")
    String end_expire_date;

}
