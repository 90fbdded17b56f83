/*
 * Connects BindPhoneActivity's annotated view fields and click methods to the views under a root
 * view, and undoes this in unbind. The constructor looks up each view by id, failing if a required
 * one is missing, and assigns the activity's fields. It then installs debouncing click listeners,
 * which ignore rapid repeat clicks and call onImgBack, OnBtnSend or onWidgetClick. Each view that
 * gets a listener is also kept in one of the view fields so unbind can detach it; unbind nulls
 * everything and may run only once.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view6e2;

  private View view1a41;

  private View view1554;

  private View viewf02;

  private View view6e1;

  private View view6e0;

  private View viewf00;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // img_back is both a field and a click source, so it is looked up once, cast, and kept in
    // view6e2 for listener removal.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view6e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    target.tv_cardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tv_cardnumber'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.et_usercardnumber = Utils.findRequiredViewAsType(source, R.id.et_usercardnumber, "field 'et_usercardnumber'", EditText.class);
    // tv_bind passes the clicked view on, letting onWidgetClick branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onWidgetClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    view1a41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'OnBtnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    view1554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnSend();
      }
    });
    target.et_mobile_code = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'et_mobile_code'", EditText.class);
    // tv_place, iv_palce_arrow, tv_bankname and iv_bank_arrow have no activity fields; they are
    // kept here only so unbind can detach their listeners, and each one forwards to onWidgetClick.
    view = Utils.findRequiredView(source, R.id.tv_place, "method 'onWidgetClick'");
    viewf02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_palce_arrow, "method 'onWidgetClick'");
    view6e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankname, "method 'onWidgetClick'");
    view6e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_arrow, "method 'onWidgetClick'");
    viewf00 = view;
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
    BindPhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.img_back = null;
    target.tv_cardnumber = null;
    target.et_username = null;
    target.et_phonenumber = null;
    target.tv_cardtype = null;
    target.et_usercardnumber = null;
    target.tv_bind = null;
    target.btnSend = null;
    target.et_mobile_code = null;

    // Detaching the listeners stops the views from holding references back to the activity through
    // the anonymous listener classes.
    view6e2.setOnClickListener(null);
    view6e2 = null;
    view1a41.setOnClickListener(null);
    view1a41 = null;
    view1554.setOnClickListener(null);
    view1554 = null;
    viewf02.setOnClickListener(null);
    viewf02 = null;
    view6e1.setOnClickListener(null);
    view6e1 = null;
    view6e0.setOnClickListener(null);
    view6e0 = null;
    viewf00.setOnClickListener(null);
    viewf00 = null;
  }
}
