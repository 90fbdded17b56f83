/*
 * Connects RecordActivity's back button, tab layout and pager fields to views found by id, and
 * routes back clicks to onImgBack. unbind clears those fields and the listener, and it can be
 * called only once.
 */
package com.wellebex.module_special.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_special.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View imgBackView;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming the field and method if img_back is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onImgBack'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // Repeated clicks in quick succession are dropped, so finish runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    target.mTabLayout01 = Utils.findRequiredViewAsType(source, R.id.tablayout_01, "field 'mTabLayout01'", TabLayout.class);
    target.mVpContainer01 = Utils.findRequiredViewAsType(source, R.id.vp_container_01, "field 'mVpContainer01'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTabLayout01 = null;
    target.mVpContainer01 = null;

    // Detaching the listener stops the back view from calling into the activity after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
