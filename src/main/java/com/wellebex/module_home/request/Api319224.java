/*
 * Carries four String values for the "319224.htm" name, with keys written as address_code,
 * stockCode, PageNo and PageSize, so spelling and case differ from one key to the next.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api319224 implements IRequestApi {
    @HttpRename("address_code")
    String address_code;

    @HttpRename("stockCode")
    String stockCode;

    @HttpRename("PageNo")
    String PageNo;

    @HttpRename("PageSize")
    String PageSize;

    public String getAddress_code() {
        return address_code;
    }


    public void setAddress_code(String address_code) {
        this.address_code = address_code;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getPageNo() {
        return PageNo;
    }

    /**
     * The parameter pageNo differs in case from the field PageNo, so the bare assignment reaches
     * the field without this.
     */
    public void setPageNo(String pageNo) {
        PageNo = pageNo;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    @Override
    public String getApi() {
        return "319224.htm";
    }


}
