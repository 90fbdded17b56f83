/*
 * Binds BankCardComapyActivity's annotated fields to views found in a root view by id using
 * ButterKnife helpers. It also routes clicks on the back image to onImgBack. The constructor does
 * all lookups at once, and unbind reverses them by nulling each field and detaching the listener.
 * unbind may run only once per binding instance.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class BankCardComapyActivity_ViewBinding implements Unbinder {
  private BankCardComapyActivity target;

  private View imgBackView;

  public BankCardComapyActivity_ViewBinding(BankCardComapyActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardComapyActivity_ViewBinding(final BankCardComapyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later as a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // The same view object fills the img_back field and receives the click listener. It is also
    // kept in imgBackView so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so onImgBack is not called twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    target.tv_cardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tv_cardnumber'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    target.iv_bank_arrow = Utils.findRequiredViewAsType(source, R.id.iv_bank_arrow, "field 'iv_bank_arrow'", ImageView.class);
    target.tv_usertype = Utils.findRequiredViewAsType(source, R.id.tv_usertype, "field 'tv_usertype'", TextView.class);
    target.et_banknumber = Utils.findRequiredViewAsType(source, R.id.et_banknumber, "field 'et_banknumber'", EditText.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.et_usercardnumber = Utils.findRequiredViewAsType(source, R.id.et_usercardnumber, "field 'et_usercardnumber'", EditText.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    BankCardComapyActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.img_back = null;
    target.tv_cardnumber = null;
    target.et_username = null;
    target.tv_place = null;
    target.tv_bankname = null;
    target.iv_bank_arrow = null;
    target.tv_usertype = null;
    target.et_banknumber = null;
    target.tv_cardtype = null;
    target.et_usercardnumber = null;
    target.mSp = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
