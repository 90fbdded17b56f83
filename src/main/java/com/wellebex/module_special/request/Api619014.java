/*
 * Describes a request to the 619014.htm endpoint whose only parameter is fund_account, set through
 * setFundAccount, which returns this.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api619014 implements IRequestApi {

    @HttpRename("fund_account")
    private String fund_account;

    public Api619014 setFundAccount(String fund_account) {
        this.fund_account = fund_account;
        return this;
    }

    @Override
    public String getApi() {
        return "619014.htm";
    }
}
