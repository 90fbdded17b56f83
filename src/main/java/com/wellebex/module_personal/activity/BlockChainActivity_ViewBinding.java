/*
 * Binds BlockChainActivity's tab layout, pager and status bar fields by id under a root view. It
 * forwards img_back clicks through a debouncing listener to onWidgetClick. unbind clears those
 * fields and the listener, and throws if called a second time.
 */
package com.wellebex.module_personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_personal.R;

public class BlockChainActivity_ViewBinding implements Unbinder {
  private BlockChainActivity target;

  private View viewf02;

  /**
   * Defaults the root to the window's decor view, so the layout must already be set.
   */
  @UiThread
  public BlockChainActivity_ViewBinding(BlockChainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockChainActivity_ViewBinding(final BlockChainActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // img_back has no field in the activity, so viewf02 is the only reference kept for detaching
    // its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    viewf02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockChainActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpContainer = null;
    target.statusBarView = null;

    viewf02.setOnClickListener(null);
    viewf02 = null;
  }
}
