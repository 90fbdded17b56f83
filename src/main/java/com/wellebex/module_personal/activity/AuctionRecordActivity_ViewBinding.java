/*
 * Connects AuctionRecordActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, and makes img_back call onWidgetClick through a debouncing
 * listener. unbind undoes both and can run only once.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class AuctionRecordActivity_ViewBinding implements Unbinder {
  private AuctionRecordActivity target;

  private View viewImgBack;

  public AuctionRecordActivity_ViewBinding(AuctionRecordActivity target) {
    // Activities bind against the window's decor view, so any id in the activity's layout,
    // including statusBarView, is found.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionRecordActivity_ViewBinding(final AuctionRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field. statusBarView is kept as a plain
    // View, while the other lookups also check the view's class.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    // Kept only so unbind can take the listener off again, since img_back has no field in the
    // activity.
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
    AuctionRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.mSmartRefreshLayout = null;
    target.rv_view = null;
    target.tv_nodata = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
