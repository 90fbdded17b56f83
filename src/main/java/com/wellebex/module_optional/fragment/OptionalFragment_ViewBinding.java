/*
 * Fills the fragment's refresh layout and list fields from the inflated root and routes tv_search
 * clicks to goSearch through a debouncing listener. unbind nulls those fields and removes the
 * click listener; because it also clears its target, a second call throws instead of running
 * again.
 */
package com.wellebex.module_optional.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_optional.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OptionalFragment_ViewBinding implements Unbinder {
    private OptionalFragment target;

    private View tvSearchView;

    public OptionalFragment_ViewBinding(OptionalFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted field name if a view is missing from the layout.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'goSearch'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goSearch(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OptionalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.rv_view = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
