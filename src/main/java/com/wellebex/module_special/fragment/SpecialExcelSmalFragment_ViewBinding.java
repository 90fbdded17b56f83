/*
 * Binds the fragment's views and click handlers. The constructor looks up each required view by id
 * and stores it in the fragment's fields. It also attaches debounced click listeners to rvC and
 * rvB that call mRvC() and mRvB(). unbind() nulls those fields and detaches the listeners, and a
 * second call throws.
 */
package com.wellebex.module_special.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.wellebex.module_special.R;

public class SpecialExcelSmalFragment_ViewBinding implements Unbinder {
  private SpecialExcelSmalFragment target;

  private View viewRvC;

  private View viewRvB;

  public SpecialExcelSmalFragment_ViewBinding(final SpecialExcelSmalFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadio01 = Utils.findRequiredViewAsType(source, R.id.radio_01, "field 'mRadio01'", RadioButton.class);
    target.mRadio02 = Utils.findRequiredViewAsType(source, R.id.radio_02, "field 'mRadio02'", RadioButton.class);
    target.mRadio03 = Utils.findRequiredViewAsType(source, R.id.radio_03, "field 'mRadio03'", RadioButton.class);
    target.mRadio04 = Utils.findRequiredViewAsType(source, R.id.radio_04, "field 'mRadio04'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rvC, "field 'mRvC' and method 'mRvC'");
    target.mRvC = Utils.castView(view, R.id.rvC, "field 'mRvC'", RelativeLayout.class);
    // The view is kept so that unbind() can remove its click listener later.
    viewRvC = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not redraw the chart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRvC();
      }
    });
    view = Utils.findRequiredView(source, R.id.rvB, "field 'mRvB' and method 'mRvB'");
    target.mRvB = Utils.castView(view, R.id.rvB, "field 'mRvB'", RelativeLayout.class);
    viewRvB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRvB();
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    SpecialExcelSmalFragment target = this.target;
    // A null target means unbind() already ran, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRadio01 = null;
    target.mRadio02 = null;
    target.mRadio03 = null;
    target.mRadio04 = null;
    target.mRvC = null;
    target.mRvB = null;
    target.mChart = null;

    // Removing the listeners stops the views from calling into the unbound fragment.
    viewRvC.setOnClickListener(null);
    viewRvC = null;
    viewRvB.setOnClickListener(null);
    viewRvB = null;
  }
}
