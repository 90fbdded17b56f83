/*
 * Describes a request to the 310997.htm endpoint whose only parameter is stockCode, set through a
 * chaining setter.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310997 implements IRequestApi {
    @HttpRename("stockCode")
    private String stockCode;

    public Api310997 setStockCode(String stockCode) {
        this.stockCode = stockCode;
        return this;
    }

    @Override
    public String getApi() {
        return "310997.htm";
    }
}
