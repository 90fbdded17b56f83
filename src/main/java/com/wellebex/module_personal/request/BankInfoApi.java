/*
 * Request for the fixed api 331157.htm carrying a fund_account and a locale. Both are private
 * fields set only by the constructor.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class BankInfoApi implements IRequestApi {

    public BankInfoApi(String  fund_account,String locale){
        this.fund_account=fund_account;
        this.locale=locale;
    }

    /* fund_account */
    @HttpRename("fund_account")
    private String fund_account;
    /* locale */
    @HttpRename("locale")
    private String locale;
    @Override
    public String getApi() {
        return "331157.htm";
    }

}
