/*
 * Binds the fragment's two view fields from the inflated layout and releases them. The constructor
 * looks up rcContent and smartRefreshLayout in source and throws, quoting the field description,
 * if either is missing or of the wrong type. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.wellebex.module_special.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialBritishFragment_ViewBinding implements Unbinder {
  private SpecialBritishFragment target;

  public SpecialBritishFragment_ViewBinding(SpecialBritishFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rcContent, "field 'mRvContent'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialBritishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any repeated unbind fails the check
    // above instead of touching the fragment again.
    this.target = null;

    target.mRvContent = null;
    target.mSmartRefreshLayout = null;
  }
}
