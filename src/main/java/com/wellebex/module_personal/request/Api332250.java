/*
 * Request for the fixed api 332250.htm covering a fund account, a start and end date, and paging.
 * All five fields are strings set by chained setters that return this. Unlike the int paging
 * fields in CanSalesApi and CommodityApi, the page number and count here are text.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//查询日交易记录单 交易明细
public class Api332250 implements IRequestApi {

    /**
     * fund_account
     */
    @HttpRename("fund_account")
    private String fund_account;

    /**
     * start_date
     */
    @HttpRename("start_date")
    private String start_date;

    /**
     * end_date
     */
    @HttpRename("end_date")
    private String end_date;

    /**
     * current_page_num
     */
    @HttpRename("current_page_num")
    private String current_page_num;

    /**
     * request_num
     */
    @HttpRename("request_num")
    private String request_num;
    @Override
    public String getApi() {
        return "332250.htm";
    }

    public Api332250 setFundAccount(String fund_account){
        this.fund_account = fund_account;
        return this;
    }
    /**
     * Dates are opaque strings, so this class does not check their format or that the start comes
     * before the end.
     */
    public Api332250 setStartDate(String start_date){
        this.start_date = start_date;
        return this;
    }
    public Api332250 setEndDate(String end_date){
        this.end_date = end_date;
        return this;
    }
    /**
     * The page number must be given as text, for example
     * setCurrentPageNum("1").setRequestNum("20"), because the fields are String.
     */
    public Api332250 setCurrentPageNum(String current_page_num){
        this.current_page_num = current_page_num;
        return this;
    }
    public Api332250 setRequestNum(String request_num){
        this.request_num = request_num;
        return this;
    }
}
