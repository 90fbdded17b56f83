/*
 * Binds SalesReturnActivity's status bar view and attaches debouncing click listeners to img_back,
 * tv1 and tv2. All three call onWidgetClick, which tells them apart by id. unbind nulls the field,
 * detaches the listeners and throws if it is called a second time.
 */
package com.wellebex.module_personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class SalesReturnActivity_ViewBinding implements Unbinder {
  private SalesReturnActivity target;

  /**
   * Kept only so that unbind can detach the listener; these three views have no field in the
   * activity.
   */
  private View viewImgBack;

  private View viewTv1;

  private View viewTv2;

  public SalesReturnActivity_ViewBinding(SalesReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesReturnActivity_ViewBinding(final SalesReturnActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // Throws if img_back is absent from the layout, since this binding requires it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onWidgetClick'");
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onWidgetClick'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalesReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;

    // Runs after target has been cleared, so the binding already counts as unbound while the
    // listeners are detached.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
  }
}
