/*
 * Binds BankCardPersionActivity's fields to views found by id using ButterKnife helpers, and
 * routes clicks from several views to the activity's handlers. Place, bank name, bank arrow, bind
 * and place-arrow clicks all go to onWidgetClick with the clicked view, so one handler must tell
 * them apart. The send button goes to OnBtnSend and the back image to onImgBack. Every view with a
 * click listener is also kept in a private field. unbind nulls the activity's fields, removes
 * those listeners, and throws if called again.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class BankCardPersionActivity_ViewBinding implements Unbinder {
  private BankCardPersionActivity target;

  /**
   * Each private View field below holds a clickable view so unbind can remove its listener.
   * Without them the listeners would keep the activity reachable through the views.
   */
  private View imgBackView;

  private View tvPlaceView;

  private View tvBanknameView;

  private View ivBankArrowView;

  private View tvBindView;

  private View btnSendView;

  private View ivPalceArrowView;

  public BankCardPersionActivity_ViewBinding(BankCardPersionActivity target) {
    // Defaults the search root to the activity window's decor view, which exists only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardPersionActivity_ViewBinding(final BankCardPersionActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here uses a required-view helper, so any id missing from the layout makes
    // binding throw immediately instead of leaving a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    target.tv_cardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tv_cardnumber'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    // tv_place is both a field and a click source. Its listener passes the clicked view p0 so
    // onWidgetClick can branch on which widget fired.
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tv_place' and method 'onWidgetClick'");
    target.tv_place = Utils.castView(view, R.id.tv_place, "field 'tv_place'", TextView.class);
    tvPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname' and method 'onWidgetClick'");
    target.tv_bankname = Utils.castView(view, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    tvBanknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // The arrow image shares onWidgetClick with tv_bankname, so tapping either can lead to the
    // same handling.
    view = Utils.findRequiredView(source, R.id.iv_bank_arrow, "field 'iv_bank_arrow' and method 'onWidgetClick'");
    target.iv_bank_arrow = Utils.castView(view, R.id.iv_bank_arrow, "field 'iv_bank_arrow'", ImageView.class);
    ivBankArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.tv_usertype = Utils.findRequiredViewAsType(source, R.id.tv_usertype, "field 'tv_usertype'", TextView.class);
    target.et_banknumber = Utils.findRequiredViewAsType(source, R.id.et_banknumber, "field 'et_banknumber'", EditText.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.et_usercardnumber = Utils.findRequiredViewAsType(source, R.id.et_usercardnumber, "field 'et_usercardnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onWidgetClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // The send button calls OnBtnSend without the view, unlike the widgets that share
    // onWidgetClick.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'OnBtnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnSend();
      }
    });
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", AppCompatSpinner.class);
    // mFm and mFmc are bound as LinearLayout, so the layout must declare those ids with that type
    // or the cast check throws.
    target.mFm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'mFm'", LinearLayout.class);
    target.mFmc = Utils.findRequiredViewAsType(source, R.id.fmc, "field 'mFmc'", LinearLayout.class);
    target.et_mobile_code = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'et_mobile_code'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // iv_palce_arrow is bound only for its click and has no activity field. The view is kept
    // solely in ivPalceArrowView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_palce_arrow, "method 'onWidgetClick'");
    ivPalceArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardPersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling fields makes a second unbind call fail fast with the
    // IllegalStateException above.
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
    target.tv_bind = null;
    target.btnSend = null;
    target.mSp = null;
    target.mFm = null;
    target.mFmc = null;
    target.et_mobile_code = null;
    target.tvTitle = null;

    // Listeners are removed view by view; after this, no retained view refers back to the activity
    // through a click handler.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    tvBanknameView.setOnClickListener(null);
    tvBanknameView = null;
    ivBankArrowView.setOnClickListener(null);
    ivBankArrowView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    // The place-arrow view is cleaned up here even though the activity has no field for it to
    // null.
    ivPalceArrowView.setOnClickListener(null);
    ivPalceArrowView = null;
  }
}
