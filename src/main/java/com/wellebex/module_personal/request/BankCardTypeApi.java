/*
 * Request holding one bankType, set in the constructor, and sent to the fixed api 2010101101.htm.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class BankCardTypeApi implements IRequestApi {

    public BankCardTypeApi(String  bankType){
        this.bankType=bankType;
    }

    /* bankType */
    @HttpRename("bankType")
    String bankType;
    @Override
    public String getApi() {
        return "2010101101.htm";
    }

}
