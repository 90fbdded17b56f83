/*
 * Describes a request to the 619000.htm endpoint whose only parameter is otc_code, set through
 * setOtcCode, which returns this.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api619000 implements IRequestApi {
    @HttpRename("otc_code")
    private String otc_code;

    public Api619000 setOtcCode(String otc_code) {
        this.otc_code = otc_code;
        return this;
    }

    @Override
    public String getApi() {
        return "619000.htm";
    }
}
