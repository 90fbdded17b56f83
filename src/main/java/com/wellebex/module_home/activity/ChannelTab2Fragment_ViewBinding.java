/*
 * Assigns the fragment's list and refresh-layout fields from views found under a root view, and
 * sets them back to null on unbind. Only one unbind is allowed; a second call throws
 * IllegalStateException because target is already null.
 */
package com.wellebex.module_home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChannelTab2Fragment_ViewBinding implements Unbinder {
  private ChannelTab2Fragment target;

  public ChannelTab2Fragment_ViewBinding(ChannelTab2Fragment target, View source) {
    this.target = target;

    // The description string goes into the error raised when the required view is missing or has
    // the wrong type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChannelTab2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
