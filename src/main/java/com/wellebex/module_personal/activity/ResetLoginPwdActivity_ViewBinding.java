/*
 * Binds ResetLoginPwdActivity's phone and code inputs, the tappable code label and the login
 * button, and sends clicks on the label, the login button and the back icon to onWidgetClick.
 * unbind nulls the activity's fields first, then detaches and drops each stored clickable view.
 * Calling it twice throws.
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

public class ResetLoginPwdActivity_ViewBinding implements Unbinder {
  private ResetLoginPwdActivity target;

  private View tvCodeView;

  private View btnLoginView;

  private View backView;

  public ResetLoginPwdActivity_ViewBinding(ResetLoginPwdActivity target) {
    // The decor view must already contain the activity's layout, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public ResetLoginPwdActivity_ViewBinding(final ResetLoginPwdActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    View view;
    // tvCode is both a field and a click target, so one lookup feeds castView for the TextView
    // field and also receives the listener; tapping it makes the activity regenerate the displayed
    // code.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onWidgetClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onWidgetClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // The back icon has no activity field, so backView is its only reference and unbind must clear
    // it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetLoginPwdActivity target = this.target;
    // A second call throws here, because this.target is nulled immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.etPhone = null;
    target.etYzm = null;
    target.tvCode = null;
    target.btnLogin = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
