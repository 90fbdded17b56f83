/*
 * Sends one bank branch code to the endpoint named by getApi. The field is package-private and is
 * set only in the constructor.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class GetBankBranchApi implements IRequestApi {

    public GetBankBranchApi(String bankBranchCode){
        this.bankBranchCode = bankBranchCode;
    }

    @HttpRename("bankBranchCode")
    String bankBranchCode;

    @Override
    public String getApi() {
        return "2010101106.htm";
    }
}
