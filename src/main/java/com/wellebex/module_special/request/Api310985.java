/*
 * Describes a request to the 310985.htm endpoint with a stock code and an entrust_bs value. It has
 * the same two keys as part of Api310979, but no sortCondition.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310985 implements IRequestApi {
    @HttpRename("stock_code")
    private String stock_code;

    public Api310985 setStockCode(String stock_code) {
        this.stock_code = stock_code;
        return this;
    }
    /**
     * The field is declared between the two setters; declaration order has no effect on the
     * request.
     */
    @HttpRename("entrust_bs")
    private String entrust_bs;

    public Api310985 setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
        return this;
    }

    @Override
    public String getApi() {
        return "310985.htm";
    }
}
