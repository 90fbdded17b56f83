/*
 * Connects RaiseCardActivity's annotated view fields to views found by id under a root view, and
 * routes back-button clicks to onImgBack. The constructor must run before initViews uses any of
 * those fields. unbind clears the fields and the click listener, and it can run only once per
 * binding.
 */
package com.wellebex.module_special.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RaiseCardActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. It is null once unbound.
   */
  private RaiseCardActivity target;

  private View imgBackView;

  @UiThread
  public RaiseCardActivity_ViewBinding(RaiseCardActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaiseCardActivity_ViewBinding(final RaiseCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onImgBack'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a double tap
    // calls finish only once.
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
  @CallSuper
  public void unbind() {
    RaiseCardActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTabLayout04 = null;
    target.mVpContainer04 = null;
    target.mRcContent = null;
    target.mRcContent01 = null;
    target.mSmartRefreshLayout = null;

    // Removes the click listener so the back view no longer calls into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
