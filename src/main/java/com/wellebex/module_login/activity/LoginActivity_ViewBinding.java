/*
 * Connects the views of a LoginActivity to its fields and click handler. The constructor looks up
 * each required view, and ButterKnife's lookups throw if a view is missing or has the wrong type.
 * The five clickable views each get a debouncing listener that forwards to onWidgetClick.
 * References to those views are kept so that unbind can detach the listeners and clear every bound
 * field.
 */
package com.wellebex.module_login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewImgBack;

  private View viewTvCode;

  private View viewTvForget;

  private View viewTvRegister;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // This form binds against the window's decor view, so the layout must already be set when it
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    // tvCode is both a field and a click target, so the view is looked up once, cast for the field
    // and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onWidgetClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onWidgetClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onWidgetClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    target.cbUser = Utils.findRequiredViewAsType(source, R.id.cbUser, "field 'cbUser'", CheckBox.class);
    target.cbAgreen = Utils.findRequiredViewAsType(source, R.id.cbAgreen, "field 'cbAgreen'", CheckBox.class);
    // img_back, tvForget and tvRegister are click targets only, with no field in the activity;
    // their views are kept here just so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'onWidgetClick'");
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onWidgetClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etYzm = null;
    target.tvCode = null;
    target.btnLogin = null;
    target.cbUser = null;
    target.cbAgreen = null;

    // Removing the listeners drops each view's reference to the activity held through target.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
