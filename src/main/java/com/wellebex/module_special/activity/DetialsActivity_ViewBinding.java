/*
 * Binds the views of a DetialsActivity layout to the activity's fields and routes ten clickable
 * views to its handler methods. The two-argument constructor looks up each required id under a
 * root view, casts it to the declared type and stores it on the target. Views with click handlers
 * get a debounced listener and a private reference here, so unbind can detach them later. unbind
 * clears every bound field and listener and can run only once per instance; a second call throws.
 */
package com.wellebex.module_special.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_special.R;
import com.youth.banner.Banner;

public class DetialsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null means unbind has already run, which is how unbind detects a
     * repeated call.
     */
    private DetialsActivity target;

    /**
     * References to the clickable views, kept apart from the activity's fields so unbind can still
     * reach them to remove listeners after it has nulled those fields.
     */
    private View viewImgBack;
    private View viewImgSearch;
    private View viewImgLeft;
    private View viewImgRight;
    private View viewRvNotice;
    private View viewRvRecord;
    private View viewRvRaiseCard;
    private View viewRvCommissionShooting;
    private View viewRvOptional;
    private View viewRvZhibao;

    public DetialsActivity_ViewBinding(DetialsActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the window are
        // found; the layout must already be inflated into the window or the lookups will throw.
        this(target, target.getWindow().getDecorView());
    }

    public DetialsActivity_ViewBinding(final DetialsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and handler and appears only in the exception
        // thrown when the id is not found.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onImgBack'");
        // castView fails with an exception if the found view is not an ImageView, so the layout
        // type and the field type must agree.
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured activity; the listener is removed in unbind, so this
                // does not outlive the binding.
                target.onImgBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onImgSearch'");
        target.mImgSearch = Utils.castView(view, R.id.img_search, "field 'mImgSearch'", ImageView.class);
        viewImgSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgSearch();
            }
        });
        // The handler name onImgLetf must match the activity's method exactly as spelled.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onImgLetf'");
        target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        viewImgLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgLetf();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onImgRight'");
        target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
        viewImgRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgRight();
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // step; no private reference is kept because there is no listener to remove.
        target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tvStockName, "field 'mTvStockName'", TextView.class);
        target.mTvStockCode = Utils.findRequiredViewAsType(source, R.id.tvStockCode, "field 'mTvStockCode'", TextView.class);
        // Three tab layout and pager pairs are bound: 04, 01 and 02. Each one is only stored here;
        // this class does not connect a tab layout to its pager.
        target.mTabLayout04 = Utils.findRequiredViewAsType(source, R.id.tablayout_04, "field 'mTabLayout04'", TabLayout.class);
        target.mVpContainer04 = Utils.findRequiredViewAsType(source, R.id.vp_container_04, "field 'mVpContainer04'", ViewPager.class);
        target.mTabLayout01 = Utils.findRequiredViewAsType(source, R.id.tablayout_01, "field 'mTabLayout01'", TabLayout.class);
        target.mVpContainer01 = Utils.findRequiredViewAsType(source, R.id.vp_container_01, "field 'mVpContainer01'", ViewPager.class);
        target.mTabLayout02 = Utils.findRequiredViewAsType(source, R.id.tablayout_02, "field 'mTabLayout02'", TabLayout.class);
        target.mVpContainer02 = Utils.findRequiredViewAsType(source, R.id.vp_container_02, "field 'mVpContainer02'", ViewPager.class);
        // Clickable rows are bound as RelativeLayout and each is wired to its own handler, in the
        // same way as the image buttons above.
        view = Utils.findRequiredView(source, R.id.rvNotice, "field 'mRvNotice' and method 'onRvNotice'");
        target.mRvNotice = Utils.castView(view, R.id.rvNotice, "field 'mRvNotice'", RelativeLayout.class);
        viewRvNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRvNotice();
            }
        });
        view = Utils.findRequiredView(source, R.id.rvRecord, "field 'mRvRecord' and method 'onmRvRecord'");
        target.mRvRecord = Utils.castView(view, R.id.rvRecord, "field 'mRvRecord'", RelativeLayout.class);
        viewRvRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onmRvRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.rvRaiseCard, "field 'mRvRaiseCard' and method 'onRvRaiseCard'");
        target.mRvRaiseCard = Utils.castView(view, R.id.rvRaiseCard, "field 'mRvRaiseCard'", RelativeLayout.class);
        viewRvRaiseCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRvRaiseCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.rvCommissionShooting, "field 'mRvCommissionShooting' and method 'onRvCommissionShooting'");
        target.mRvCommissionShooting = Utils.castView(view, R.id.rvCommissionShooting, "field 'mRvCommissionShooting'", RelativeLayout.class);
        viewRvCommissionShooting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRvCommissionShooting();
            }
        });
        view = Utils.findRequiredView(source, R.id.rvOptional, "field 'mRvOptional' and method 'onRvOptional'");
        target.mRvOptional = Utils.castView(view, R.id.rvOptional, "field 'mRvOptional'", RelativeLayout.class);
        viewRvOptional = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRvOptional();
            }
        });
        target.mTvOptional = Utils.findRequiredViewAsType(source, R.id.tvOptional, "field 'mTvOptional'", TextView.class);
        target.mImgOptional = Utils.findRequiredViewAsType(source, R.id.imgOptional, "field 'mImgOptional'", ImageView.class);
        target.mTvNowCount = Utils.findRequiredViewAsType(source, R.id.tvNowCount, "field 'mTvNowCount'", TextView.class);
        target.mTvNowPrice = Utils.findRequiredViewAsType(source, R.id.tvNowPrice, "field 'mTvNowPrice'", TextView.class);
        // The field mAotalAmount is bound to id totalAmount; the field name and the id differ, so
        // both must be kept as they are.
        target.mAotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'mAotalAmount'", TextView.class);
        target.mOpenPrice = Utils.findRequiredViewAsType(source, R.id.openPrice, "field 'mOpenPrice'", TextView.class);
        target.mLastClosePrice = Utils.findRequiredViewAsType(source, R.id.lastClosePrice, "field 'mLastClosePrice'", TextView.class);
        target.mTotalBalance = Utils.findRequiredViewAsType(source, R.id.totalBalance, "field 'mTotalBalance'", TextView.class);
        target.mRvContent02 = Utils.findRequiredViewAsType(source, R.id.rcContent_02, "field 'mRvContent02'", RecyclerView.class);
        target.mTvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tvMatchPrice, "field 'mTvMatchPrice'", TextView.class);
        target.mTvChangePercent = Utils.findRequiredViewAsType(source, R.id.tvChangePercent, "field 'mTvChangePercent'", TextView.class);
        target.mTvChangePrice = Utils.findRequiredViewAsType(source, R.id.tvChangePrice, "field 'mTvChangePrice'", TextView.class);
        target.mTvDetailsName = Utils.findRequiredViewAsType(source, R.id.tvDetailsName, "field 'mTvDetailsName'", TextView.class);
        target.mTvDetailsCount = Utils.findRequiredViewAsType(source, R.id.tvDetailsCount, "field 'mTvDetailsCount'", TextView.class);
        target.mTvDetailMore = Utils.findRequiredViewAsType(source, R.id.tvDetailMore, "field 'mTvDetailMore'", TextView.class);
        target.mTvDetailTime = Utils.findRequiredViewAsType(source, R.id.tvDetailsTime, "field 'mTvDetailTime'", TextView.class);
        target.mTvDetailsContent = Utils.findRequiredViewAsType(source, R.id.tvDetailsContent, "field 'mTvDetailsContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rvZhibao, "field 'mRvZhibao' and method 'onRvZhibao'");
        target.mRvZhibao = Utils.castView(view, R.id.rvZhibao, "field 'mRvZhibao'", RelativeLayout.class);
        viewRvZhibao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRvZhibao();
            }
        });
        // The last lookup. If any earlier lookup throws, the later fields stay unset and no
        // private view reference exists for those views.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        DetialsActivity target = this.target;
        // Makes unbind single-use: a second call fails rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the field work so that even a partial unbind still marks this binding as
        // finished.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree, so stale views
        // cannot be used after unbinding.
        target.mImgBack = null;
        target.mImgSearch = null;
        target.mImgLeft = null;
        target.mImgRight = null;
        target.mTvStockName = null;
        target.mTvStockCode = null;
        target.mTabLayout04 = null;
        target.mVpContainer04 = null;
        target.mTabLayout01 = null;
        target.mVpContainer01 = null;
        target.mTabLayout02 = null;
        target.mVpContainer02 = null;
        target.mRvNotice = null;
        target.mRvRecord = null;
        target.mRvRaiseCard = null;
        target.mRvCommissionShooting = null;
        target.mRvOptional = null;
        target.mTvOptional = null;
        target.mImgOptional = null;
        target.mTvNowCount = null;
        target.mTvNowPrice = null;
        target.mAotalAmount = null;
        target.mOpenPrice = null;
        target.mLastClosePrice = null;
        target.mTotalBalance = null;
        target.mRvContent02 = null;
        target.mTvMatchPrice = null;
        target.mTvChangePercent = null;
        target.mTvChangePrice = null;
        target.mTvDetailsName = null;
        target.mTvDetailsCount = null;
        target.mTvDetailMore = null;
        target.mTvDetailTime = null;
        target.mTvDetailsContent = null;
        target.mRvZhibao = null;
        target.banner = null;

        // Listeners are removed through the saved references because the activity's fields were
        // just nulled; removing them also drops each listener's captured reference to the
        // activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgSearch.setOnClickListener(null);
        viewImgSearch = null;
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
        viewRvNotice.setOnClickListener(null);
        viewRvNotice = null;
        viewRvRecord.setOnClickListener(null);
        viewRvRecord = null;
        viewRvRaiseCard.setOnClickListener(null);
        viewRvRaiseCard = null;
        viewRvCommissionShooting.setOnClickListener(null);
        viewRvCommissionShooting = null;
        viewRvOptional.setOnClickListener(null);
        viewRvOptional = null;
        viewRvZhibao.setOnClickListener(null);
        viewRvZhibao = null;
    }
}
