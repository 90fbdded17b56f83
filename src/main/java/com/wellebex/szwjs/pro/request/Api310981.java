/*
 * Request object that gathers the query parameters for the 310981.htm endpoint and hands them to
 * the network library through IRequestApi. Each field carries an HttpRename naming the parameter
 * it is sent as. Setters return this so a request can be built in one chained expression. Every
 * value, including the paging fields, is a String, so callers convert numbers themselves.
 */
package com.wellebex.szwjs.pro.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310981 implements IRequestApi {
    @HttpRename(value = "stock_code")
    private String stock_code;
    @HttpRename(value = "order_str")
    private String order_str;
    @HttpRename(value = "hide_flag")
    private String hide_flag;
    @HttpRename(value = "page_size")
    private String page_size;
    @HttpRename(value = "current_page")
    private String current_page;
    @HttpRename(value = "status")
    private String status;
    @HttpRename(value = "artwork_type")
    private String artwork_type;
    @HttpRename(value = "stock_name")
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

    /**
     * Page size and current page are passed as text, so a caller with an int must convert it, for
     * example "20" and "1".
     */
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
        // The endpoint name returned to the library; it does not include the host or server path.
        return "310981.htm";
    }
}
