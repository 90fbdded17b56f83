/*
 * Supplies the LoadSir error-state layout and keeps the library's default reload handling.
 */
package com.sollavel.lexueka.base.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.sollavel.lexueka.base.R;

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }

}
