/*
 * Binds WebAgreenActivity's container layout, back image and title text by id, throwing if any is
 * missing. Clicks on the back image go to the activity's onImgback, with rapid repeats filtered
 * out. The back view is also kept in imgBackView, so unbind can detach its listener after clearing
 * the activity's three fields; a second unbind throws because target is already null.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class WebAgreenActivity_ViewBinding implements Unbinder {
  private WebAgreenActivity target;

  private View imgBackView;

  public WebAgreenActivity_ViewBinding(WebAgreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebAgreenActivity_ViewBinding(final WebAgreenActivity target, View source) {
    this.target = target;

    View view;
    target.mLvWebView = Utils.findRequiredViewAsType(source, R.id.lvWebView, "field 'mLvWebView'", LinearLayout.class);
    // One lookup serves both the mImgBack field and the click source, so the field and the
    // listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onImgback'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgback();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebAgreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvWebView = null;
    target.mImgBack = null;
    target.mTvTitle = null;

    // Clearing the listener releases the anonymous class that references the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
