/*
 * Binds FromPatActivity's views from a root view. It looks up the status bar, refresh layout and
 * list by id, and throws if any of them is missing. Debounced taps on img_back are routed to
 * onWidgetClick. unbind clears the three fields and the click listener, and a second call throws.
 */
package com.wellebex.module_personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FromPatActivity_ViewBinding implements Unbinder {
  private FromPatActivity target;

  private View viewImgBack;

  @UiThread
  public FromPatActivity_ViewBinding(FromPatActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FromPatActivity_ViewBinding(final FromPatActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    viewImgBack = view;
    // The debouncing listener drops taps that arrive in quick succession, so onWidgetClick runs
    // once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FromPatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.mSmartRefreshLayout = null;
    target.rv_view = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
