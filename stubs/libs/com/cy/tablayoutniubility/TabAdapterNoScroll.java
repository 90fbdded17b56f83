// Stand-in for TabLayoutNiubility (not served here); written from this app's calls.
package com.cy.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one tab per item into the tab layout, each drawn by the page adapter; a tap on a tab
 * turns the pager to its page, and a page change redraws the tabs with the new one selected.
 */
public class TabAdapterNoScroll<T> {
    private final List<T> list = new ArrayList<>();
    private final List<TabNoScrollViewHolder> holders = new ArrayList<>();
    private final TabLayoutNoScroll tabLayout;
    private final ViewPager2 viewPager;
    private final FragPageAdapterVp2NoScroll<T> pages;

    TabAdapterNoScroll(TabLayoutNoScroll tabLayout, ViewPager2 viewPager, FragPageAdapterVp2NoScroll<T> pages) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.pages = pages;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                bind();
            }
        });
    }

    public void add(List<T> beans) {
        for (T bean : beans) {
            int position = list.size();
            list.add(bean);
            View tab = LayoutInflater.from(tabLayout.getContext()).inflate(pages.getTabLayoutID(position, bean), tabLayout, false);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
            holders.add(new TabNoScrollViewHolder(tab));
        }
        bind();
    }

    private void bind() {
        for (int i = 0; i < list.size(); i++)
            pages.bindDataToTab(holders.get(i), i, list.get(i), i == viewPager.getCurrentItem());
    }
}
