package com.sollavel.lexueka.network.model;

/**
 * Subclassed anonymously (new ResponseClass&lt;X&gt;() {}) so that X, the type the reply is parsed
 * into, survives erasure.
 */
public abstract class ResponseClass<T> {
}
