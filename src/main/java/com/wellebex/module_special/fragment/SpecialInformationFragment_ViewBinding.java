/*
 * Binds the three text views of SpecialInformationFragment by id and clears them on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type, and a second unbind
 * throws IllegalStateException.
 */
package com.wellebex.module_special.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;

public class SpecialInformationFragment_ViewBinding implements Unbinder {
  private SpecialInformationFragment target;

  public SpecialInformationFragment_ViewBinding(SpecialInformationFragment target, View source) {
    this.target = target;

    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'mTv01'", TextView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'mTv02'", TextView.class);
    target.mTv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'mTv03'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the detached views can be collected while the fragment remains.
    target.mTv01 = null;
    target.mTv02 = null;
    target.mTv03 = null;
  }
}
