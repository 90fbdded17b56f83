/*
 * Serves a fixed list of chart fragments as pages and hands each one, in a new bundle, the code
 * given to the constructor. The page count is the list size, and getItem returns the caller's own
 * fragment instance.
 */
package com.wellebex.module_special.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the price chart tabs. Each page gets the stock code as its "code" argument.
 */
public class SpecialFragmentExcelAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String mCode;

    public SpecialFragmentExcelAdapter(FragmentManager fm, List<Fragment> fragments, String code) {
        // With only a FragmentManager, the adapter uses the setUserVisibleHint behaviour, so
        // off-screen pages are resumed as well as the current one.
        super(fm);
        this.mFragments = fragments;
        this.mCode = code;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("code", mCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
