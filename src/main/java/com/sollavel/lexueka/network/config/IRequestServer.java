package com.sollavel.lexueka.network.config;

import com.sollavel.lexueka.network.model.BodyType;

/**
 * A server: URL = host + path + api. A request class that implements it is sent to its own server
 * instead of the configured one.
 */
public interface IRequestServer extends IRequestType {

    String getHost();

    default String getPath() {
        return "";
    }

    @Override
    default BodyType getType() {
        return BodyType.FORM;
    }
}
