/*
 * Binds the three TextViews of SpecialStorageFragment from the inflated layout and nulls them on
 * unbind, so the fragment must not use them after unbind.
 */
package com.wellebex.module_special.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;

public class SpecialStorageFragment_ViewBinding implements Unbinder {
  private SpecialStorageFragment target;

  public SpecialStorageFragment_ViewBinding(SpecialStorageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, naming the field in
    // the message.
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'mTv01'", TextView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'mTv02'", TextView.class);
    target.mTv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'mTv03'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialStorageFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv01 = null;
    target.mTv02 = null;
    target.mTv03 = null;
  }
}
