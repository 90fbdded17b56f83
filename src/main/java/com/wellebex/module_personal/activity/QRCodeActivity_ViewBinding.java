/*
 * Wires QRCodeActivity's layout views into its fields and routes back-button clicks to
 * onWidgetClick; unbind reverses both steps. The one-argument constructor searches the window's
 * decor view. Each findRequired lookup throws if the id is missing from the layout.
 */
package com.wellebex.module_personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.module_personal.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View imgBackView;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    // The back view is kept in a field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onWidgetClick'");
    imgBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.tvName = null;
    target.ivCode = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
