/*
 * Fills MainActivity's bound view fields by looking up each id under a source view, and clears
 * them again in unbind. The constructors do the lookup, so the target's layout must already be
 * inflated. Each unbind can succeed only once per binding.
 */
package com.wellebex.szwjs.pro.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.szwjs.pro.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the source, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name is used in that error message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'radioGroup'", RadioGroup.class);
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.radioHome, "field 'radioHome'", RadioButton.class);
    target.radioSpecial = Utils.findRequiredViewAsType(source, R.id.radioSpecial, "field 'radioSpecial'", RadioButton.class);
    target.radioOptional = Utils.findRequiredViewAsType(source, R.id.radioOptional, "field 'radioOptional'", RadioButton.class);
    target.radioPersonal = Utils.findRequiredViewAsType(source, R.id.radioPersonal, "field 'radioPersonal'", RadioButton.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RelativeLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RelativeLayout.class);
    target.radioAdd = Utils.findRequiredViewAsType(source, R.id.radioAdd, "field 'radioAdd'", CheckBox.class);
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw the IllegalStateException above.
    this.target = null;

    // After this point, the activity's view fields are null, so code touching them after unbind
    // fails.
    target.radioGroup = null;
    target.radioHome = null;
    target.radioSpecial = null;
    target.radioOptional = null;
    target.radioPersonal = null;
    target.rvAdd = null;
    target.rvContent = null;
    target.radioAdd = null;
    target.imgExit = null;
  }
}
