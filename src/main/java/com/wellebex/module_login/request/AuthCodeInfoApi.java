/*
 * Describes a request that sends a stock account under "stock_account" to endpoint "1.htm". It
 * sets no host or body type of its own.
 */
package com.wellebex.module_login.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class AuthCodeInfoApi implements IRequestApi{
    @HttpRename("stock_account")
    private String stock_account ;

    public AuthCodeInfoApi(String stock_account) {
        this.stock_account = stock_account;
    }

    @Override
    public String getApi() {
        return "1.htm";
    }
}
