// Stand-in for LoadSir (not served here); written from this app's calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/** One state page (loading, empty, error) that covers the content. */
public abstract class Callback {

    /** The page's layout. */
    protected abstract int onCreateView();

    /** True when the page handles a tap itself, so the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Whether the content stays visible under this page. */
    public boolean getSuccessVisible() {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }
}
