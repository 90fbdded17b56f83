/*
 * Holds one activity_id value, set in the constructor, for the fixed "319221.htm" name. It has no
 * setter, so apart from the constructor only same-package code can change the package-private
 * field.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api319221 implements IRequestApi {
    public Api319221(String activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public String getApi() {
        return "319221.htm";
    }

    @HttpRename("activity_id")
    String activity_id;

}
