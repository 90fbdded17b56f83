/*
 * Request for the fixed api 2010100004.htm carrying a fund_account and an exchange_id.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//获取银行账户信息

public class BankAccountApi implements IRequestApi {

    /**
     * Both values are set only here and cannot be changed later, because the private fields have
     * no setters.
     */
    public BankAccountApi(String fund_account,String exchange_id){
        this.fund_account=fund_account;
        this.exchange_id=exchange_id;
    }

    /* fund_account */
    @HttpRename("fund_account")
    private String fund_account;
    /* 交易赛道id */
    @HttpRename("exchange_id")
    private String exchange_id;
    @Override
    public String getApi() {
        return "2010100004.htm";
    }

}
