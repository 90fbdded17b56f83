/*
 * Binds a BankCardBindAgreenActivity to the same bank-card layout ids, fields and click handlers
 * used by BankCardBindActivity_ViewBinding, under ButterKnife's Unbinder contract. Construction
 * resolves every required view from a source view, assigns typed fields on the activity, and
 * installs debouncing click listeners that forward to the activity's methods. The seven clickable
 * views are remembered privately so unbind() can detach their listeners. unbind() may run once; it
 * clears the activity's fields and listeners, and any further call throws.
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

public class BankCardBindAgreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private BankCardBindAgreenActivity target;

  /**
   * Kept only for unbind(), which must reach each clickable view to clear its listener even where
   * the activity has no field for that view.
   */
  private View imgBackView;

  private View tvPlaceView;

  private View tvBanknameView;

  private View ivBankArrowView;

  private View tvBindView;

  private View btnSendView;

  private View ivPalceArrowView;

  /**
   * Looks up views from the window's decor view, covering the full window hierarchy.
   */
  public BankCardBindAgreenActivity_ViewBinding(BankCardBindAgreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws at once, so
   * the layout and these ids must change together.
   */
  public BankCardBindAgreenActivity_ViewBinding(final BankCardBindAgreenActivity target,
      View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener calls doClick instead of onClick, filtering rapid repeat clicks
    // before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgBack();
      }
    });
    target.tv_cardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tv_cardnumber'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tv_place' and method 'onWidgetClick'");
    target.tv_place = Utils.castView(view, R.id.tv_place, "field 'tv_place'", TextView.class);
    tvPlaceView = view;
    // The place field, bank-name field, bank arrow, bind text and place arrow all forward to
    // onWidgetClick with the clicked view, so that handler receives its click source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname' and method 'onWidgetClick'");
    target.tv_bankname = Utils.castView(view, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    tvBanknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_arrow, "field 'iv_bank_arrow' and method 'onWidgetClick'");
    target.iv_bank_arrow = Utils.castView(view, R.id.iv_bank_arrow, "field 'iv_bank_arrow'", ImageView.class);
    ivBankArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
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
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // The send button goes to OnBtnSend, which takes no view argument, rather than to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'OnBtnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBtnSend();
      }
    });
    // The spinner and the two LinearLayouts are bound without listeners, so unbind() only nulls
    // their fields.
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", AppCompatSpinner.class);
    target.mFm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'mFm'", LinearLayout.class);
    target.mFmc = Utils.findRequiredViewAsType(source, R.id.fmc, "field 'mFmc'", LinearLayout.class);
    target.et_mobile_code = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'et_mobile_code'", EditText.class);
    // No activity field is assigned for this view; only its click is wired, and ivPalceArrowView
    // keeps the reference that unbind() needs.
    view = Utils.findRequiredView(source, R.id.iv_palce_arrow, "method 'onWidgetClick'");
    ivPalceArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling this.target first makes a second unbind() throw "Bindings
    // already cleared." rather than repeat the cleanup.
    BankCardBindAgreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Seventeen activity fields are cleared so the activity holds no view references after
    // unbinding.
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

    // Each listener captures the activity; setting it to null before dropping the view reference
    // ends that hold from the view tree.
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
    ivPalceArrowView.setOnClickListener(null);
    ivPalceArrowView = null;
  }
}
