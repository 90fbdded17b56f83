/*
 * Describes a request to the 619910.htm endpoint whose only parameter is otcCode; the model class
 * Model619910 bears the same number.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api619910 implements IRequestApi {
    /**
     * The key is camel-case "otcCode", whereas Api619000 and Api619001 send the same kind of value
     * as "otc_code".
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
