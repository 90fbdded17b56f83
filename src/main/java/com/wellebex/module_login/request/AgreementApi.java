/*
 * Describes a request that sends one form field, "code", to the endpoint that getApi names. Unlike
 * the classes that also implement IRequestServer, it sets no host of its own.
 */
package com.wellebex.module_login.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class AgreementApi implements IRequestApi {
    @HttpRename("code")
    String code ;

    public AgreementApi(String code) {
        this.code = code;
    }

    @Override
    public String getApi() {
        return "3001813016.htm";
    }

}
