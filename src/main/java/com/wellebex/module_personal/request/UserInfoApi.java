/*
 * Looks up user information for one fund account, the only parameter sent.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *  查询用户信息
 */
public class UserInfoApi implements IRequestApi {



    public UserInfoApi(String fund_account){
        this.fund_account = fund_account;
    }

    @HttpRename("fund_account")
    private String fund_account;//用户资金账号

    @Override
    public String getApi() {
        return "619014.htm";
    }
}
