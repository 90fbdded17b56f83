/*
 * Binds CapitalFlowActivity's views: img_back is looked up once, cast to ImageView for mImageBack
 * and given a debounced listener that calls onImageBack, then the refresh layout and list are
 * stored. unbind nulls the three fields and removes the listener, and calling it a second time
 * throws.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CapitalFlowActivity_ViewBinding implements Unbinder {
    private CapitalFlowActivity target;

    private View imgBackView;

    @UiThread
    public CapitalFlowActivity_ViewBinding(CapitalFlowActivity activity) {
        // With no explicit source view, lookups run against the activity window's decor view, so
        // the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CapitalFlowActivity_ViewBinding(final CapitalFlowActivity target, View source) {
        this.target = target;


        View view;
        // One lookup serves both the field and the click method, and the description names both,
        // so an error for a missing id reports each.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImageBack' and method 'onImageBack'");
        // castView throws when the found view is not an ImageView, naming the field in the
        // message.
        target.mImageBack = Utils.castView(view, R.id.img_back, "field 'mImageBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores further clicks until the main thread has run its reset,
        // so a quick double tap calls onImageBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageBack();
            }
        });
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CapitalFlowActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mImageBack = null;
        target.mSmartRefreshLayout = null;
        target.rv_view = null;

        // Removing the listener drops its reference to the activity along with the view reference.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
