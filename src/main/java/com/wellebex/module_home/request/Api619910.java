/*
 * Holds one otcCode value for the "619910.htm" name; its setter returns this, so it can end a
 * construction expression: new Api619910().setOtcCode(code).
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api619910 implements IRequestApi {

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
