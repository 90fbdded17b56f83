/*
 * Connects CompeteDisposeActivity's annotated fields and click handler to the views in a given
 * root view. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the activity. Six views get a debouncing listener that forwards to onWidgetClick.
 * The view references are kept so that unbind can null the activity's fields and remove those
 * listeners.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class CompeteDisposeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CompeteDisposeActivity target;

  /**
   * The click views are held here because unbind has to remove their listeners after the activity
   * fields are nulled.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View btnSureView;
  private View btnClearView;
  private View etStatusView;
  private View imgBackView;

  @UiThread
  public CompeteDisposeActivity_ViewBinding(CompeteDisposeActivity target) {
    // With no root given, lookups run against the activity window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompeteDisposeActivity_ViewBinding(final CompeteDisposeActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes this lookup fail, and the message names the
    // field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The same view is both the field and a click source, so it is looked up once, cast into the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onWidgetClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener passes the view through, so onWidgetClick tells sources apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onWidgetClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onWidgetClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onWidgetClick'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.etId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etId'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etStatus, "field 'etStatus' and method 'onWidgetClick'");
    target.etStatus = Utils.castView(view, R.id.etStatus, "field 'etStatus'", TextView.class);
    etStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The back image has no field, so only its listener and its reference for unbinding are kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    imgBackView = view;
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
    CompeteDisposeActivity target = this.target;
    // A second call to unbind throws instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.rv_view = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSure = null;
    target.btnClear = null;
    target.etId = null;
    target.etCode = null;
    target.etStatus = null;
    target.tv1 = null;
    target.tv2 = null;

    // Removing the listeners drops the references from the views back to the activity.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    etStatusView.setOnClickListener(null);
    etStatusView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
