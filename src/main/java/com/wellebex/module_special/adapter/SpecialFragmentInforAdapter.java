/*
 * Serves a fixed list of information fragments as pages. Each page gets a new bundle holding both
 * the code and the broker code given to the constructor, replacing any arguments it had. The page
 * count is the list size.
 */
package com.wellebex.module_special.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the item information tabs. Each page gets the stock code as "code" and the issuer's
 * account as "broker_code".
 */
public class SpecialFragmentInforAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String mCode;
    private String mBrokerCode;

    public SpecialFragmentInforAdapter(FragmentManager fm, List<Fragment> fragments, String code, String brokerCode) {
        super(fm);
        this.mFragments = fragments;
        this.mCode = code;
        this.mBrokerCode = brokerCode;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("code", mCode);
        // putString stores a null broker code under its key as well; a reader then gets null back.
        bundle.putString("broker_code", mBrokerCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
