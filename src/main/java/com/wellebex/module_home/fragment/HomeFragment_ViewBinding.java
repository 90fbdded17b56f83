/*
 * Wires a HomeFragment to its layout: the constructor finds each required view in the source view,
 * stores typed references in the fragment's fields and attaches click listeners that call the
 * fragment's handler methods. Views that only carry a handler are kept in this object's own fields
 * so that unbind can detach their listeners. unbind is meant to be called once, after
 * construction; it clears the fragment's fields and all listeners so the fragment no longer holds
 * the layout.
 */
package com.wellebex.module_home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Views that got click listeners, held so unbind can remove each listener; the message, quick2,
   * quick3 and hot-right views have no field on the fragment, so these are their only references.
   */
  private View tvQuick1View;
  private View llSearchView;
  private View tvQuick4View;
  private View ivH5View;
  private View ivMessageView;
  private View tvQuick2View;
  private View tvQuick3View;
  private View tvHotRightView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the description string when the id is absent
    // from the layout, so a missing view fails here instead of as a later null.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quick1, "field 'mTvQuick1' and method 'onTvQuick1'");
    target.mTvQuick1 = Utils.castView(view, R.id.tv_quick1, "field 'mTvQuick1'", TextView.class);
    tvQuick1View = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs its next queued task, so a rapid double tap runs a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQuick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mllSearch' and method 'onllSearch'");
    target.mllSearch = Utils.castView(view, R.id.ll_search, "field 'mllSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllSearch();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerNew = Utils.findRequiredViewAsType(source, R.id.banner_new, "field 'bannerNew'", Banner.class);
    target.bannerAgree = Utils.findRequiredViewAsType(source, R.id.banner_agree, "field 'bannerAgree'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_quick4, "field 'mTvQuick4' and method 'onTvQuick4'");
    target.mTvQuick4 = Utils.castView(view, R.id.tv_quick4, "field 'mTvQuick4'", TextView.class);
    tvQuick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQuick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_h5, "field 'iv_h5' and method 'onH5'");
    target.iv_h5 = Utils.castView(view, R.id.iv_h5, "field 'iv_h5'", ImageView.class);
    ivH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onH5();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'goMessage'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick2, "method 'onTvQuick2'");
    tvQuick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQuick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick3, "method 'onTvQuick3'");
    tvQuick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQuick3();
      }
    });
    // The hot-right view calls the same onTvQuick4 handler as tv_quick4, so tapping either one
    // leads to the same action.
    view = Utils.findRequiredView(source, R.id.tv_hot_right, "method 'onTvQuick4'");
    tvHotRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQuick4();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field first means a second unbind throws instead of
    // touching the views again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.mTvQuick1 = null;
    target.mllSearch = null;
    target.banner = null;
    target.bannerNew = null;
    target.bannerAgree = null;
    target.mTvQuick4 = null;
    target.iv_h5 = null;
    target.rv = null;

    // Removing the anonymous listeners, which capture target, keeps these views from holding the
    // fragment reachable.
    tvQuick1View.setOnClickListener(null);
    tvQuick1View = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvQuick4View.setOnClickListener(null);
    tvQuick4View = null;
    ivH5View.setOnClickListener(null);
    ivH5View = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvQuick2View.setOnClickListener(null);
    tvQuick2View = null;
    tvQuick3View.setOnClickListener(null);
    tvQuick3View = null;
    tvHotRightView.setOnClickListener(null);
    tvHotRightView = null;
  }
}
