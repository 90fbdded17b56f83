/*
 * Fixes the method to GET at construction; everything else comes from BaseRequest.
 */
package com.sollavel.lexueka.network.request;

import androidx.lifecycle.LifecycleOwner;

import com.sollavel.lexueka.network.model.HttpMethod;

/**
 * Parameters go into the query string.
 */
public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner, HttpMethod.GET);
    }
}
