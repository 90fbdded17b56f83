/*
 * Binds a WithdrawDepositActivity to its views with ButterKnife. The constructor looks up each
 * required view in the source tree and stores five of them in the activity's fields. It routes
 * clicks on four views to the activity's onWidgetClick through debouncing listeners, and keeps
 * those four views here so unbind can detach their listeners later. unbind works once per binding;
 * it clears the activity's fields and the listeners, and a second call throws.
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

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private WithdrawDepositActivity target;

  /**
   * These four references exist only so unbind can remove click listeners; img_back, tvForget and
   * tvAll have no activity field, so this object holds the only handle on them.
   */
  private View btnSubmitView;

  private View imgBackView;

  private View tvForgetView;

  private View tvAllView;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // btnSubmit is looked up once and used twice: cast into the typed field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onWidgetClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks for a short window after one is handled, so
    // a fast double tap on submit reaches onWidgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onWidgetClick(clickView);
      }
    });
    // The back, forget and all views share one handler; onWidgetClick gets the clicked view and
    // must tell them apart itself.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onWidgetClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'onWidgetClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onWidgetClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onWidgetClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onWidgetClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // target is nulled right after this check, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.tvBalance = null;
    target.etNum = null;
    target.etPwd = null;
    target.btnSubmit = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners that capture target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
