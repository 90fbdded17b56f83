/*
 * Connects OpenCardActivity's views and clicks. The two-argument constructor finds each view by id
 * under the given root, stores it in the activity's field, and attaches click listeners that call
 * onImgBack or onWidgetClick. unbind undoes all of this. The one-argument constructor uses the
 * activity window's decor view as the root. Each binding can be unbound only once, because a
 * second unbind throws.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class OpenCardActivity_ViewBinding implements Unbinder {
  private OpenCardActivity target;

  /**
   * These references are kept so unbind can remove the listeners. Four of the click targets have
   * no field in the activity.
   */
  private View imgBackView;

  private View tvBindView;

  private View tvPlaceView;

  private View ivPalceArrowView;

  private View tvBanknameView;

  private View ivBankArrowView;

  @UiThread
  public OpenCardActivity_ViewBinding(OpenCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCardActivity_ViewBinding(final OpenCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so the layout must contain
    // every id used in this constructor.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread turns it back on. This
    // stops a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    target.tv_cardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tv_cardnumber'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_usercardnumber = Utils.findRequiredViewAsType(source, R.id.et_usercardnumber, "field 'et_usercardnumber'", EditText.class);
    // tv_bind gets both a field and a listener. Its clicks reach onWidgetClick, which tells views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onWidgetClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // tv_place, iv_palce_arrow, tv_bankname and iv_bank_arrow get listeners only, but they must
    // still exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_place, "method 'onWidgetClick'");
    tvPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_palce_arrow, "method 'onWidgetClick'");
    ivPalceArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankname, "method 'onWidgetClick'");
    tvBanknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_arrow, "method 'onWidgetClick'");
    ivBankArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCardActivity target = this.target;
    // target is cleared before anything else, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references. Any later use of them in the
    // activity throws a NullPointerException.
    target.statusBarView = null;
    target.img_back = null;
    target.tv_cardnumber = null;
    target.et_username = null;
    target.et_usercardnumber = null;
    target.tv_bind = null;

    // Each listener is removed before its view reference is dropped, so a click after unbind can
    // no longer reach the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    ivPalceArrowView.setOnClickListener(null);
    ivPalceArrowView = null;
    tvBanknameView.setOnClickListener(null);
    tvBanknameView = null;
    ivBankArrowView.setOnClickListener(null);
    ivBankArrowView = null;
  }
}
