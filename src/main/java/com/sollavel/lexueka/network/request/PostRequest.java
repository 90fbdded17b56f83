package com.sollavel.lexueka.network.request;

import androidx.lifecycle.LifecycleOwner;

import com.sollavel.lexueka.network.model.HttpMethod;

/**
 * Parameters go into a form, JSON or multipart body.
 */
public final class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(LifecycleOwner owner) {
        super(owner, HttpMethod.POST);
    }
}
