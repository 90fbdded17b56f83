/*
 * Request for the fixed api 331110.htm with a single stock_account field, set by a chained setter;
 * the field stays null until setStockAccount is called.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//查询股权记录
public class Api331110 implements IRequestApi {

    /**
     * 交易账号
     */
    @HttpRename("stock_account")
    private String stock_account;
    @Override
    public String getApi() {
        return "331110.htm";
    }

    public Api331110 setStockAccount(String stock_account){
        this.stock_account = stock_account;
        return this;
    }
}
