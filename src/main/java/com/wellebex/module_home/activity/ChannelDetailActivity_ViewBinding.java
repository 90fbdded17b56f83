/*
 * Connects ChannelDetailActivity's view fields and back click to its layout. The constructor looks
 * up the pager, tab layout and title by id under a root view and assigns them to the activity. It
 * also attaches a debounced click listener to the back icon that calls back(). unbind() undoes all
 * of this once, nulling the fields and detaching the listener.
 */
package com.wellebex.module_home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_home.R;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  private ChannelDetailActivity target;

  private View backView;

  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The debouncing listener drops a click that arrives while the previous one is still pending,
    // so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelDetailActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvTitle = null;

    // Detaching the listener ends the view's reference to the activity, which the anonymous
    // listener holds.
    backView.setOnClickListener(null);
    backView = null;
  }
}
