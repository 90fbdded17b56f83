/*
 * Connects the search screen's status-bar view and back button. The one-argument constructor uses
 * the window's decor view as the lookup root, and the two-argument one finds the views and sends
 * back-button clicks to back(). unbind clears the field and listener, and throws if it was already
 * called.
 */
package com.wellebex.module_home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so that unbind can detach the click listener it installed.
   */
  private View view2ddd;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2ddd = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;

    view2ddd.setOnClickListener(null);
    view2ddd = null;
  }
}
