/*
 * Unbinds a bank card with only the fund account and bank product code, the two keys it shares
 * with the five-field unbind request, and targets its own endpoint.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *
 * 用户银行卡解绑
 *
 */
public class UnBindBankCardNewApi implements IRequestApi {

    @HttpRename("fundAccount")
    String fundAccount;

    @HttpRename("bankProCode")
    String bankProCode;

    public UnBindBankCardNewApi(String fundAccount, String bankProCode){
        this.fundAccount = fundAccount;
        this.bankProCode = bankProCode;
    }

    @Override
    public String getApi() {
        return "2010100079.htm";
    }
}
