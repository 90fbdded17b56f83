/*
 * Declares no fields; its only behaviour is returning the fixed name "310991.htm".
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.config.IRequestApi;

public class Api310991 implements IRequestApi {
    @Override
    public String getApi() {
        return "310991.htm";
    }
}
