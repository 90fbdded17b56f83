/*
 * Binds CommissionShootingActivity's annotated fields to views under a root view and wires the
 * back image to onImgBack through a debouncing click listener. unbind nulls each bound field and
 * removes that listener, which is why the activity's network callback checks mSmartRefreshLayout
 * for null.
 */
package com.wellebex.module_special.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommissionShootingActivity_ViewBinding implements Unbinder {
  private CommissionShootingActivity target;

  private View viewImgBack;

  public CommissionShootingActivity_ViewBinding(CommissionShootingActivity target) {
    // Binding from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionShootingActivity_ViewBinding(final CommissionShootingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, with the field name in the message, when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onImgBack'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    // Kept so unbind can clear the click listener from this exact view.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    target.mTabLayout04 = Utils.findRequiredViewAsType(source, R.id.tablayout_04, "field 'mTabLayout04'", TabLayout.class);
    target.mVpContainer04 = Utils.findRequiredViewAsType(source, R.id.vp_container_04, "field 'mVpContainer04'", ViewPager.class);
    target.mRcContent = Utils.findRequiredViewAsType(source, R.id.rcContent, "field 'mRcContent'", RecyclerView.class);
    target.mRcContent01 = Utils.findRequiredViewAsType(source, R.id.rcContent_01, "field 'mRcContent01'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommissionShootingActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTabLayout04 = null;
    target.mVpContainer04 = null;
    target.mRcContent = null;
    target.mRcContent01 = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
