/*
 * Connects AgreementDetailActivity's view fields and click handlers to its inflated layout and
 * disconnects them again. The constructor looks up each view by id under `source`, stores it in
 * the matching activity field and attaches debounced click listeners that call back into the
 * activity. `unbind` reverses this by nulling the activity fields and detaching every listener. It
 * must run once, after the constructor; a second call throws `IllegalStateException`.
 */
package com.wellebex.module_home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgreementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so `unbind` can clear the activity's fields; a null value marks the bindings as already
   * cleared.
   */
  private AgreementDetailActivity target;

  /**
   * The clicked views are kept here so `unbind` can detach their listeners, including back, copy
   * and pay-check, which have no field in the activity.
   */
  private View viewSubmit;

  private View viewMinus;

  private View viewAdd;

  private View viewBack;

  private View viewAddressCopy;

  private View viewPayCheck;

  public AgreementDetailActivity_ViewBinding(AgreementDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementDetailActivity_ViewBinding(final AgreementDetailActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is not found under `source`; the description string
    // names the field in that error message.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // The typed variant also casts, so a layout element of another class fails here rather than
    // later in the activity.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_goodnum, "field 'tv_goodnum'", TextView.class);
    target.tv_type_value = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tv_type_value'", TextView.class);
    target.tv_smartline_value = Utils.findRequiredViewAsType(source, R.id.tv_smartline_value, "field 'tv_smartline_value'", TextView.class);
    target.tv_address_value = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tv_address_value'", TextView.class);
    target.tv_endDate_value = Utils.findRequiredViewAsType(source, R.id.tv_endDate_value, "field 'tv_endDate_value'", TextView.class);
    target.tv_startDate_value = Utils.findRequiredViewAsType(source, R.id.tv_startDate_value, "field 'tv_startDate_value'", TextView.class);
    target.tv_info_value = Utils.findRequiredViewAsType(source, R.id.tv_info_value, "field 'tv_info_value'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tv_state_date = Utils.findRequiredViewAsType(source, R.id.tv_state_date, "field 'tv_state_date'", TextView.class);
    // A single lookup serves both the `tv_submit` field and the `submit` click handler, which is
    // why the description names both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while a previous tap is still
    // being handled, so rapid repeat taps do not call `submit` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tv_minus' and method 'minus'");
    target.tv_minus = Utils.castView(view, R.id.tv_minus, "field 'tv_minus'", TextView.class);
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'add'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // The `tv_num` field is bound as an `EditText`, not a `TextView`, so the layout element must
    // be editable.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", EditText.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.content_webView = Utils.findRequiredViewAsType(source, R.id.content_webView, "field 'content_webView'", WebView.class);
    // Back, copy and pay-check are bound only for their click methods; nothing is assigned to an
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_copy, "method 'copy_'");
    viewAddressCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy_();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_check, "method 'checkPayType'");
    viewPayCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPayType();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementDetailActivity target = this.target;
    // Guards against a double unbind; the local copy of `target` lets the fields be cleared after
    // the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.iv_pic = null;
    target.tv_price = null;
    target.tv_goodnum = null;
    target.tv_type_value = null;
    target.tv_smartline_value = null;
    target.tv_address_value = null;
    target.tv_endDate_value = null;
    target.tv_startDate_value = null;
    target.tv_info_value = null;
    target.progress = null;
    target.tv_state_date = null;
    target.tv_submit = null;
    target.tv_minus = null;
    target.tv_add = null;
    target.tv_num = null;
    target.rv_images = null;
    target.refreshLayout = null;
    target.tv_pay_type = null;
    target.content_webView = null;

    // Detaching the listeners stops these views from calling into an activity whose fields are now
    // null.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddressCopy.setOnClickListener(null);
    viewAddressCopy = null;
    viewPayCheck.setOnClickListener(null);
    viewPayCheck = null;
  }
}
