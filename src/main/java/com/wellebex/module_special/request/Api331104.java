/*
 * Describes a request to the 310997.htm endpoint's sibling 331104.htm, carrying a protocolCode and
 * a locale. Both are set through setters that return this.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api331104 implements IRequestApi {
    @HttpRename("protocolCode")
    private String protocolCode;

    public Api331104 setProtocolCode(String protocolCode) {
        this.protocolCode = protocolCode;
        return this;
    }

    @HttpRename("locale")
    private String locale;

    /**
     * The locale is passed as a plain String; nothing here formats or checks it, so the caller
     * supplies the final value.
     */
    public Api331104 setLocale(String locale) {
        this.locale = locale;
        return this;
    }


    @Override
    public String getApi() {
        return "331104.htm";
    }
}
