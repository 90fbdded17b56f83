package com.sollavel.lexueka.network.config;

import com.sollavel.lexueka.network.model.BodyType;

/**
 * Body type of a POST (FORM or JSON); a File parameter makes it multipart either way.
 */
public interface IRequestType {
    BodyType getType();
}
