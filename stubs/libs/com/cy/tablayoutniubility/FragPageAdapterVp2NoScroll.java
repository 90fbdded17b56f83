// Stand-in for TabLayoutNiubility (not served here); written from this app's calls.
package com.cy.tablayoutniubility;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** One fragment page per item of its list, and how each item's tab looks. */
public abstract class FragPageAdapterVp2NoScroll<T> extends FragmentStateAdapter {
    private final List<T> list = new ArrayList<>();

    public FragPageAdapterVp2NoScroll(FragmentActivity activity) {
        super(activity);
    }

    public abstract int getTabLayoutID(int position, T bean);

    public abstract Fragment createFragment(T bean, int position);

    public abstract void bindDataToTab(TabNoScrollViewHolder holder, int position, T bean, boolean isSelected);

    public List<T> getList_bean() {
        return list;
    }

    public void add(List<T> beans) {
        list.addAll(beans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return createFragment(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
