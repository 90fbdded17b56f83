/*
 * Request holding one private otc_code, set by the constructor, and sent to the fixed api
 * 619502.htm.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//请求前端获取背光地址信息接口

public class BgAddressApi implements IRequestApi {

    public BgAddressApi(String  otc_code){
        this.otc_code=otc_code;
    }

    /* otc_code */
    @HttpRename("otc_code")
    private String otc_code;
    @Override
    public String getApi() {
        return "619502.htm";
    }

}
