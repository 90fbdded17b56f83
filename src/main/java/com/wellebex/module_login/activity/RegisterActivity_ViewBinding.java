/*
 * Connects a RegisterActivity to the views of its layout. The constructor looks up each view by id
 * under a root view and stores 22 of them in the activity's fields. It also attaches a debouncing
 * click listener to 11 of them, and each listener forwards the click to the activity's single
 * onWidgetClick handler. The clickable views are also kept in this object's own fields so that
 * unbind can later detach their listeners. unbind clears the activity's fields and those listeners
 * and may run only once; a second call throws.
 */
package com.wellebex.module_login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_login.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * Each of the View fields below holds a view that received a click listener, so unbind can
   * remove that listener without looking the view up again.
   */
  private View cbView;

  private View btnSubmitView;

  private View etTypeView;

  private View ivBankView;

  private View ivCardBackView;

  private View ivCardUpView;

  private View btnSendView;

  private View tvAgreement1View;

  private View tvAgreement2View;

  private View tvAgreement3View;

  /**
   * The back image has no matching field on the activity, so this is the only reference the
   * binding keeps to it.
   */
  private View imgBackView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity; otherwise the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order below. If an id is missing or a view has an unexpected class, the
   * library throws, and the fields bound before that point stay set on the activity.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View, with no cast and no click handling.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // The description string only feeds the exception message when the id is not found or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onWidgetClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
    // target is final so the anonymous listener can capture it. Every click, whichever view it
    // comes from, goes to onWidgetClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onWidgetClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // Input fields that need no click handling are looked up and cast in one call and are not
    // tracked for unbinding.
    target.etCp = Utils.findRequiredViewAsType(source, R.id.etCp, "field 'etCp'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", EditText.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.etPayPwd, "field 'etPayPwd'", EditText.class);
    target.etPayPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPayPwdAgain, "field 'etPayPwdAgain'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.etBankCard, "field 'etBankCard'", EditText.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.etID, "field 'etID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etType, "field 'etType' and method 'onWidgetClick'");
    // Cast to TextView, not EditText, so code using target.etType sees only TextView methods. It
    // also forwards its clicks like the buttons do.
    target.etType = Utils.castView(view, R.id.etType, "field 'etType'", TextView.class);
    etTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    target.etZyf = Utils.findRequiredViewAsType(source, R.id.etZyf, "field 'etZyf'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBank, "field 'ivBank' and method 'onWidgetClick'");
    target.ivBank = Utils.castView(view, R.id.ivBank, "field 'ivBank'", ImageView.class);
    ivBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardBack, "field 'ivCardBack' and method 'onWidgetClick'");
    target.ivCardBack = Utils.castView(view, R.id.ivCardBack, "field 'ivCardBack'", ImageView.class);
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardUp, "field 'ivCardUp' and method 'onWidgetClick'");
    target.ivCardUp = Utils.castView(view, R.id.ivCardUp, "field 'ivCardUp'", ImageView.class);
    ivCardUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onWidgetClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement1, "field 'tvAgreement1' and method 'onWidgetClick'");
    target.tvAgreement1 = Utils.castView(view, R.id.tvAgreement1, "field 'tvAgreement1'", TextView.class);
    tvAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement2, "field 'tvAgreement2' and method 'onWidgetClick'");
    target.tvAgreement2 = Utils.castView(view, R.id.tvAgreement2, "field 'tvAgreement2'", TextView.class);
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement3, "field 'tvAgreement3' and method 'onWidgetClick'");
    target.tvAgreement3 = Utils.castView(view, R.id.tvAgreement3, "field 'tvAgreement3'", TextView.class);
    tvAgreement3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // Only a click binding: the view is found but never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared at once, so any later call hits the null check and
    // throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity referencing its views after unbinding; reading any
    // of them afterwards gives null.
    target.statusBarView = null;
    target.cb = null;
    target.btnSubmit = null;
    target.etCp = null;
    target.etName = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.etPayPwd = null;
    target.etPayPwdAgain = null;
    target.etBankCard = null;
    target.etID = null;
    target.etType = null;
    target.etPhone = null;
    target.etYzm = null;
    target.etZyf = null;
    target.ivBank = null;
    target.ivCardBack = null;
    target.ivCardUp = null;
    target.btnSend = null;
    target.tvAgreement1 = null;
    target.tvAgreement2 = null;
    target.tvAgreement3 = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which still
    // captures the activity.
    cbView.setOnClickListener(null);
    cbView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    etTypeView.setOnClickListener(null);
    etTypeView = null;
    ivBankView.setOnClickListener(null);
    ivBankView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
    ivCardUpView.setOnClickListener(null);
    ivCardUpView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvAgreement1View.setOnClickListener(null);
    tvAgreement1View = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
    tvAgreement3View.setOnClickListener(null);
    tvAgreement3View = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
