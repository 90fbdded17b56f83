/*
 * Looks up every view field BusinessDetailActivity binds and fails fast if the layout lacks one.
 * It also sends clicks on iv_back to back(). unbind clears all these references so the activity is
 * no longer held.
 */
package com.wellebex.module_home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.wellebex.module_home.R;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  private BusinessDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backView;

  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Binds against the decor view, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // Uses plain findRequiredView because the field is typed View and needs no cast.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.tabLayoutLine = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayoutLine'", TabLayoutNoScroll.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_companty_name = Utils.findRequiredViewAsType(source, R.id.tv_companty_name, "field 'tv_companty_name'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // iv_back has no field; only its click method is bound, so the view is kept in backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // Debounced so rapid repeat taps do not call back() more than once in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise act on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.viewPager2 = null;
    target.tabLayoutLine = null;
    target.iv_pic = null;
    target.iv_logo = null;
    target.tv_companty_name = null;
    target.tv_call = null;
    target.tv_des = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
