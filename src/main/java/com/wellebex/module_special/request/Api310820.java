/*
 * Request descriptor with no parameters that only names the 310820.htm endpoint.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310820 implements IRequestApi {
    @Override
    public String getApi() {
        return "310820.htm";
    }
}
