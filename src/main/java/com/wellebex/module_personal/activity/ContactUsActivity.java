package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.sollavel.lexueka.base.base_ac.BaseAc;

/**
 * 联系我们: the service contacts, as text of the layout.
 */
public class ContactUsActivity extends BaseAc {

    @BindView(R2.id.statusBarView)
    View statusBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
    }

    @OnClick({R2.id.img_back})
    void onWidgetClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }
}
