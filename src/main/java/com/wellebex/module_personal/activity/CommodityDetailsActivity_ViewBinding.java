/*
 * Performs the ButterKnife binding for CommodityDetailsActivity. It looks up the status bar view,
 * the refresh layout and the RecyclerView by id and assigns them to the activity's fields. It also
 * wires the back image's click to onWidgetClick. unbind nulls those fields and detaches the
 * listener, and a second call throws.
 */
package com.wellebex.module_personal.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    private CommodityDetailsActivity target;

    private View viewImgBack;

    /**
     * Uses the window's decor view as the root to search, so every id is resolved within the whole
     * activity layout.
     */
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so a layout without these views fails
        // here instead of later with a null field.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
        // The clicked view is kept so unbind can remove its listener.
        viewImgBack = view;
        // The debouncing listener drops rapid repeat taps, so onWidgetClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWidgetClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommodityDetailsActivity target = this.target;
        // Clearing target first makes any second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.mSmartRefreshLayout = null;
        target.rv_view = null;

        // Removing the listener drops the view's reference to the activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
