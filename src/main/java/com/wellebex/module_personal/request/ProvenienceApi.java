/*
 * Requests the list of flow sources. It has no fields, so the request carries no parameters.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *
 * 流水来源
 */
public class ProvenienceApi implements IRequestApi {

    @Override
    public String getApi() {
        return "2010101102.htm";
    }
}
