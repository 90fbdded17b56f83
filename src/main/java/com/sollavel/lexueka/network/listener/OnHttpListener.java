package com.sollavel.lexueka.network.listener;

/**
 * Result of an asynchronous request, delivered on the main thread.
 */
public interface OnHttpListener<T> {

    void onSucceed(T result);

    void onFail(Exception e);
}
