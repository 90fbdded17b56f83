/*
 * Declares setup steps a screen implements: before and after creation, views, events and the
 * immersion bar.
 */
package com.sollavel.lexueka.base.impl;

/**
 * description:life cycle
 */
public interface IAcView {

    void beforeOnCreate();

    void afterOnCreate();

    void initViews();

    void initEvents();

    void initImmersionBar();
}
