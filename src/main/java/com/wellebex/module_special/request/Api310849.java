/*
 * Describes a request to the 310849.htm endpoint with account, stock code and buy values. Each
 * value is a String set through a setter that returns this.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310849 implements IRequestApi {
    @HttpRename("account")
    private String account;
    /**
     * The key here is all lower case, "stockcode", while Api310824, Api310825, Api310827 and
     * Api310997 use "stockCode". The annotation value, not the field name, is the spelling this
     * request declares.
     */
    @HttpRename("stockcode")
    private String stockCode;

    public Api310849 setStockCode(String stockCode) {
        this.stockCode = stockCode;
        return this;
    }

    public Api310849 setAccount(String account) {
        this.account = account;
        return this;
    }

    public Api310849 setBuy(String buy) {
        this.buy = buy;
        return this;
    }

    @HttpRename("buy")
    private String buy;

    @Override
    public String getApi() {
        return "310849.htm";
    }
}
