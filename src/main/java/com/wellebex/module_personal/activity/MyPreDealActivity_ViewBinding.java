/*
 * Finds MyPreDealActivity's four annotated views under a source view and stores them on the
 * activity. Debounced clicks on img_back are sent to onWidgetClick along with the clicked view.
 * unbind clears the four fields and the listener, and throws on a second call.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyPreDealActivity_ViewBinding implements Unbinder {
  private MyPreDealActivity target;

  private View imgBackClickTarget;

  public MyPreDealActivity_ViewBinding(MyPreDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPreDealActivity_ViewBinding(final MyPreDealActivity target, View source) {
    this.target = target;

    View view;
    // statusBarView is kept as a plain View, so no cast check is made for it.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // The activity has no field for img_back, so the view is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    imgBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onWidgetClick can compare its id with R.id.img_back.
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPreDealActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.mSmartRefreshLayout = null;
    target.rv_view = null;
    target.tv_nodata = null;

    imgBackClickTarget.setOnClickListener(null);
    imgBackClickTarget = null;
  }
}
