/*
 * Sends one fund account, under the key searchAccount rather than fund_account, to look up the
 * phone number tied to a winning lot.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *  获取中签手机号
 */
public class GetPhoneApi implements IRequestApi {


    public GetPhoneApi(String searchAccount){
        this.searchAccount = searchAccount;
    }

    @HttpRename("searchAccount")
    private String searchAccount;//资金账号

    @Override
    public String getApi() {
        return "310996.htm";
    }
}
