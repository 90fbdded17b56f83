/*
 * Binds the fragment's rv field to the RecyclerView with id rv_view found under the given view,
 * and nulls it on unbind. unbind works once only, because the second call finds target null and
 * throws IllegalStateException.
 */
package com.wellebex.module_home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;

public class BusinessDetailFragment_ViewBinding implements Unbinder {
  private BusinessDetailFragment target;

  @UiThread
  public BusinessDetailFragment_ViewBinding(BusinessDetailFragment target, View source) {
    this.target = target;

    // Throws if rv_view is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
