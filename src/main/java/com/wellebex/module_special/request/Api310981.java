/*
 * Describes a request to the 310981.htm endpoint with paging values, status, artwork type, stock
 * name and code, ordering, a hide flag and a publish type. Every field is a String with no
 * default, so callers convert numbers themselves and unset fields stay null. Every setter returns
 * this, so a query is built in one chain, e.g. new
 * Api310981().setPageSize("20").setCurrentPage("1").setStockCode(code).
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310981 implements IRequestApi {
    /**
     * Paging values are Strings; pass them already formatted, e.g. String.valueOf(page), since
     * nothing here parses or range-checks them.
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
    @HttpRename("stock_code")
    private String stock_code;
    @HttpRename("order_str")
    private String order_str;
    @HttpRename("hide_flag")
    private String hide_flag;
    @HttpRename("publish_type")
    private String publish_type;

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
    // Always sends "1"; the argument is ignored.
    public Api310981 setPublish_type(String publishType) {
        // If setPublish_type is never called, publish_type stays null like the other fields.
        this.publish_type="1";
        return this;
    }

    @Override
    public String getApi() {
        return "310981.htm";
    }
}
