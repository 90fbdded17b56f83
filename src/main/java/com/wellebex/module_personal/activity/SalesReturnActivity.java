/*
 * Menu screen for sales returns. It colors the status bar strip, and on a click it either goes
 * back or opens one of two return lists through ARouter paths.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.sollavel.lexueka.base.base_ac.BaseAc;

public class SalesReturnActivity extends BaseAc {

    @BindView(R2.id.statusBarView)
    View statusBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_return;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
    }

    /**
     * Each click is checked against all three ids; only one matches, so a single action runs.
     */
    @OnClick({R2.id.img_back, R2.id.tv1, R2.id.tv2})
    void onWidgetClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
        if (id == R.id.tv1) {//可申请退货
            ARouter.getInstance().build("/module_personal/sales/return/can").navigation();
        }
        if (id == R.id.tv2) {
            // Opens the list of returns already applied for, the counterpart of the tv1 route
            // above.
            ARouter.getInstance().build("/module_personal/sales/return/already").navigation();
        }
    }
}
