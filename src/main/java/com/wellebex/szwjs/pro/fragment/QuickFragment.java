/*
 * Shows two child pages in a ViewPager driven by a TabLayout with custom tab views, and keeps the
 * selected tab's label highlighted. initViews calls getKuaiSu, which builds the pages and tabs,
 * styles tab 0 directly, and then installs two listeners: tab selection scrolls the pager and
 * restyles the labels, and pager swipes are fed back to the tabs. The hard-coded count of two
 * appears in the page list, the tab loop and recoverItem01, and these must stay in step, because
 * getTabAt returns null for a position that does not exist.
 */
package com.wellebex.szwjs.pro.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.szwjs.pro.R;
import com.wellebex.szwjs.pro.adapter.AppFragmentAdapter;
import com.wellebex.szwjs.pro.utils.DataTabLayoutGenerator;
import com.sollavel.lexueka.base.base_fg.BaseFg;

import java.util.ArrayList;
import java.util.List;

public class QuickFragment extends BaseFg {
    @BindView(R.id.tablayout_01) TabLayout mTabLayout01;
    @BindView(R.id.vp_container_01) ViewPager mVpContainer01;

    private AppFragmentAdapter mAdapter01;
    /**
     * Index of the tab selected at the end of getKuaiSu; 0 selects the first page.
     */
    private int mType01=0;

    private List<Fragment> mFragment01=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_quick;
    }



    @Override
    protected void initViews() {
        super.initViews();
        getKuaiSu();
    }

    public void getKuaiSu(){
        mFragment01=new ArrayList<>();
        // Page order defines tab order: position 0 is RaiseCardFragment and position 1 is
        // CommissionShootingFragment, and tab i is built by getTabView with the same i.
        mFragment01.add(new RaiseCardFragment());
        mFragment01.add(new CommissionShootingFragment());

        mAdapter01=new AppFragmentAdapter(getChildFragmentManager(),mFragment01, "");
        mVpContainer01.setAdapter(mAdapter01);
        // With two pages, a limit of 2 keeps both fragments alive while switching, instead of
        // recreating them.
        mVpContainer01.setOffscreenPageLimit(2);
        mVpContainer01.setCurrentItem(0, false);
        for (int i=0;i<2;i++){
            mTabLayout01.addTab(mTabLayout01.newTab().setCustomView(DataTabLayoutGenerator.getTabView(getContext(), i)));
        }

        // TabLayout selects the first tab added, so the later select() of tab 0 reaches
        // onTabReselected, not onTabSelected; chooseFirst01 therefore applies the first tab's
        // highlighted style itself.
        chooseFirst01();
        mTabLayout01.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpContainer01.setCurrentItem(tab.getPosition(),true);
                View mView=tab.getCustomView();
                // Resetting both labels first means only the newly selected label ends up
                // highlighted; in setTypeface, style 1 is bold and 0 is normal.
                recoverItem01();
                if (tab.getPosition()==0){
                    TextView textView = mView.findViewById(R.id.tab_content_text);
                    textView.setTextColor(Color.parseColor("#1777FF"));
                    textView.setTextSize(16);
                    Typeface tfTo = Typeface.create(textView.getTypeface(), 0);
                    textView.setTypeface(tfTo, 1);
                    mTabLayout01.setSelectedTabIndicatorColor(Color.parseColor("#1777FF"));
                }else {
                    TextView textView = mView.findViewById(R.id.tab_content_text);
                    textView.setTextColor(Color.parseColor("#FFB534"));
                    textView.setTextSize(16);
                    Typeface tfTo = Typeface.create(textView.getTypeface(), 0);
                    textView.setTypeface(tfTo, 1);
                    mTabLayout01.setSelectedTabIndicatorColor(Color.parseColor("#FFB534"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //没选中

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Swiping the pager selects the matching tab, which runs onTabSelected, so the label
        // styling also follows swipe gestures.
        mVpContainer01.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout01));
        mTabLayout01.getTabAt(mType01).select();
    }
    /**
     * Applies the selected style to tab 0's label: blue text, size 16, and bold built from a
     * normal base typeface.
     */
    private void chooseFirst01() {

            View mAt=mTabLayout01.getTabAt(0).getCustomView();
            //选中第一个
            TextView mText= mAt.findViewById(R.id.tab_content_text);
            mText.setTextColor( Color.parseColor("#1777FF"));
            mText.setTextSize(16);
            Typeface typeface = Typeface.create( mText.getTypeface(), 0);
            mText.setTypeface(typeface,1);

    }

    /**
     * Returns both tab labels to grey at normal weight; the size stays 16 in every state, so
     * selection changes only color and weight.
     */
    private void recoverItem01() {
            for (int i=0;i<2;i++){
                TextView contentView = mTabLayout01.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
                contentView.setTextColor(Color.parseColor("#999999"));
                contentView.setTextSize(16);
                Typeface typeface = Typeface.create(contentView.getTypeface(), 0);
                contentView.setTypeface(typeface, 0);
            }
    }

}
