/*
 * Binds UpGoodsFragment to its layout with Butter Knife: it looks up each view by id, assigns it
 * to the fragment's field, and for cb, btnSubmit, tvDate, et4 and tvXy installs a click listener
 * that forwards to onWidgetClick. Those five views are kept so unbind can detach their listeners
 * and null the fragment's fields, and unbind works only once per binding.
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

public class UpGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private UpGoodsFragment target;

  private View cbView;
  private View btnSubmitView;
  private View tvDateView;
  private View et4View;
  private View tvXyView;

  public UpGoodsFragment_ViewBinding(final UpGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onWidgetClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
    // The debouncing listener ignores rapid repeat clicks before handing the view to
    // onWidgetClick.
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
    // Views without a click handler are found and cast in one call.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onWidgetClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", AutoCompleteTextView.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et8, "field 'et8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et4, "field 'et4' and method 'onWidgetClick'");
    target.et4 = Utils.castView(view, R.id.et4, "field 'et4'", TextView.class);
    et4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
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
    UpGoodsFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.btnSubmit = null;
    target.tvNum = null;
    target.tvDate = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et8 = null;
    target.et4 = null;
    target.et5 = null;
    target.tvXy = null;

    // Removing the listeners stops the views from holding on to the fragment through the
    // forwarding callbacks.
    cbView.setOnClickListener(null);
    cbView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    et4View.setOnClickListener(null);
    et4View = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
  }
}
