/*
 * Binds GenerationCompeteActivity's status bar view and sends clicks on four views to its single
 * onWidgetClick handler. The constructor fills the field and attaches a debouncing listener to
 * each clickable view, keeping each one here. unbind clears the field, detaches every listener and
 * can run only once, because a second call throws.
 */
package com.wellebex.module_personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class GenerationCompeteActivity_ViewBinding implements Unbinder {
  private GenerationCompeteActivity target;

  private View viewImgBack;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  public GenerationCompeteActivity_ViewBinding(GenerationCompeteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenerationCompeteActivity_ViewBinding(final GenerationCompeteActivity target,
      View source) {
    this.target = target;

    View view;
    // The status bar view is stored as a plain View, so no cast or type check is needed.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // These views have a click method but no field, so the reference kept here is only used to
    // detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so that onWidgetClick can branch on its id.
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
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onWidgetClick'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GenerationCompeteActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
  }
}
