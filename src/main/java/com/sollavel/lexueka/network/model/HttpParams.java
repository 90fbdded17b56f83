package com.sollavel.lexueka.network.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of one request, in field order. A File value makes the request multipart.
 */
public final class HttpParams {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        mParams.put(key, value);
    }

    public Object get(String key) {
        return mParams.get(key);
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public boolean isMultipart() {
        for (Object value : mParams.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }
}
