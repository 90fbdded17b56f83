package com.wellebex.szwjs.pro.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the quick panel and of its chart strip. Each page gets the item code as its "code"
 * argument. The state variant is used because a new adapter with new pages is set for every item
 * picked; the plain one would find the old page by its tag and keep the old code.
 */
public class AppFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String code;

    public AppFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String code) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.code = code;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment.getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
