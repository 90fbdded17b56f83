/*
 * A request whose two fields are sent under their @HttpRename names to the path from getApi. The
 * two-argument constructor fills both fields; setProtocolCode changes only the code and returns
 * this.
 */
package com.wellebex.module_login.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 * Sends protocolCode and locale to 331104.htm (agreement pages: risk letter, delivery notice).
 */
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

    /**
     * Leaves both fields null.
     */
    public Api331104() {
    }

    public Api331104(String protocolCode, String locale) {
        this.protocolCode = protocolCode;
        this.locale = locale;
    }

    /**
     * Returns this so it can be chained after construction; locale can be set only through the
     * constructor.
     */
    public Api331104 setProtocolCode(String protocolCode) {
        this.protocolCode = protocolCode;
        return this;
    }

    @Override
    public String getApi() {
        return "331104.htm";
    }
}
