/*
 * Connects AgreementIndexActivity to its layout. The constructor finds the status bar view, the
 * refresh layout and the list, and wires debounced taps on back and search to the activity's
 * `back` and `search` methods. `unbind` nulls those fields and detaches both listeners, and it
 * throws if called a second time.
 */
package com.wellebex.module_home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgreementIndexActivity_ViewBinding implements Unbinder {
  private AgreementIndexActivity target;

  /**
   * Kept only so `unbind` can detach the listeners; the activity has no fields for the back and
   * search views.
   */
  private View viewBack;

  private View viewSearch;

  public AgreementIndexActivity_ViewBinding(AgreementIndexActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementIndexActivity_ViewBinding(final AgreementIndexActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementIndexActivity target = this.target;
    // A second `unbind` fails here because `target` was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.refreshLayout = null;
    target.rv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
