/*
 * Request holding one cityCode, set in the constructor, and sent to the fixed api 2010101104.htm.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//绑定银行卡地址

public class AreaApi implements IRequestApi {

    public AreaApi(String  cityCode){
        this.cityCode=cityCode;
    }

    /* cityCode */
    @HttpRename("cityCode")
    String cityCode;
    @Override
    public String getApi() {
        return "2010101104.htm";
    }

}
