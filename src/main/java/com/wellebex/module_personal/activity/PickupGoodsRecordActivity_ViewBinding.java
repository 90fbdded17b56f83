/*
 * Binds PickupGoodsRecordActivity's five view fields by id and sends img_back and tv_search clicks
 * to onWidgetClick. unbind clears the fields, removes both listeners, and throws if it is called a
 * second time. The one-argument constructor binds against the activity window's decor view.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PickupGoodsRecordActivity_ViewBinding implements Unbinder {
  private PickupGoodsRecordActivity target;

  private View imgBackView;

  private View tvSearchView;

  @UiThread
  public PickupGoodsRecordActivity_ViewBinding(PickupGoodsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupGoodsRecordActivity_ViewBinding(final PickupGoodsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is missing. The typed lookups also throw when the view is of a
    // different class, so the layout must match these types.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // img_back and tv_search get listeners only. onWidgetClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onWidgetClick'");
    tvSearchView = view;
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
    PickupGoodsRecordActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.mSmartRefreshLayout = null;
    target.rv_view = null;
    target.et_search = null;
    target.tv_nodata = null;

    // Removing the listeners stops clicks from reaching the activity after unbind. Dropping the
    // view references stops the binding from holding them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
