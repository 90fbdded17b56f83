/*
 * Supplies the LoadSir empty-state layout; returning false from onReloadEvent lets a tap on it go
 * on to the registered reload listener.
 */
package com.sollavel.lexueka.base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.sollavel.lexueka.base.R;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

}
