/*
 * Menu screen with a back button and three entries. getLayoutId supplies the layout, initViews
 * colours the status bar strip, and one click handler picks an action from the view id. Two of the
 * entries open the same ARouter route with different title extras, and the third opens a separate
 * route.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wellebex.module_personal.R;
import com.sollavel.lexueka.base.base_ac.BaseAc;

public class GenerationCompeteActivity extends BaseAc {

    @BindView(R.id.statusBarView)
    View statusBarView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_generation_compete;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
    }

    @OnClick({R.id.img_back, R.id.tv1, R.id.tv2, R.id.tv3})
    void onWidgetClick(View view) {
        // The ids are distinct, so at most one of these independent ifs matches a click.
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
        if (id == R.id.tv1) {
            // tv1 and tv2 open the same route, so the opened screen can tell them apart only by
            // this "title" extra.
            ARouter.getInstance().build("/module_personal/compete/dispose").withString("title","代参拍处理").navigation();
        }
        if (id == R.id.tv2) {
            ARouter.getInstance().build("/module_personal/compete/dispose").withString("title","代参拍申请").navigation();
        }
        if (id == R.id.tv3) {
            ARouter.getInstance().build("/module_personal/compete/running").navigation();
        }
    }
}
