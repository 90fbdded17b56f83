package com.sollavel.lexueka.network.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers of one request: the configured ones plus what the interceptor puts.
 */
public final class HttpHeaders {

    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public void put(String key, String value) {
        mHeaders.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
