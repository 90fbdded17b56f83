/*
 * Request with the same single stock_account field and setter as Api331110, differing only in that
 * getApi returns 331117.htm.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api331117 implements IRequestApi {

    /**
     * 交易账号
     */
    @HttpRename("stock_account")
    private String stock_account;
    @Override
    public String getApi() {
        return "331117.htm";
    }

    public Api331117 setStockAccount(String stock_account){
        this.stock_account = stock_account;
        return this;
    }
}
