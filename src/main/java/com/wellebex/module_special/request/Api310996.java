/*
 * Describes a request to the 310996.htm endpoint whose single parameter, searchAccount, is set
 * through a setter that returns this.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310996 implements IRequestApi {

    @HttpRename("searchAccount")
    private String searchAccount;

    public Api310996 setSearchAccount(String searchAccount) {
        this.searchAccount = searchAccount;
        return this;
    }

    @Override
    public String getApi() {
        return "310996.htm";
    }
}
