/*
 * Connects SpecialExcelFragment to its layout. The constructor assigns the radio group, its four
 * buttons, two clickable containers, the spinner and the line chart, and it routes clicks on the
 * containers to the fragment's mRvC and mRvB methods. unbind undoes both the field assignments and
 * the click listeners, and it may run only once.
 */
package com.wellebex.module_special.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.wellebex.module_special.R;

public class SpecialExcelFragment_ViewBinding implements Unbinder {
  private SpecialExcelFragment target;

  /**
   * Kept here so unbind can detach the listener after the fragment's own field has been nulled.
   */
  private View rvCView;

  private View rvBView;

  @UiThread
  public SpecialExcelFragment_ViewBinding(final SpecialExcelFragment target, View source) {
    this.target = target;

    // Reused for both clickable views. Each view is looked up untyped first so that the same
    // instance can be cast into the field, kept for unbind and given a listener.
    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadio01 = Utils.findRequiredViewAsType(source, R.id.radio_01, "field 'mRadio01'", RadioButton.class);
    target.mRadio02 = Utils.findRequiredViewAsType(source, R.id.radio_02, "field 'mRadio02'", RadioButton.class);
    target.mRadio03 = Utils.findRequiredViewAsType(source, R.id.radio_03, "field 'mRadio03'", RadioButton.class);
    target.mRadio04 = Utils.findRequiredViewAsType(source, R.id.radio_04, "field 'mRadio04'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rvC, "field 'mRvC' and method 'mRvC'");
    target.mRvC = Utils.castView(view, R.id.rvC, "field 'mRvC'", RelativeLayout.class);
    rvCView = view;
    // The debouncing listener ignores further clicks until its re-enable is posted on the main
    // thread, so a rapid double tap calls mRvC once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured final target rather than this.target, so clicks would still reach the
        // fragment after unbind unless the listener is removed.
        target.mRvC();
      }
    });
    view = Utils.findRequiredView(source, R.id.rvB, "field 'mRvB' and method 'mRvB'");
    target.mRvB = Utils.castView(view, R.id.rvB, "field 'mRvB'", RelativeLayout.class);
    rvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mRvB();
      }
    });
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", AppCompatSpinner.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialExcelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRadio01 = null;
    target.mRadio02 = null;
    target.mRadio03 = null;
    target.mRadio04 = null;
    target.mRvC = null;
    target.mRvB = null;
    target.mSp = null;
    target.mChart = null;

    // The listeners are removed through rvCView and rvBView because the fragment's fields were
    // already cleared above.
    rvCView.setOnClickListener(null);
    rvCView = null;
    rvBView.setOnClickListener(null);
    rvBView = null;
  }
}
