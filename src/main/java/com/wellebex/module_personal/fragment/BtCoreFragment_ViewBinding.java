/*
 * Connects BtCoreFragment's bound fields to views found by id under the given root view, and
 * routes clicks on cb, btnSubmit and tvXy to its onWidgetClick. The constructor does all the
 * binding at once, and unbind reverses it by nulling every bound field and detaching the three
 * listeners. unbind may run only once: the cleared target marks the binding as used, and a second
 * call throws IllegalStateException.
 */
package com.wellebex.module_personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class BtCoreFragment_ViewBinding implements Unbinder {
  private BtCoreFragment target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View cbView;

  private View btnSubmitView;

  private View tvXyView;

  public BtCoreFragment_ViewBinding(final BtCoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onWidgetClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
    // ButterKnife's debouncing listener drops a click that arrives before handling of the previous
    // click has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onWidgetClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et8, "field 'et8'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'et5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvXy, "field 'tvXy' and method 'onWidgetClick'");
    target.tvXy = Utils.castView(view, R.id.tvXy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BtCoreFragment target = this.target;
    // target doubles as the used flag: it is nulled next, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.btnSubmit = null;
    target.tvNum = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et8 = null;
    target.et5 = null;
    target.tvXy = null;

    cbView.setOnClickListener(null);
    cbView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
  }
}
