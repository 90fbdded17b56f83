/*
 * Carries a single code value, set in the constructor, for the fixed "3001813016.htm" name
 * returned by getApi.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class BannerApi implements IRequestApi {

    public BannerApi(String code) {
        this.code = code;
    }

    @HttpRename("code")
    String code;

    @Override
    public String getApi() {
        return "3001813016.htm";
    }
}
