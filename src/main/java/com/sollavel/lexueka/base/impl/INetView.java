/*
 * Declares the display states a screen offers for network loading: loading, success, empty and
 * retry.
 */
package com.sollavel.lexueka.base.impl;

import android.view.View;

/**
 * description:loadsir callback
 */
public interface INetView {

    void showLoading();

    void showLoading(View view);

    void onRetryBtnClick();

    void showSuccess();

    void showEmpty();

}
