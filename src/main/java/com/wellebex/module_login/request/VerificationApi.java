/*
 * Describes a request that checks a phone number and code pair, sending "cell_phone" and "code" to
 * the endpoint that getApi names.
 */
package com.wellebex.module_login.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class VerificationApi implements IRequestApi{

    @HttpRename("cell_phone")
    private String cell_phone ;
    @HttpRename("code")
    private String code ;

    public VerificationApi(String cell_phone, String code) {
        this.cell_phone = cell_phone;
        this.code = code;
    }

    @Override
    public String getApi() {
        return "3001818004.htm";
    }
}
