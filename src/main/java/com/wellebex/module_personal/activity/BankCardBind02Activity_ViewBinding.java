/*
 * Connects BankCardBind02Activity to its layout. Sixteen views are looked up by id into the
 * activity's fields, seven views get debouncing click listeners that call back into the activity,
 * and unbind clears both the fields and the listeners. Every lookup is required, so a layout
 * lacking any of these ids fails at once with an IllegalStateException that names the field or
 * method. The views carrying listeners are also held here, because unbind needs them and img_back
 * and iv_palce_arrow have no activity field.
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

public class BankCardBind02Activity_ViewBinding implements Unbinder {
  private BankCardBind02Activity target;

  /**
   * One holder for each of the seven views that get a listener; each is set in the constructor and
   * nulled in unbind.
   */
  private View tvPlaceView;

  private View btnSendView;

  private View tvBindView;

  private View tvBanknameView;

  private View ivBankArrowView;

  private View imgBackView;

  private View ivPalceArrowView;

  public BankCardBind02Activity_ViewBinding(BankCardBind02Activity target) {
    // Binds against the window's decor view, the root that holds everything the activity's layout
    // added.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardBind02Activity_ViewBinding(final BankCardBind02Activity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.tv_cardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tv_cardnumber'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    // Looked up once as a plain View, then cast to TextView for the field, so the same object gets
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname' and method 'onWidgetClick'");
    target.tv_bankname = Utils.castView(view, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    tvBanknameView = view;
    // Five views share onWidgetClick, which receives the clicked view and so can tell them apart
    // by id. A second tap on any debounced view is ignored until the main thread has re-enabled
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.et_banknumber = Utils.findRequiredViewAsType(source, R.id.et_banknumber, "field 'et_banknumber'", EditText.class);
    target.et_usercardnumber = Utils.findRequiredViewAsType(source, R.id.et_usercardnumber, "field 'et_usercardnumber'", EditText.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.tv_usertype = Utils.findRequiredViewAsType(source, R.id.tv_usertype, "field 'tv_usertype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tv_place' and method 'onWidgetClick'");
    target.tv_place = Utils.castView(view, R.id.tv_place, "field 'tv_place'", TextView.class);
    tvPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.et_mobile_code = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'et_mobile_code'", EditText.class);
    // OnBtnSend takes no view, so none is passed.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'OnBtnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onWidgetClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // The field is mSp but the id is sp; field names and ids also differ for mFm/fm and mFmc/fmc.
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_arrow, "field 'iv_bank_arrow' and method 'onWidgetClick'");
    target.iv_bank_arrow = Utils.castView(view, R.id.iv_bank_arrow, "field 'iv_bank_arrow'", ImageView.class);
    ivBankArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.mFm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'mFm'", LinearLayout.class);
    target.mFmc = Utils.findRequiredViewAsType(source, R.id.fmc, "field 'mFmc'", LinearLayout.class);
    // img_back calls onImgBack rather than onWidgetClick. This view and iv_palce_arrow get no
    // activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onImgBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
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
  }

  @Override
  public void unbind() {
    BankCardBind02Activity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no views after unbinding.
    target.statusBarView = null;
    target.tv_cardnumber = null;
    target.et_username = null;
    target.tv_bankname = null;
    target.et_banknumber = null;
    target.et_usercardnumber = null;
    target.tv_cardtype = null;
    target.tv_usertype = null;
    target.tv_place = null;
    target.et_mobile_code = null;
    target.btnSend = null;
    target.tv_bind = null;
    target.mSp = null;
    target.iv_bank_arrow = null;
    target.mFm = null;
    target.mFmc = null;

    // Listeners are removed too, since each one holds target and would otherwise still reach the
    // activity from the views.
    tvBanknameView.setOnClickListener(null);
    tvBanknameView = null;
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    ivBankArrowView.setOnClickListener(null);
    ivBankArrowView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivPalceArrowView.setOnClickListener(null);
    ivPalceArrowView = null;
  }
}
