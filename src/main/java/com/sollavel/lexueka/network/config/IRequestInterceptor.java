package com.sollavel.lexueka.network.config;

import com.sollavel.lexueka.network.model.HttpHeaders;
import com.sollavel.lexueka.network.model.HttpParams;

/**
 * Called once per request, on the calling thread, before the request is built; it may add
 * parameters and headers.
 */
public interface IRequestInterceptor {
    void intercept(String url, String method, HttpParams params, HttpHeaders headers);
}
