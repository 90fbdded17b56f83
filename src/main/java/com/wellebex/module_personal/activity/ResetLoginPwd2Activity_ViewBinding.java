/*
 * Binds ResetLoginPwd2Activity's phone label, password and code inputs and send button to its
 * layout, and routes clicks on the send button, back icon and submit button to onWidgetClick. Each
 * clickable view is kept in this object so that unbind can detach its listener after nulling the
 * target's fields. unbind may run only once.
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

public class ResetLoginPwd2Activity_ViewBinding implements Unbinder {
  private ResetLoginPwd2Activity target;

  private View btnSendView;

  private View backView;

  private View btnSubmitView;

  public ResetLoginPwd2Activity_ViewBinding(ResetLoginPwd2Activity target) {
    // Uses the decor view, so the layout must already be set on the activity before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public ResetLoginPwd2Activity_ViewBinding(final ResetLoginPwd2Activity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.etNew, "field 'etNew'", EditText.class);
    target.etAginNew = Utils.findRequiredViewAsType(source, R.id.etAginNew, "field 'etAginNew'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onWidgetClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The listener is debounced, so a quick double tap on send produces one onWidgetClick and
    // therefore one disable-and-request cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // btnSubmit is looked up only to attach the listener; the activity has no field for it, so
    // btnSubmitView is its only reference.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onWidgetClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetLoginPwd2Activity target = this.target;
    // this.target is nulled right after this check, so a second unbind throws instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.tvPhone = null;
    target.etNew = null;
    target.etAginNew = null;
    target.etCode = null;
    target.btnSend = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
