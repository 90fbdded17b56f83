/*
 * Request for the fixed api 619014.htm holding one private fund_account, set once by the
 * constructor, with no setters to change it.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//获取资金账号信息

public class BalanceApi implements IRequestApi {

    public BalanceApi(String fund_account){
        this.fund_account=fund_account;
    }

    /* fund_account */
    @HttpRename("fund_account")
    private String fund_account;
    @Override
    public String getApi() {
        return "619014.htm";
    }

}
