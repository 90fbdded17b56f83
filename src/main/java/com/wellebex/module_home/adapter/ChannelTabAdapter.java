/*
 * Hands a ViewPager the fragments and titles given at construction, index for index. The count
 * comes from the fragment list only, so titles needs at least as many entries or getPageTitle
 * throws ArrayIndexOutOfBoundsException.
 */
package com.wellebex.module_home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the channel detail: fragment i under title i.
 */
public class ChannelTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    /**
     * Both lists are kept as given; behavior is passed straight to FragmentPagerAdapter.
     */
    public ChannelTabAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, String[] titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
