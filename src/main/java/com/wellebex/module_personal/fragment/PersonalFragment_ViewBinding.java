/*
 * Binds the views of a layout to a PersonalFragment and routes their clicks back to it. The
 * constructor finds each required view by id under source, stores typed references in the
 * fragment's fields, and attaches debounced click listeners that call the fragment's
 * onWidgetClick(View) or goMessage(). Each clickable view is also kept in a private field so that
 * unbind() can detach its listener. Build the object once and call unbind() at most once: the
 * first call clears target, so a second call throws IllegalStateException.
 */
package com.wellebex.module_personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind() runs; null afterwards marks the bindings as cleared.
   */
  private PersonalFragment target;

  /**
   * Each view* field keeps a view that received a click listener, so unbind() can remove it. The
   * tvNum*, tvName and tvCardNo views get no listener and so have no such field.
   */
  private View viewBtnBank;

  private View viewCbLook;

  private View viewBtnDeposit;

  private View viewBtnRecharge;

  private View viewIvMessage;

  private View viewIvAvatar;

  private View viewLlDetails;

  private View viewIvSetting;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTv4;

  private View viewTv5;

  private View viewTv6;

  private View viewTv7;

  private View viewTv8;

  private View viewTv9;

  private View viewTv10;

  private View viewTv11;

  private View viewTv12;

  /**
   * source is the root that every id is searched under. findRequiredView throws instead of
   * returning null, and its description string names the field and method in the error. A layout
   * missing any of these ids therefore fails here, at bind time, rather than later at use.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBank, "field 'btnBank' and method 'onWidgetClick'");
    // castView checks that the found view really is a Button. Any other widget type under btnBank
    // fails with an exception that names the field.
    target.btnBank = Utils.castView(view, R.id.btnBank, "field 'btnBank'", Button.class);
    viewBtnBank = view;
    // The clicked view is passed on, so the one shared onWidgetClick handler receives the view
    // that fired. DebouncingOnClickListener drops further clicks until it re-enables itself after
    // the current one has been posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbLook, "field 'cbLook' and method 'onWidgetClick'");
    // cbLook is cast to CheckBox but gets a click listener, not a checked-change listener.
    // onWidgetClick therefore runs on each tap, whatever the checked state becomes.
    target.cbLook = Utils.castView(view, R.id.cbLook, "field 'cbLook'", CheckBox.class);
    viewCbLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeposit, "field 'btnDeposit' and method 'onWidgetClick'");
    target.btnDeposit = Utils.castView(view, R.id.btnDeposit, "field 'btnDeposit'", Button.class);
    viewBtnDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onWidgetClick'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    // These text views are only assigned to fragment fields. They get no listener and no view*
    // field, so unbind() only nulls them on the fragment.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tvNum5, "field 'tvNum5'", TextView.class);
    target.tvNum6 = Utils.findRequiredViewAsType(source, R.id.tvNum6, "field 'tvNum6'", TextView.class);
    target.tvNum7 = Utils.findRequiredViewAsType(source, R.id.tvNum7, "field 'tvNum7'", TextView.class);
    target.tvNum8 = Utils.findRequiredViewAsType(source, R.id.tvNum8, "field 'tvNum8'", TextView.class);
    target.tvNum9 = Utils.findRequiredViewAsType(source, R.id.tvNum9, "field 'tvNum9'", TextView.class);
    target.tvNum10 = Utils.findRequiredViewAsType(source, R.id.tvNum10, "field 'tvNum10'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    // iv_message is bound only for its click method, and no fragment field receives it. goMessage
    // takes no argument, so the clicked view is not forwarded.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'goMessage'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goMessage();
      }
    });
    // From here on the views have no fragment field. Only the listener and the stored view*
    // reference tie them to this binding.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "method 'onWidgetClick'");
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDetails, "method 'onWidgetClick'");
    viewLlDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onWidgetClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    // tv1 through tv12 all route to the same onWidgetClick handler, which receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onWidgetClick'");
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onWidgetClick'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onWidgetClick'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onWidgetClick'");
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onWidgetClick'");
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "method 'onWidgetClick'");
    viewTv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "method 'onWidgetClick'");
    viewTv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "method 'onWidgetClick'");
    viewTv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "method 'onWidgetClick'");
    viewTv9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv10, "method 'onWidgetClick'");
    viewTv10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv11, "method 'onWidgetClick'");
    viewTv11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv12, "method 'onWidgetClick'");
    viewTv12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before the check. That lets this.target be cleared at once
    // while the rest of the method still works through the local.
    PersonalFragment target = this.target;
    // A second unbind() finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding views of a layout it no
    // longer shows.
    target.btnBank = null;
    target.cbLook = null;
    target.btnDeposit = null;
    target.btnRecharge = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.tvNum6 = null;
    target.tvNum7 = null;
    target.tvNum8 = null;
    target.tvNum9 = null;
    target.tvNum10 = null;
    target.tvName = null;
    target.tvCardNo = null;

    // Clearing each listener matters because every anonymous listener captures target. Without
    // this, the views would keep a reference to the fragment and could still call into it. The
    // field is nulled after the listener, because setOnClickListener needs the view.
    viewBtnBank.setOnClickListener(null);
    viewBtnBank = null;
    viewCbLook.setOnClickListener(null);
    viewCbLook = null;
    viewBtnDeposit.setOnClickListener(null);
    viewBtnDeposit = null;
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewLlDetails.setOnClickListener(null);
    viewLlDetails = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewTv6.setOnClickListener(null);
    viewTv6 = null;
    viewTv7.setOnClickListener(null);
    viewTv7 = null;
    viewTv8.setOnClickListener(null);
    viewTv8 = null;
    viewTv9.setOnClickListener(null);
    viewTv9 = null;
    viewTv10.setOnClickListener(null);
    viewTv10 = null;
    viewTv11.setOnClickListener(null);
    viewTv11 = null;
    // tv12 is cleared last, but the order of these pairs does not matter. Each view is
    // independent, and each one is detached before its field is set to null.
    viewTv12.setOnClickListener(null);
    viewTv12 = null;
  }
}
