/*
 * Describes a request to the 310824.htm endpoint that carries a stockCode and a time, each under
 * the key in its @HttpRename annotation.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310824 implements IRequestApi {
    @HttpRename("stockCode")
    private String stockCode;

    /**
     * Both setters return this so calls chain, e.g. new Api310824().setStockCode(code).setTime(t);
     * a field never set stays null.
     */
    public Api310824 setStockCode(String stockCode) {
        this.stockCode = stockCode;
        return this;
    }

    @HttpRename("time")
    private String time;

    public Api310824 setTime(String time) {
        this.time = time;
        return this;
    }

    @Override
    public String getApi() {
        return "310824.htm";
    }
}
