/*
 * Takes its one value, keyed "Biz_type", in the constructor; parameter and field differ in case,
 * so the assignment needs no this.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api331109 implements IRequestApi {

    public Api331109(String biz_type) {
        Biz_type = biz_type;
    }

    @HttpRename("Biz_type")
    String Biz_type;

    @Override
    public String getApi() {
        return "331109.htm";
    }
}
