/*
 * GET sends parameters as a query string, POST as a body.
 */
package com.sollavel.lexueka.network.model;

public enum HttpMethod {
    GET,
    POST
}
