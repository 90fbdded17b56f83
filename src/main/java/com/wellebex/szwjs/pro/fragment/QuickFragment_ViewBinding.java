/*
 * Binds the tab layout and view pager of a QuickFragment from a root view and clears them on
 * unbind. A missing id throws during construction, and a second unbind throws because the first
 * one clears the target reference.
 */
package com.wellebex.szwjs.pro.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.szwjs.pro.R;

public class QuickFragment_ViewBinding implements Unbinder {
  private QuickFragment target;

  public QuickFragment_ViewBinding(QuickFragment target, View source) {
    this.target = target;

    target.mTabLayout01 = Utils.findRequiredViewAsType(source, R.id.tablayout_01, "field 'mTabLayout01'", TabLayout.class);
    target.mVpContainer01 = Utils.findRequiredViewAsType(source, R.id.vp_container_01, "field 'mVpContainer01'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout01 = null;
    target.mVpContainer01 = null;
  }
}
