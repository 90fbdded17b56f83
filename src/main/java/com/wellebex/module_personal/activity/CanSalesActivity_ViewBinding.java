/*
 * Connects CanSalesActivity to its layout: the constructor looks up the three bound views by id
 * and stores them in the activity's fields, and puts a debounced click listener on img_back that
 * calls onWidgetClick. unbind undoes this by nulling those fields and detaching the listener, and
 * works only once per binding.
 */
package com.wellebex.module_personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CanSalesActivity_ViewBinding implements Unbinder {
    private CanSalesActivity target;

    private View imgBackView;

    @UiThread
    public CanSalesActivity_ViewBinding(CanSalesActivity activity) {
        // With no explicit source view, lookups run against the activity window's decor view, so
        // the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CanSalesActivity_ViewBinding(final CanSalesActivity target, View source) {
        this.target = target;


        // findRequiredView throws when the id is absent from the layout, so a missing view fails
        // here instead of leaving a null field.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
        imgBackView = view;
        // The debouncing listener ignores further clicks until the main thread has run its reset,
        // so a quick double tap calls onWidgetClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgetClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CanSalesActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.statusBarView = null;
        target.rv_view = null;
        target.mSmartRefreshLayout = null;

        // Removing the listener drops its reference to the activity along with the view reference.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
