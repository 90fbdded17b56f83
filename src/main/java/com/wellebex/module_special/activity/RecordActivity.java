/*
 * Shows two detail pages for one code. The pages are SpecialDetialBritishFragment and
 * SpecialDetialChargeFragment, held in a ViewPager through SpecialFragmentDetailsAdapter, with a
 * TabLayout of custom tab views kept in step in both directions. initViews depends on the bound
 * views and on the "code" extra. The selected tab's text is blue and bold; the others are grey and
 * normal weight.
 */
package com.wellebex.module_special.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.adapter.SpecialFragmentDetailsAdapter;
import com.wellebex.module_special.fragment.SpecialDetialBritishFragment;
import com.wellebex.module_special.fragment.SpecialDetialChargeFragment;
import com.wellebex.module_special.utils.DataTabLayoutGenerator01;
import com.sollavel.lexueka.base.base_ac.BaseAc;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseAc {


    @BindView(R2.id.img_back)
    ImageView mImgBack;


    //列表 01  数据
    @BindView(R2.id.tablayout_01)
    TabLayout mTabLayout01;
    @BindView(R2.id.vp_container_01)
    ViewPager mVpContainer01;
    private SpecialFragmentDetailsAdapter mAdapter01;
    private int mType01 = 0;

    private List<Fragment> mFragment01 = new ArrayList<>();
    /**
     * Read from the "code" extra and passed to the pager adapter for both pages.
     */
    private String mCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_record;
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        // The activity must be started with extras; getExtras returns null otherwise.
        mCode = bundle.getString("code");
        // The order of this list is the page order. Tab i from DataTabLayoutGenerator01 must
        // correspond to page i.
        mFragment01.add(new SpecialDetialBritishFragment());
        mFragment01.add(new SpecialDetialChargeFragment());
        mAdapter01 = new SpecialFragmentDetailsAdapter(getSupportFragmentManager(), mFragment01, mCode);
        mVpContainer01.setAdapter(mAdapter01);
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        mVpContainer01.setOffscreenPageLimit(2);
        mVpContainer01.setCurrentItem(0, false);

        // Two tabs, matching the two fragments above.
        for (int i = 0; i < 2; i++) {
            mTabLayout01.addTab(mTabLayout01.newTab().setCustomView(DataTabLayoutGenerator01.getTabView(this, i)));
        }
        // The first tab is auto-selected as it is added, before the listener exists, so its
        // highlight is applied by hand.
        chooseFirst01();

        mTabLayout01.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpContainer01.setCurrentItem(tab.getPosition(), true);
                View view = tab.getCustomView();
                // Greys both tabs first, so that only the tapped one ends up highlighted.
                recoverItem01();
                TextView tv_header = (TextView) view.findViewById(R.id.tab_content_text);
                tv_header.setTextColor(Color.parseColor("#1777FF"));
                tv_header.setTextSize(14);
                tv_header.setTypeface(Typeface.create(tv_header.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Swiping pages selects the matching tab, which runs the styling in onTabSelected.
        mVpContainer01.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout01));


        // Tab 0 is already selected, so this only reaches the empty onTabReselected.
        TabLayout.Tab tabAt1 = mTabLayout01.getTabAt(mType01);
        tabAt1.select();
    }

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    private void chooseFirst01() {
        TextView tv_header = (TextView) mTabLayout01.getTabAt(0).getCustomView().findViewById(R.id.tab_content_text);
        tv_header.setTextColor(Color.parseColor("#1777FF"));
        tv_header.setTextSize(14);
        tv_header.setTypeface(Typeface.create(tv_header.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
    }

    private void recoverItem01() {
        // Covers both tabs, matching the count created in initViews.
        for (int i = 0; i < 2; i++) {
            TextView t = (TextView) mTabLayout01.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
            t.setTextColor(Color.parseColor("#999999"));
            t.setTextSize(14);
            t.setTypeface(Typeface.create(t.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }
    }
}
