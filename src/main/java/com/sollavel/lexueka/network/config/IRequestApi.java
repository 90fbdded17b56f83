package com.sollavel.lexueka.network.config;

/**
 * A request: its non-null fields are the parameters, getApi is appended to the server's host and
 * path.
 */
public interface IRequestApi {
    String getApi();
}
