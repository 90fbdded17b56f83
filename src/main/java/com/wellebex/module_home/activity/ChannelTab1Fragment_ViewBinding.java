/*
 * Assigns ChannelTab1Fragment's list and refresh layout from a root view by id, throwing if either
 * view is missing or has the wrong type. The caller must pass the root view, since this class has
 * no constructor that defaults to a window. No click is bound, and unbind() nulls both fields and
 * can run only once.
 */
package com.wellebex.module_home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChannelTab1Fragment_ViewBinding implements Unbinder {
  private ChannelTab1Fragment target;

  public ChannelTab1Fragment_ViewBinding(ChannelTab1Fragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChannelTab1Fragment target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
