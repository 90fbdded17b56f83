/*
 * Hosts three fragment pages in a ViewPager under a TabLayout header, with a white status bar.
 * initViews calls initTabData, which builds the fragment list and the title array in the same
 * order and hands both to ChannelTabAdapter together with the activity's support FragmentManager.
 * It then links the TabLayout to the ViewPager, so the tabs follow that adapter's pages. The back
 * button is handled by onWidgetClick.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_home.adapter.ChannelTabAdapter;
import com.wellebex.module_personal.fragment.BtCoreFragment;
import com.wellebex.module_personal.fragment.DistributionFragment;
import com.wellebex.module_personal.fragment.UpGoodsFragment;
import com.sollavel.lexueka.base.base_ac.BaseAc;

import java.util.ArrayList;
import java.util.List;

public class UpGoodsActivity extends BaseAc {
    @BindView(R2.id.statusBarView)
    View statusBarView;

    @BindView(R2.id.tablayout)
    TabLayout mTabLayout;

    @BindView(R2.id.vp_container)
    ViewPager mVpContainer;
    /**
     * Obtained when the activity object is constructed and handed to ChannelTabAdapter in
     * initTabData.
     */
    FragmentManager manager = getSupportFragmentManager();

    ChannelTabAdapter newTabAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_goods;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#ffffff"));

        initTabData();
    }

    private void initTabData() {
        // Titles pair with tabList by index: title 0 goes with UpGoodsFragment, 1 with
        // DistributionFragment and 2 with BtCoreFragment, so both must keep the same length and
        // order.
        String[] tabTitle = new String[]{"自提", "配送", "版通积分应用"};
        List<Fragment> tabList = new ArrayList<Fragment>();

        Bundle bundle = new Bundle();
        //创建一个tab页面的fragment，把页面添加到集合中

        tabList.add(new UpGoodsFragment());
        tabList.add(new DistributionFragment());
        tabList.add(new BtCoreFragment());
        // The adapter is built only after all three fragments are in the list, and it is set on
        // the ViewPager before setupWithViewPager runs.
        newTabAdapter = new ChannelTabAdapter(manager, 0, tabList, tabTitle);

        //给ViewPager添加Adapter

        mVpContainer.setAdapter(newTabAdapter);
        //关联TabLayout和ViewPager,必须在ViewPager设置完Adapter后再进行关联
        mTabLayout.setupWithViewPager(mVpContainer);
        // Selecting tab 0 writes its position into the local bundle; the other tabs and the
        // unselect and reselect events do nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    bundle.putInt("position", tab.getPosition());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @OnClick({R2.id.img_back})
    void onWidgetClick(View view) {
        int id = view.getId();
        // img_back is the only bound view, so this branch handles every click.
        if (id == R.id.img_back) {
            onBackPressed();
        }
    }
}
