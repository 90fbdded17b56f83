/*
 * Describes one request: getApi gives the endpoint path, and the two annotated fields carry its
 * parameters. Each setter returns this, so calls can be chained.
 */
package com.wellebex.module_personal.bean;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api331104 implements IRequestApi {

    @Override
    public String getApi() {
        // Fixed path, the same for every instance.
        return "331104.htm";
    }

    /** 协议编码*/
    @HttpRename("protocolCode")
    private String protocolCode;

    /** 语名*/
    @HttpRename("locale")
    private String locale;


    public Api331104 setProtocolCode(String protocolCode) {
        this.protocolCode = protocolCode;
        return this;
    }

    public Api331104 setLocale(String locale) {
        this.locale = locale;
        return this;
    }
}
