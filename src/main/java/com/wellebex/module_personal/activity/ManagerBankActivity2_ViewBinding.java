/*
 * Connects ManagerBankActivity2 to its layout. The constructor finds five required views under a
 * source view and stores three of them in the activity's fields. It gives all five a debounced
 * click listener that calls the matching activity method. The one-argument constructor uses the
 * window's decor view as the source, so the activity's content view must already be set. unbind
 * reverses this work and can succeed once; a second call throws IllegalStateException.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class ManagerBankActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private ManagerBankActivity2 target;

  /**
   * Each ...ClickTarget field keeps a clicked view so unbind can remove its listener later.
   */
  private View imgBackClickTarget;

  private View openCardClickTarget;

  private View bindPhoneClickTarget;

  /**
   * The tv_bind_jiesuan and tv_bind_yinlian views are held only here, because the activity has no
   * field for them.
   */
  private View bindJiesuanClickTarget;

  private View bindYinlianClickTarget;

  public ManagerBankActivity2_ViewBinding(ManagerBankActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerBankActivity2_ViewBinding(final ManagerBankActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickTarget = view;
    // A DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onImgBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_card, "field 'tv_open_card' and method 'onOpenCard'");
    target.tv_open_card = Utils.castView(view, R.id.tv_open_card, "field 'tv_open_card'", TextView.class);
    openCardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tv_bind_phone' and method 'onBindPhone'");
    target.tv_bind_phone = Utils.castView(view, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    bindPhoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindPhone();
      }
    });
    // Only the click is bound for this view, so the activity never holds a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_bind_jiesuan, "method 'onBindJiesuan'");
    bindJiesuanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindJiesuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_yinlian, "method 'onBindYinlian'");
    bindYinlianClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindYinlian();
      }
    });
  }

  @Override
  public void unbind() {
    ManagerBankActivity2 target = this.target;
    // A second unbind finds target null and fails at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tv_open_card = null;
    target.tv_bind_phone = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    imgBackClickTarget.setOnClickListener(null);
    imgBackClickTarget = null;
    openCardClickTarget.setOnClickListener(null);
    openCardClickTarget = null;
    bindPhoneClickTarget.setOnClickListener(null);
    bindPhoneClickTarget = null;
    bindJiesuanClickTarget.setOnClickListener(null);
    bindJiesuanClickTarget = null;
    bindYinlianClickTarget.setOnClickListener(null);
    bindYinlianClickTarget = null;
  }
}
