/*
 * Request for the same 619910.htm endpoint as Api619910, but its otcCode is fixed at construction
 * instead of being set later.
 */
package com.wellebex.module_optional.api;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class OptinalImgApi implements IRequestApi {
    public OptinalImgApi(String otcCode){
     this.otcCode=otcCode;
    }

    @HttpRename("otcCode")
    String otcCode;

    @Override
    public String getApi() {
        return "619910.htm";
    }
}
