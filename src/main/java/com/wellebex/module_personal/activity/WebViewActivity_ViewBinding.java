/*
 * Binds WebViewActivity's status bar spacer, progress bar, back icon, web view and title text by
 * id, throwing at construction if any is missing or has the wrong type. Clicks on the back icon
 * call the activity's onTvQuick1, with quick repeats filtered out. The icon is also held in
 * ivBackView, so unbind can remove that listener after nulling the activity's five fields; a
 * second unbind throws because target is already null.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View ivBackView;

  /**
   * Lookups start from the window's decor view, so this form needs the activity's content view set
   * before it is called.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onTvQuick1'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener ignores the clicked view and always calls onTvQuick1, so any change of back
    // handling belongs in that activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvQuick1();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.progressBar = null;
    target.ivBack = null;
    target.webView = null;
    target.tvTitle = null;

    // The listener is removed only after the fields are cleared; ivBackView still holds the view
    // at that point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
