/*
 * Binds and releases the two view fields of SpecialDetialBritishFragment. The constructor finds
 * rcContent and smartRefreshLayout in source and throws if either is absent or of another type.
 * unbind clears both fields, after which the fragment's callbacks see null, and a second unbind
 * throws IllegalStateException.
 */
package com.wellebex.module_special.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialDetialBritishFragment_ViewBinding implements Unbinder {
  private SpecialDetialBritishFragment target;

  public SpecialDetialBritishFragment_ViewBinding(SpecialDetialBritishFragment target,
      View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rcContent, "field 'mRvContent'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialDetialBritishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.mRvContent = null;
    target.mSmartRefreshLayout = null;
  }
}
