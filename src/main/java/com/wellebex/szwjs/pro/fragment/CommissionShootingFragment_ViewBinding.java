/*
 * Looks up the views of a CommissionShootingFragment layout under a given root view, assigns them
 * straight into the fragment's fields, and releases them again on unbind. The constructor and
 * unbind touch the same eighteen fields, so a field added to one must be added to the other, or a
 * stale view reference survives unbind. No listeners are attached here, so unbind only drops
 * references.
 */
package com.wellebex.szwjs.pro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.szwjs.pro.R;

public class CommissionShootingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private CommissionShootingFragment target;

  public CommissionShootingFragment_ViewBinding(CommissionShootingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or if the view is not of the
    // requested class, so the layout must contain every id below with a matching widget type.
    target.mTabLayout04 = Utils.findRequiredViewAsType(source, R.id.tablayout_04, "field 'mTabLayout04'", TabLayout.class);
    target.mVpContainer04 = Utils.findRequiredViewAsType(source, R.id.vp_container_04, "field 'mVpContainer04'", ViewPager.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSock = Utils.findRequiredViewAsType(source, R.id.tvSock, "field 'tvSock'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSvb = Utils.findRequiredViewAsType(source, R.id.tvSvb, "field 'tvSvb'", TextView.class);
    target.ed_price = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'ed_price'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvSvbCount = Utils.findRequiredViewAsType(source, R.id.tvSvbCount, "field 'tvSvbCount'", TextView.class);
    target.ed_count = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'ed_count'", EditText.class);
    target.tvAddCount = Utils.findRequiredViewAsType(source, R.id.tvAddCount, "field 'tvAddCount'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    // radio_01 and radio_02 are bound as CheckBox rather than RadioButton, so each keeps its own
    // checked state instead of being managed by a radio group.
    target.radio_01 = Utils.findRequiredViewAsType(source, R.id.radio_01, "field 'radio_01'", CheckBox.class);
    target.radio_02 = Utils.findRequiredViewAsType(source, R.id.radio_02, "field 'radio_02'", CheckBox.class);
    target.tvAgreen = Utils.findRequiredViewAsType(source, R.id.tvAgreen, "field 'tvAgreen'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionShootingFragment target = this.target;
    // Guards against a second unbind, since this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer holds these views after unbind, even though
    // the fragment object itself may live on.
    target.mTabLayout04 = null;
    target.mVpContainer04 = null;
    target.img_header = null;
    target.tvNo = null;
    target.tvName = null;
    target.tvSock = null;
    target.tvPrice = null;
    target.tvSvb = null;
    target.ed_price = null;
    target.tvAdd = null;
    target.tvCount = null;
    target.tvSvbCount = null;
    target.ed_count = null;
    target.tvAddCount = null;
    target.btn_commit = null;
    target.radio_01 = null;
    target.radio_02 = null;
    target.tvAgreen = null;
  }
}
