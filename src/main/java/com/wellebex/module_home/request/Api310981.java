/*
 * Builds a request object whose eight String fields each carry an @HttpRename key identical to the
 * field name, and whose getApi returns the fixed name "310981.htm". Each setter stores one value
 * and returns this, so calls chain, e.g. new
 * Api310981().setStockCode(code).setPageSize("20").setCurrentPage("1"). Any field never set stays
 * null.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310981 implements IRequestApi {
    @HttpRename("stock_code")
    private String stock_code;
    @HttpRename("order_str")
    private String order_str;
    @HttpRename("hide_flag")
    private String hide_flag;
    /**
     * Paging values are Strings, so a caller holding an int converts it first, e.g.
     * String.valueOf(20) for a page size of 20.
     */
    @HttpRename("page_size")
    private String page_size;
    @HttpRename("current_page")
    private String current_page;
    @HttpRename("status")
    private String status;
    @HttpRename("artwork_type")
    private String artwork_type;
    @HttpRename("stock_name")
    private String stock_name;

    public Api310981 setStockCode(String stock_code) {
        this.stock_code = stock_code;
        return this;
    }

    public Api310981 setOrderStr(String order_str) {
        this.order_str = order_str;
        return this;
    }

    public Api310981 setHideFlag(String hide_flag) {
        this.hide_flag = hide_flag;
        return this;
    }

    public Api310981 setPageSize(String page_size) {
        this.page_size = page_size;
        return this;
    }

    public Api310981 setCurrentPage(String current_page) {
        this.current_page = current_page;
        return this;
    }

    public Api310981 setStatus(String status) {
        this.status = status;
        return this;
    }

    public Api310981 setArtworkType(String artwork_type) {
        this.artwork_type = artwork_type;
        return this;
    }

    public Api310981 setStockName(String stock_name) {
        this.stock_name = stock_name;
        return this;
    }


    @Override
    public String getApi() {
        return "310981.htm";
    }
}
