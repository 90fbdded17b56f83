/*
 * Binds BusinessIndexActivity's views and its back button: the constructor finds the three fields
 * by id and wires iv_back's click to back(), and unbind clears them all again.
 */
package com.wellebex.module_home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessIndexActivity_ViewBinding implements Unbinder {
  private BusinessIndexActivity target;

  private View iv_back;

  @UiThread
  public BusinessIndexActivity_ViewBinding(BusinessIndexActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessIndexActivity_ViewBinding(final BusinessIndexActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The button view is kept so unbind can remove its listener. The DebouncingOnClickListener
    // wrapper routes clicks to back().
    iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessIndexActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.refreshLayout = null;
    target.rv = null;

    iv_back.setOnClickListener(null);
    iv_back = null;
  }
}
