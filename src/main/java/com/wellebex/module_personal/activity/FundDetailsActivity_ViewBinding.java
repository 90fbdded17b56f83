/*
 * Binds FundDetailsActivity's views to its fields and routes clicks to its handler methods, then
 * undoes that wiring. The constructor finds each required view under the source view by id and
 * stores it into the activity's field. Five of them are also kept here and get a debouncing click
 * listener that calls a handler on the activity. unbind clears the activity's fields, removes
 * those listeners and drops the kept views; it can run once, and a second call throws
 * IllegalStateException.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null here as already unbound.
   */
  private FundDetailsActivity target;

  /**
   * Each clickable view is held in its own field only so unbind can remove its listener; views
   * with no handler live only in the activity's fields.
   */
  private View viewImgBack;

  private View viewBeginTime;

  private View viewEndTime;

  private View viewSure;

  private View viewClear;

  public FundDetailsActivity_ViewBinding(FundDetailsActivity target) {
    // Uses the window's decor view as the search root, so each lookup covers the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FundDetailsActivity_ViewBinding(final FundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImageBack' and method 'onImageBack'");
    target.mImageBack = Utils.castView(view, R.id.img_back, "field 'mImageBack'", ImageView.class);
    viewImgBack = view;
    // ButterKnife's debouncing listener drops a click that comes in before the main thread has
    // finished with the previous debounced click, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBack();
      }
    });
    // Views with no click handler are found and cast in a single call and need no kept reference.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_beigintime, "field 'tv_beigintime' and method 'onTvBeginTime'");
    target.tv_beigintime = Utils.castView(view, R.id.tv_beigintime, "field 'tv_beigintime'", TextView.class);
    viewBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBeginTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onTvEndTime'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onTvSure'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onTvClear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvClear();
      }
    });
  }

  @Override
  public void unbind() {
    FundDetailsActivity target = this.target;
    // Guards against a second unbind reaching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mSmartRefreshLayout = null;
    target.rv_view = null;
    target.tv_beigintime = null;
    target.tv_endtime = null;
    target.tv_sure = null;
    target.tv_clear = null;

    // Removing the listeners stops these views from holding anonymous classes that reference the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBeginTime.setOnClickListener(null);
    viewBeginTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
