/*
 * Request for the 310981.htm endpoint, carrying only the stock code, which is fixed at
 * construction and sent as stock_code.
 */
package com.wellebex.module_optional.api;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class OptinalApi implements IRequestApi {
    public OptinalApi(String stock_code){
     this.stock_code=stock_code;
    }

    @HttpRename("stock_code")
    String stock_code;

    @Override
    public String getApi() {
        return "310981.htm";
    }
}
