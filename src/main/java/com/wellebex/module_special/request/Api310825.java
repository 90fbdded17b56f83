/*
 * Describes a request to the 310825.htm endpoint with a type and a stockCode, both plain Strings.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310825 implements IRequestApi {
    /**
     * The setters are declared above their fields, which Java allows. Each returns this so the two
     * calls can chain in either order.
     */
    public Api310825 setType(String type) {
        this.type = type;
        return this;
    }

    @HttpRename("type")
    private String type;

    public Api310825 setStockCode(String stockCode) {
        this.stockCode = stockCode;
        return this;
    }

    @HttpRename("stockCode")
    private String stockCode;

    @Override
    public String getApi() {
        return "310825.htm";
    }
}
