/*
 * Connects ManagerBankActivity's fields to views found under a source view and routes clicks on
 * four of them to activity methods. Eight views are stored on the activity. img_back, btnAdd,
 * btnAgreen and btnPersion also get debounced listeners that call onImgBack, onBtnAdd, onBtnAgreen
 * and onBtnPersion. relCompay, linPersion, steps and textPersion are only looked up and
 * type-checked. unbind nulls all eight fields, detaches the four listeners and throws if it is
 * called twice.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.wellebex.module_personal.utils.StepsView;

public class ManagerBankActivity_ViewBinding implements Unbinder {
  private ManagerBankActivity target;

  private View imgBackClickTarget;

  private View btnAddClickTarget;

  private View btnAgreenClickTarget;

  private View btnPersionClickTarget;

  /**
   * Binds against the whole window decor view, so the activity's content view must be set before
   * this runs.
   */
  public ManagerBankActivity_ViewBinding(ManagerBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerBankActivity_ViewBinding(final ManagerBankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    // findRequiredViewAsType finds and casts in one step, and throws if the view is missing or is
    // not a RelativeLayout. No listener is set on this view.
    target.mRelCompay = Utils.findRequiredViewAsType(source, R.id.relCompay, "field 'mRelCompay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onBtnAdd'");
    // castView checks that the found view is a CardView, so the layout element with this id must
    // be one.
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", CardView.class);
    btnAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAdd();
      }
    });
    target.mLinPersion = Utils.findRequiredViewAsType(source, R.id.linPersion, "field 'mLinPersion'", LinearLayout.class);
    // mStepsView is typed as the module's own StepsView, so the layout must use that class for
    // R.id.steps.
    target.mStepsView = Utils.findRequiredViewAsType(source, R.id.steps, "field 'mStepsView'", StepsView.class);
    target.textPersion = Utils.findRequiredViewAsType(source, R.id.textPersion, "field 'textPersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAgreen, "field 'btnAgreen' and method 'onBtnAgreen'");
    target.btnAgreen = Utils.castView(view, R.id.btnAgreen, "field 'btnAgreen'", CardView.class);
    btnAgreenClickTarget = view;
    // Debounced like the other listeners, so a fast double tap calls onBtnAgreen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAgreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPersion, "field 'btnPersion' and method 'onBtnPersion'");
    target.btnPersion = Utils.castView(view, R.id.btnPersion, "field 'btnPersion'", CardView.class);
    btnPersionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPersion();
      }
    });
  }

  @Override
  public void unbind() {
    ManagerBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes any later unbind call fail the check above.
    this.target = null;

    target.imgBack = null;
    target.mRelCompay = null;
    target.btnAdd = null;
    target.mLinPersion = null;
    target.mStepsView = null;
    target.textPersion = null;
    target.btnAgreen = null;
    target.btnPersion = null;

    // Only the four clickable views carry listeners, while the other four views only needed their
    // fields cleared above.
    imgBackClickTarget.setOnClickListener(null);
    imgBackClickTarget = null;
    btnAddClickTarget.setOnClickListener(null);
    btnAddClickTarget = null;
    btnAgreenClickTarget.setOnClickListener(null);
    btnAgreenClickTarget = null;
    btnPersionClickTarget.setOnClickListener(null);
    btnPersionClickTarget = null;
  }
}
