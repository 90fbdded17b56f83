/*
 * Connects DistributionFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's fields and, for the checkbox, submit button, date text and agreement
 * text, installs debounced click listeners that all call onWidgetClick. unbind undoes this by
 * clearing those fields and removing the listeners, and may run only once per binding.
 */
package com.wellebex.module_personal.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class DistributionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which uses null to detect a second call.
   */
  private DistributionFragment target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View viewCb;

  private View viewBtnSubmit;

  private View viewTvDate;

  private View viewTvXy;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with the given
   * description instead of leaving a field null.
   */
  public DistributionFragment_ViewBinding(final DistributionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onWidgetClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    viewCb = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // quick double tap reaches onWidgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onWidgetClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onWidgetClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", AutoCompleteTextView.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'et5'", TextView.class);
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et8, "field 'et8'", EditText.class);
    target.et7 = Utils.findRequiredViewAsType(source, R.id.et7, "field 'et7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvXy, "field 'tvXy' and method 'onWidgetClick'");
    target.tvXy = Utils.castView(view, R.id.tvXy, "field 'tvXy'", TextView.class);
    viewTvXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionFragment target = this.target;
    // Setting target to null first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.btnSubmit = null;
    target.tvNum = null;
    target.tvDate = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et8 = null;
    target.et7 = null;
    target.tvXy = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through them.
    viewCb.setOnClickListener(null);
    viewCb = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvXy.setOnClickListener(null);
    viewTvXy = null;
  }
}
