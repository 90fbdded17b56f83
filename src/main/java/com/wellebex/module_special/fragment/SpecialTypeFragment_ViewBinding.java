/*
 * Finds the two view fields in the inflated layout and sets them on the fragment, then sets them
 * to null on unbind. Unbind works only once; a second call throws IllegalStateException.
 */
package com.wellebex.module_special.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialTypeFragment_ViewBinding implements Unbinder {
  private SpecialTypeFragment target;

  public SpecialTypeFragment_ViewBinding(SpecialTypeFragment target, View source) {
    this.target = target;

    // Fails with an exception that names the field if the view is missing or has the wrong type.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rcContent, "field 'mRvContent'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mRvContent = null;
    target.mSmartRefreshLayout = null;
  }
}
