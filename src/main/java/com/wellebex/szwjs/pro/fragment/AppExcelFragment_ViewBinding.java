/*
 * Connects an AppExcelFragment to views found under a root view: the constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment, and wires two
 * row views to fragment methods through click listeners. unbind later reverses this, clearing the
 * fields and the listeners, and it may be called only once per binding.
 */
package com.wellebex.szwjs.pro.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.wellebex.szwjs.pro.R;

public class AppExcelFragment_ViewBinding implements Unbinder {
  private AppExcelFragment target;

  /**
   * Kept only so unbind can detach the click listener from the rvC view; rvBView below is held for
   * the same reason.
   */
  private View rvCView;

  private View rvBView;

  public AppExcelFragment_ViewBinding(final AppExcelFragment target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadio01 = Utils.findRequiredViewAsType(source, R.id.radio_01, "field 'mRadio01'", RadioButton.class);
    target.mRadio02 = Utils.findRequiredViewAsType(source, R.id.radio_02, "field 'mRadio02'", RadioButton.class);
    target.mRadio03 = Utils.findRequiredViewAsType(source, R.id.radio_03, "field 'mRadio03'", RadioButton.class);
    target.mRadio04 = Utils.findRequiredViewAsType(source, R.id.radio_04, "field 'mRadio04'", RadioButton.class);
    View view;
    // The description string names both the field and the method, so a missing view reports which
    // binding failed; findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.rvC, "field 'mRvC' and method 'mRvC'");
    target.mRvC = Utils.castView(view, R.id.rvC, "field 'mRvC'", RelativeLayout.class);
    rvCView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the click to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    AppExcelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call hits the check above and throws.
    this.target = null;

    target.mRadioGroup = null;
    target.mRadio01 = null;
    target.mRadio02 = null;
    target.mRadio03 = null;
    target.mRadio04 = null;
    target.mRvC = null;
    target.mRvB = null;
    target.mChart = null;
    target.mSp = null;

    rvCView.setOnClickListener(null);
    rvCView = null;
    rvBView.setOnClickListener(null);
    rvBView = null;
  }
}
