/*
 * Shows one channel's detail screen. It reads a code and a name from the launching intent's extras
 * and puts the name in the title bar. It then builds a two-tab pager, and both tab fragments
 * receive that code. TabLayout takes its tab labels from the pager, and the back icon closes the
 * screen.
 */
package com.wellebex.module_home.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.wellebex.module_home.adapter.ChannelTabAdapter;
import com.sollavel.lexueka.base.base_ac.BaseAc;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道方机构介绍
 */
public class ChannelDetailActivity extends BaseAc {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    ChannelTabAdapter newTabAdapter; //主Tab的适配器
    /**
     * Fetched when the activity object is constructed and handed to the pager adapter, which
     * manages the two tab fragments through it.
     */
    FragmentManager manager = getSupportFragmentManager(); //FragmentManager，用于管理当前页面操作的Fragment
    private String code = ""; //渠道方id
    private String name="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Needs the launching intent to carry a bundle; ChannelIndexActivity puts one with both
        // keys. A missing key yields an empty string.
        code = getIntent().getExtras().getString("code", "");
        name = getIntent().getExtras().getString("name", "");

        tvTitle.setText(name);
        // Runs only after code is read, because each tab fragment is constructed with it.
        initTabData();
    }

    /**
     * 主Tab初始化
     */
    private void initTabData() {
        // Titles are in the same order as fragmentList: index 0 labels ChannelTab1Fragment and
        // index 1 labels ChannelTab2Fragment.
        String[] titleData = new String[]{
                "合作上拍方",
                "上拍方上拍拍品"
        };

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new ChannelTab1Fragment(code));
        fragmentList.add(new ChannelTab2Fragment(code));

        newTabAdapter = new ChannelTabAdapter(manager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList, titleData);
        viewPager.setAdapter(newTabAdapter);
        // The TabLayout builds one tab per adapter page and keeps the selected tab and the visible
        // page in step.
        tabLayout.setupWithViewPager(viewPager);
    }
    @OnClick(R2.id.iv_back)
    public void back() {
        finish();
    }
}
