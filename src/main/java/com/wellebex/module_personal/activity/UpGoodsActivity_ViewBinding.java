/*
 * Butter Knife binding for UpGoodsActivity: it assigns the tab layout, view pager and status bar
 * view from the source view, and connects img_back to onWidgetClick with a
 * DebouncingOnClickListener. The single-argument constructor binds against the activity's decor
 * view. unbind nulls the fields and detaches the back button listener, and throws if called a
 * second time.
 */
package com.wellebex.module_personal.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_personal.R;

public class UpGoodsActivity_ViewBinding implements Unbinder {
  private UpGoodsActivity target;

  private View imgBackView;

  public UpGoodsActivity_ViewBinding(UpGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpGoodsActivity_ViewBinding(final UpGoodsActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    View view;
    // Kept in a field so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpContainer = null;
    target.statusBarView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
