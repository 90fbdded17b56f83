/*
 * Connects ZhiBoActivity's back button and WebView to views found in a view tree, and connects the
 * button to onImgBack through a debounced click listener. unbind may run once after the
 * constructor; it nulls both fields and removes the listener.
 */
package com.wellebex.module_special.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_special.R;

public class ZhiBoActivity_ViewBinding implements Unbinder {
  private ZhiBoActivity target;

  private View imgBackView;

  public ZhiBoActivity_ViewBinding(ZhiBoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiBoActivity_ViewBinding(final ZhiBoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onImgBack'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBack();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ZhiBoActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.webView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
