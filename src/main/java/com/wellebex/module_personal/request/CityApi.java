/*
 * Request holding one provenienceCode, set in the constructor, and sent to the fixed api
 * 2010101103.htm.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//绑定银行卡地址

public class CityApi implements IRequestApi {

    public CityApi(String  provenienceCode){
        this.provenienceCode=provenienceCode;
    }

    /* provenienceCode */
    @HttpRename("provenienceCode")
    String provenienceCode;
    @Override
    public String getApi() {
        return "2010101103.htm";
    }

}
