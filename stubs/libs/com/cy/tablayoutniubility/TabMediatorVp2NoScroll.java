// Stand-in for TabLayoutNiubility (not served here); written from this app's calls.
package com.cy.tablayoutniubility;

import androidx.viewpager2.widget.ViewPager2;

/** Joins a tab layout to a ViewPager2. */
public class TabMediatorVp2NoScroll<T> {
    private final TabLayoutNoScroll tabLayout;
    private final ViewPager2 viewPager;

    public TabMediatorVp2NoScroll(TabLayoutNoScroll tabLayout, ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** Sets the pages on the pager and returns the adapter that fills the tabs. */
    public TabAdapterNoScroll<T> setAdapter(FragPageAdapterVp2NoScroll<T> pages) {
        viewPager.setAdapter(pages);
        return new TabAdapterNoScroll<>(tabLayout, viewPager, pages);
    }
}
