/*
 * Request for the fixed api 331104.htm holding a protocolCode and a locale, both set through
 * chained setters that return this.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api331104 implements IRequestApi {
    /**
     * 协议代码
     */
    @HttpRename("protocolCode")
    private String protocolCode;

    /**
     * 地区
     */
    @HttpRename("locale")
    private String locale;
    @Override
    public String getApi() {
        return "331104.htm";
    }

    public Api331104 setProtocolCode(String protocolCode){
        this.protocolCode = protocolCode;
        return this;
    }
    /**
     * The locale is passed through as an opaque string, and no format is checked here.
     */
    public Api331104 setLocale(String locale){
        this.locale = locale;
        return this;
    }
}
