/*
 * Connects a SelectBankCardActivity to its layout. The constructor looks up each required view by
 * id and writes typed references into the activity's fields. It also attaches a debouncing click
 * listener to thirteen views, and every one of them forwards to the activity's onWidgetClick. The
 * binding keeps its own reference to each clicked view so that unbind can later detach the
 * listeners. Construction must happen after the layout is set, because every lookup is required
 * and throws when the id is missing. unbind works once and leaves the activity's bound fields
 * null.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.wellebex.module_personal.R;

public class SelectBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private SelectBankCardActivity target;

  /**
   * Clicked views are held here as well as on the activity, because img_back, the arrows and the
   * cancel/sure buttons have no activity field, and unbind needs each one to clear its listener.
   */
  private View tvBanknameView;

  private View tvProviceView;

  private View tvBankname2View;

  private View tvBindView;

  private View imgBackView;

  private View ivProviceArrowView;

  private View ivBank2ArrowView;

  private View tvBankCancelView;

  private View tvBankSureView;

  private View tvCityCancelView;

  private View tvCitySureView;

  private View tvBankbranchCancelView;

  private View tvBankbranchSureView;

  /**
   * Searches from the window's decor view, so this must run after the activity's content view is
   * set, or every required lookup fails.
   */
  public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched; the activity's fields are written
   * directly, so they cannot be private there.
   */
  public SelectBankCardActivity_ViewBinding(final SelectBankCardActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    View view;
    // The description string only appears in the exception message when the view is missing; this
    // view serves as both a field and a click source, so it is cast for the field and also kept in
    // tvBanknameView.
    view = Utils.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname' and method 'onWidgetClick'");
    target.tv_bankname = Utils.castView(view, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    tvBanknameView = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread, so a rapid double tap reaches onWidgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_provice, "field 'tv_provice' and method 'onWidgetClick'");
    target.tv_provice = Utils.castView(view, R.id.tv_provice, "field 'tv_provice'", TextView.class);
    tvProviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // et_key, the wheel views and the containers are bound as typed fields only and get no click
    // listener here; findRequiredViewAsType finds and casts in one step, throwing if the view has
    // another type.
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bankname2, "field 'tv_bankname2' and method 'onWidgetClick'");
    target.tv_bankname2 = Utils.castView(view, R.id.tv_bankname2, "field 'tv_bankname2'", TextView.class);
    tvBankname2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onWidgetClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    target.fl_wheel_bank = Utils.findRequiredViewAsType(source, R.id.fl_wheel_bank, "field 'fl_wheel_bank'", FrameLayout.class);
    target.cl_city = Utils.findRequiredViewAsType(source, R.id.cl_city, "field 'cl_city'", ConstraintLayout.class);
    target.fl_wheel_bankbranch = Utils.findRequiredViewAsType(source, R.id.fl_wheel_bankbranch, "field 'fl_wheel_bankbranch'", FrameLayout.class);
    target.wheelviewPro = Utils.findRequiredViewAsType(source, R.id.wheelviewPro, "field 'wheelviewPro'", WheelView.class);
    target.wheelviewCity = Utils.findRequiredViewAsType(source, R.id.wheelviewCity, "field 'wheelviewCity'", WheelView.class);
    target.wheelviewArea = Utils.findRequiredViewAsType(source, R.id.wheelviewArea, "field 'wheelviewArea'", WheelView.class);
    target.wheelviewBranch = Utils.findRequiredViewAsType(source, R.id.wheelviewBranch, "field 'wheelviewBranch'", WheelView.class);
    // From here on, views are bound only for clicks, so the binding's field is the only handle
    // unbind has on each of them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_provice_arrow, "method 'onWidgetClick'");
    ivProviceArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank2_arrow, "method 'onWidgetClick'");
    ivBank2ArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_cancel, "method 'onWidgetClick'");
    tvBankCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_sure, "method 'onWidgetClick'");
    tvBankSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_cancel, "method 'onWidgetClick'");
    tvCityCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_sure, "method 'onWidgetClick'");
    tvCitySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankbranch_cancel, "method 'onWidgetClick'");
    tvBankbranchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankbranch_sure, "method 'onWidgetClick'");
    tvBankbranchSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a repeated call throws instead of
    // clearing twice.
    SelectBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree after unbinding.
    target.statusBarView = null;
    target.tv_bankname = null;
    target.tv_provice = null;
    target.et_key = null;
    target.tv_bankname2 = null;
    target.tv_bind = null;
    target.wheelview = null;
    target.fl_wheel_bank = null;
    target.cl_city = null;
    target.fl_wheel_bankbranch = null;
    target.wheelviewPro = null;
    target.wheelviewCity = null;
    target.wheelviewArea = null;
    target.wheelviewBranch = null;

    // Each listener captures the activity through target, so it is removed before the binding
    // drops its reference to the view.
    tvBanknameView.setOnClickListener(null);
    tvBanknameView = null;
    tvProviceView.setOnClickListener(null);
    tvProviceView = null;
    tvBankname2View.setOnClickListener(null);
    tvBankname2View = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivProviceArrowView.setOnClickListener(null);
    ivProviceArrowView = null;
    ivBank2ArrowView.setOnClickListener(null);
    ivBank2ArrowView = null;
    tvBankCancelView.setOnClickListener(null);
    tvBankCancelView = null;
    tvBankSureView.setOnClickListener(null);
    tvBankSureView = null;
    tvCityCancelView.setOnClickListener(null);
    tvCityCancelView = null;
    tvCitySureView.setOnClickListener(null);
    tvCitySureView = null;
    tvBankbranchCancelView.setOnClickListener(null);
    tvBankbranchCancelView = null;
    tvBankbranchSureView.setOnClickListener(null);
    tvBankbranchSureView = null;
  }
}
