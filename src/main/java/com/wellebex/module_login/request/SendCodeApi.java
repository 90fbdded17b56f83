/*
 * Describes a request that sends a cell phone number under "cell_phone" to the endpoint that
 * getApi names, with no host of its own.
 */
package com.wellebex.module_login.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class SendCodeApi implements IRequestApi {

    @HttpRename("cell_phone")
    private String cell_phone ;

    public SendCodeApi(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    @Override
    public String getApi() {
        return "3001818003.htm";
    }
}
