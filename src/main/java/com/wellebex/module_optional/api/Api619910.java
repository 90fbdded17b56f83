/*
 * Request parameters for the 619910.htm endpoint: one OTC code, sent under the name otcCode and
 * set through a chainable setter.
 */
package com.wellebex.module_optional.api;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api619910 implements IRequestApi {

    /**
     * 商品OTC编码
     */
    @HttpRename("otcCode")
    private String otcCode;


    public Api619910 setOtcCode(String otcCode) {
        this.otcCode = otcCode;
        return this;
    }

    @Override
    public String getApi() {
        return "619910.htm";
    }
}
