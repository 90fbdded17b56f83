/*
 * Describes a request to the 310979.htm endpoint with a stock code, an entrust_bs value and a sort
 * condition. Each is set through a setter that returns this for chaining.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310979 implements IRequestApi {
    @HttpRename("sortCondition")
    private String sortCondition;
    @HttpRename("entrust_bs")
    private String entrust_bs;
    @HttpRename("stock_code")
    private String stock_code;

    /**
     * The camel-case method name writes stock_code, which is sent under the snake-case key
     * stock_code.
     */
    public Api310979 setStockCode(String stock_code) {
        this.stock_code = stock_code;
        return this;
    }

    public Api310979 setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
        return this;
    }

    public Api310979 setSortCondition(String sortCondition) {
        this.sortCondition = sortCondition;
        return this;
    }

    @Override
    public String getApi() {
        return "310979.htm";
    }
}
