/*
 * Connects ChannelIndexActivity's status-bar spacer, refresh layout and list to its layout by id,
 * and wires the back icon to back() through a debounced click listener. unbind() can run once: it
 * nulls the three fields and removes the listener, so the view stops referring to the activity.
 */
package com.wellebex.module_home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChannelIndexActivity_ViewBinding implements Unbinder {
  private ChannelIndexActivity target;

  private View backView;

  public ChannelIndexActivity_ViewBinding(ChannelIndexActivity target) {
    // Searches from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelIndexActivity_ViewBinding(final ChannelIndexActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View because only its background colour is used; the call throws if the id
    // is missing.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // Debounced, so a rapid double tap on back calls finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelIndexActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.refreshLayout = null;
    target.rv = null;

    // Removing the listener breaks the view's reference to the activity held by the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
