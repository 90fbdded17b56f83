/*
 * Wires a RechargeActivity's view fields to views found by id in its layout, and routes clicks on
 * the submit button, the three payment rows and the back icon to the activity's single
 * onWidgetClick method. The constructor fills the target's fields and keeps its own reference to
 * each clickable view. unbind later nulls the target's fields and detaches those listeners, so it
 * must run after construction and only once, because a second call throws.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still detach
   * their listeners after those fields are nulled; the back icon has no target field, so backView
   * is its only handle.
   */
  private View btnSubmitView;

  private View relZhiFuBaoView;

  private View relWeiXinHZhiFuView;

  private View relYinLianZhiFuView;

  private View backView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set,
    // otherwise findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    View view;
    // Lookup and type check are split so the same View both fills the Button field and receives
    // the listener; the description string is only used in the exception message when the id is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onWidgetClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a rapid second tap, so a quick double tap on submit reaches
    // onWidgetClick once; all five listeners call the same method, which must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relZhiFuBao, "field 'relZhiFuBao' and method 'onWidgetClick'");
    target.relZhiFuBao = Utils.castView(view, R.id.relZhiFuBao, "field 'relZhiFuBao'", RelativeLayout.class);
    relZhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relWeiXinHZhiFu, "field 'relWeiXinHZhiFu' and method 'onWidgetClick'");
    target.relWeiXinHZhiFu = Utils.castView(view, R.id.relWeiXinHZhiFu, "field 'relWeiXinHZhiFu'", RelativeLayout.class);
    relWeiXinHZhiFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relYinLianZhiFu, "field 'relYinLianZhiFu' and method 'onWidgetClick'");
    target.relYinLianZhiFu = Utils.castView(view, R.id.relYinLianZhiFu, "field 'relYinLianZhiFu'", RelativeLayout.class);
    relYinLianZhiFuView = view;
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
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // this.target is cleared right after the check, so a repeated unbind fails with this exception
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.tvName = null;
    target.tvNum = null;
    target.etNum = null;
    target.etPwd = null;
    target.btnSubmit = null;
    target.relZhiFuBao = null;
    target.relWeiXinHZhiFu = null;
    target.relYinLianZhiFu = null;

    // Each anonymous listener holds the target, so removing it lets the activity be collected even
    // if a view outlives it.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    relZhiFuBaoView.setOnClickListener(null);
    relZhiFuBaoView = null;
    relWeiXinHZhiFuView.setOnClickListener(null);
    relWeiXinHZhiFuView = null;
    relYinLianZhiFuView.setOnClickListener(null);
    relYinLianZhiFuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
