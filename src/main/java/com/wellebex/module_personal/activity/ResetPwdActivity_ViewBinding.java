/*
 * Binds ResetPwdActivity's fields to views found in its layout and routes clicks on btnSend,
 * img_back and btnSubmit to onWidgetClick through debouncing listeners. The one-argument
 * constructor searches the window's decor view; unbind clears the fields and the listeners and may
 * run only once.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View viewBtnSend;

  private View viewImgBack;

  private View viewBtnSubmit;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every view bound here must
    // exist in it.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.etNew = Utils.findRequiredViewAsType(source, R.id.etNew, "field 'etNew'", EditText.class);
    target.etAginNew = Utils.findRequiredViewAsType(source, R.id.etAginNew, "field 'etAginNew'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // btnSend is both a field and a click target, so the view is found once, cast to Button and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onWidgetClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    // The debouncing listener filters rapid repeated clicks before they reach onWidgetClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onWidgetClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.etNew = null;
    target.etAginNew = null;
    target.etCode = null;
    target.tvTitle = null;
    target.btnSend = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
