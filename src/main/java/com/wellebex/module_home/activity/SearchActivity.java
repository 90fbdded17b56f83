/*
 * A search screen that paints its status-bar placeholder white after the base initViews, and
 * closes itself through back().
 */
package com.wellebex.module_home.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.sollavel.lexueka.base.base_ac.BaseAc;

public class SearchActivity extends BaseAc {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * The binding class calls back() when the iv_back view is clicked.
     */
    @OnClick(2931)
    public void back(){
        finish();
    }
}
