/*
 * Binds AgreenActivity's back image, title and WebView from its layout and sends taps on the back
 * image to onImgBack; unbind undoes every binding.
 */
package com.wellebex.module_home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_home.R;

public class AgreenActivity_ViewBinding implements Unbinder {
  private AgreenActivity target;

  private View imgBackView;

  public AgreenActivity_ViewBinding(AgreenActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AgreenActivity_ViewBinding(final AgreenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no img_back, naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onImgBack'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so onImgBack is not called twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgBack();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreenActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mWebView = null;

    // Removing the listener stops the view from holding the anonymous class and, through it, the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
