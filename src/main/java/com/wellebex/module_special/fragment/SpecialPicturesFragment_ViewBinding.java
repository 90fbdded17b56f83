/*
 * Binds the RecyclerView of SpecialPicturesFragment from the inflated layout and releases it on
 * unbind.
 */
package com.wellebex.module_special.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;

public class SpecialPicturesFragment_ViewBinding implements Unbinder {
  private SpecialPicturesFragment target;

  public SpecialPicturesFragment_ViewBinding(SpecialPicturesFragment target, View source) {
    this.target = target;

    // Throws if rcPictrues is missing from the layout or is not a RecyclerView.
    target.mRcPictrues = Utils.findRequiredViewAsType(source, R.id.rcPictrues, "field 'mRcPictrues'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialPicturesFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcPictrues = null;
  }
}
