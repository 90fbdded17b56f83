/*
 * Connects SpecialDetialChargeFragment to its inflated layout: the constructor fills the list and
 * refresh-layout fields from the source view, and unbind clears them again, so unbind may run only
 * once after binding.
 */
package com.wellebex.module_special.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialDetialChargeFragment_ViewBinding implements Unbinder {
  private SpecialDetialChargeFragment target;

  @UiThread
  public SpecialDetialChargeFragment_ViewBinding(SpecialDetialChargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
    // layout mismatch fails at bind time.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rcContent, "field 'mRvContent'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDetialChargeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSmartRefreshLayout = null;
  }
}
