/*
 * Binds SpecialIntroduceFragment's scroll view and WebView from the inflated layout and clears
 * both on unbind, so the constructor must run before the fragment touches either field.
 */
package com.wellebex.module_special.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;

public class SpecialIntroduceFragment_ViewBinding implements Unbinder {
  private SpecialIntroduceFragment target;

  public SpecialIntroduceFragment_ViewBinding(SpecialIntroduceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", WebView.class);
  }

  @Override
  public void unbind() {
    SpecialIntroduceFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.image = null;
  }
}
