/*
 * Request for the fixed api 332251.htm holding a fund account and a date range, all as strings set
 * by chained setters.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api332251 implements IRequestApi {

    /* fund_account */
    @HttpRename("fund_account")
    private String fund_account;

    /* 起始日期 */
    @HttpRename("search_start_date")
    private String search_start_date;

    /* 结束日期 */
    @HttpRename("search_end_date")
    private String search_end_date;
    @Override
    public String getApi() {
        return "332251.htm";
    }

    public Api332251 setFundAccount(String fund_account){
        this.fund_account = fund_account;
        return this;
    }
    /**
     * setStartDate and setEndDate write the search_start_date and search_end_date fields, so the
     * keys sent differ from the setter names.
     */
    public Api332251 setStartDate(String search_start_date){
        this.search_start_date = search_start_date;
        return this;
    }
    public Api332251 setEndDate(String search_end_date){
        this.search_end_date = search_end_date;
        return this;
    }
}
