/*
 * Shows two tabs over a ViewPager, each page a separate BlockChainFragment instance, with a white
 * status bar and a back button. initViews builds the fragment list and the titles in matching
 * order. It passes them to ChannelTabAdapter with the activity's fragment manager and links the
 * TabLayout to the pager so the tabs follow the pager's adapter.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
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
import com.wellebex.module_personal.fragment.BlockChainFragment;
import com.sollavel.lexueka.base.base_ac.BaseAc;

import java.util.ArrayList;
import java.util.List;

public class BlockChainActivity extends BaseAc {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    ChannelTabAdapter newTabAdapter;
    FragmentManager manager = getSupportFragmentManager();
    @BindView(R2.id.vp_container)
    ViewPager mVpContainer;
    @BindView(R2.id.tablayout)
    TabLayout mTabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_block_chain;
    }

    @Override
    public void initViews() {
        super.initViews();
        initTabData();
        statusBarView.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    private void initTabData() {
        // Titles and fragments are paired by index, so both arrays must keep the same length and
        // order.
        String[] tabList = {"导出", "导入"};
        List<Fragment>fragmentList=new ArrayList<>();
        fragmentList.add(new BlockChainFragment());
        fragmentList.add(new BlockChainFragment());
        newTabAdapter = new ChannelTabAdapter(manager, 0, fragmentList,tabList);
        mVpContainer.setAdapter(newTabAdapter);
        mTabLayout.setupWithViewPager(mVpContainer);
    }

    /**
     * The back icon behaves like the system back key.
     */
    @OnClick({R2.id.img_back})
    void onWidgetClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }
}
