/*
 * Each field carries its wire name in @HttpRename, and getApi gives the endpoint path. All values
 * are strings, so the caller formats numbers itself, e.g. page 2 as "2".
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 * Activity list, paged; plateCode 1 new items, 0 agreement items; brokerCode one merchant's.
 * Fields left unset are not sent.
 */
public class Api319220 implements IRequestApi {
    /**
     * The page number as text, e.g. "1" for the first page.
     */
    @HttpRename("pageNo")
    private String pageNo;
    @HttpRename("pageSize")
    private String pageSize;
    /**
     * As the class comment says, "1" or "0" selects which activities are listed.
     */
    @HttpRename("plateCode")
    private String plateCode;
    @HttpRename("brokerCode")
    private String brokerCode;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public void setBrokerCode(String brokerCode) {
        this.brokerCode = brokerCode;
    }

    @Override
    public String getApi() {
        return "319220.htm";
    }
}
