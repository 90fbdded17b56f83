/*
 * Binds SpecialFragment's views to its fields and its clickable views to its handler methods, and
 * undoes both on unbind. The constructor looks up each view by id in the inflated layout and casts
 * it to the field's type. For the five clickable views it also keeps a reference and installs a
 * listener that calls the matching fragment method. unbind nulls the fields and detaches those
 * listeners, and it can run only once per binding.
 */
package com.wellebex.module_special.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_special.R;

public class SpecialFragment_ViewBinding implements Unbinder {
    private SpecialFragment target;

    /**
     * References to the clickable views, kept so that unbind can remove their listeners.
     */
    private View rvSearchClickTarget;
    private View imgMenuClickTarget;
    private View lvMenuClickTarget;
    private View btnCancelClickTarget;
    private View btnCommitClickTarget;


    public SpecialFragment_ViewBinding(final SpecialFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no such id; the description string names the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.rvSearch, "field 'mRvSearch' and method 'onRvSearch'");
        target.mRvSearch = Utils.castView(view, R.id.rvSearch, "field 'mRvSearch'", RelativeLayout.class);
        rvSearchClickTarget = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap calls onRvSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRvSearch();
            }
        });

        // Views without click handlers are looked up and cast in a single call, which throws if
        // the view is missing or has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'",
                TabLayout.class);
        target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'",
                ViewPager.class);
        target.mError = Utils.findRequiredView(source, R.id.error, "field 'mError'");
        view = Utils.findRequiredView(source, R.id.imgMenu, "field 'mImgMenu' and method 'onImgMenu'");
        target.mImgMenu = Utils.castView(view, R.id.imgMenu, "field 'mImgMenu'", ImageView.class);
        imgMenuClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgMenu();
            }
        });

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.lvMenu, "field 'mlvMenu' and method 'onlvMenu'");
        target.mlvMenu = Utils.castView(view, R.id.lvMenu, "field 'mlvMenu'", LinearLayout.class);
        lvMenuClickTarget = view;
        // Clicks on the overlay's own background reach onlvMenu, which closes the menu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlvMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onBtnCancel'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        btnCancelClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'BtnCommit'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        btnCommitClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BtnCommit();
            }
        });

        target.mRcMenu = Utils.findRequiredViewAsType(source, R.id.rcMenu, "field 'mRcMenu'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecialFragment target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the detached views be collected while the fragment lives on;
        // this is the case the fragment's null checks on mError handle.
        target.mRvSearch = null;
        target.mTabLayout = null;
        target.mVpContainer = null;
        target.mError = null;
        target.mImgMenu = null;
        target.mToolbar = null;
        target.mlvMenu = null;
        target.mBtnCancel = null;
        target.mBtnCommit = null;
        target.mRcMenu = null;

        // Removing the listeners stops clicks from reaching the fragment after unbind.
        rvSearchClickTarget.setOnClickListener(null);
        rvSearchClickTarget = null;

        imgMenuClickTarget.setOnClickListener(null);
        imgMenuClickTarget = null;
        lvMenuClickTarget.setOnClickListener(null);
        lvMenuClickTarget = null;
        btnCancelClickTarget.setOnClickListener(null);
        btnCancelClickTarget = null;
        btnCommitClickTarget.setOnClickListener(null);
        btnCommitClickTarget = null;
    }
}
