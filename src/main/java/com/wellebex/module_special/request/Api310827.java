/*
 * Describes a request to the 310827.htm endpoint whose only parameter is stockCode, set through a
 * chaining setter.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310827 implements IRequestApi {
    @HttpRename("stockCode")
    private String stockCode;

    public Api310827 setStockCode(String stockCode) {
        this.stockCode = stockCode;
        return this;
    }

    @Override
    public String getApi() {
        return "310827.htm";
    }
}
