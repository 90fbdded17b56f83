/*
 * Connects HistoryDropDealActivity's view fields to views found by id under a root view, and sends
 * clicks on four of those views to its onWidgetClick. The constructor looks up each required view
 * and stores it on the target. It also keeps the clickable views in its own fields so unbind can
 * later detach their listeners. unbind works once; a second call throws, because the first call
 * clears target.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HistoryDropDealActivity_ViewBinding implements Unbinder {
  private HistoryDropDealActivity target;

  /**
   * The clickable views are held here as well as on the target, because img_back and tv_sure have
   * no target field, yet unbind must still remove their listeners.
   */
  private View viewBeginTime;

  private View viewEndTime;

  private View viewBack;

  private View viewSure;

  public HistoryDropDealActivity_ViewBinding(HistoryDropDealActivity target) {
    // Uses the activity window's decor view as the root, so each lookup searches the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDropDealActivity_ViewBinding(final HistoryDropDealActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    // Required lookup: a missing id raises an error that names this field and method, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_beigintime, "field 'tv_beigintime' and method 'onWidgetClick'");
    target.tv_beigintime = Utils.castView(view, R.id.tv_beigintime, "field 'tv_beigintime'", TextView.class);
    viewBeginTime = view;
    // All four listeners call the same target method, so onWidgetClick must tell the views apart
    // by v's id. The debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onWidgetClick'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.rg_time = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rg_time'", RadioGroup.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // img_back and tv_sure are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onWidgetClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryDropDealActivity target = this.target;
    // The target is nulled right after this check, so a second unbind fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.mSmartRefreshLayout = null;
    target.rv_view = null;
    target.tv_beigintime = null;
    target.tv_endtime = null;
    target.rg_time = null;
    target.tv_nodata = null;

    // Removing the listeners means the views no longer hold anonymous listeners that capture the
    // activity.
    viewBeginTime.setOnClickListener(null);
    viewBeginTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
