/*
 * Request for the fixed api 619000.htm with one otc_code field, set by a chained setter that
 * returns this.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//获取资金账号信息
public class Api619000 implements IRequestApi {

    /**
     * otc_code
     */
    @HttpRename("otc_code")
    private String otc_code;
    @Override
    public String getApi() {
        return "619000.htm";
    }

    public Api619000 setOtcCode(String otc_code){
        this.otc_code = otc_code;
        return this;
    }

}
