/*
 * Connects CompeteRunningActivity to its layout. Three views are looked up by id into the
 * activity's fields, and img_back, which has no field, is made to call onWidgetClick. unbind
 * removes both and may run only once.
 */
package com.wellebex.module_personal.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class CompeteRunningActivity_ViewBinding implements Unbinder {
  private CompeteRunningActivity target;

  /**
   * Held only so unbind can clear the img_back listener.
   */
  private View viewImgBack;

  public CompeteRunningActivity_ViewBinding(CompeteRunningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompeteRunningActivity_ViewBinding(final CompeteRunningActivity target, View source) {
    this.target = target;

    View view;
    // A layout without any of these ids throws IllegalStateException here, naming the field; the
    // typed lookups also check the view's class.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompeteRunningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.rv_view = null;
    target.mSmartRefreshLayout = null;

    // The listener captures target, so it has to be removed to let go of the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
