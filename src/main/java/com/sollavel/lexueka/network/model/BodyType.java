package com.sollavel.lexueka.network.model;

/**
 * How POST parameters are sent: as a form or as one JSON object.
 */
public enum BodyType {
    FORM,
    JSON
}
