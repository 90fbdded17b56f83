/*
 * Shows a merchant detail page. Its header (name, phone, description, cover image and logo) comes
 * entirely from Intent extras, and below it two tabs page between BusinessDetailFragment
 * instances. A mediator links the tab strip and the ViewPager2. The page adapter builds each
 * fragment from its tab entry plus the merchant code, and the tab adapter styles the selected tab.
 * Both adapters get the same title list, so positions in the strip and in the pager match.
 */
package com.wellebex.module_home.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.tablayoutniubility.FragPageAdapterVp2NoScroll;
import com.cy.tablayoutniubility.TabAdapterNoScroll;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabMediatorVp2NoScroll;
import com.cy.tablayoutniubility.TabNoScrollViewHolder;
import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情
 */

public class BusinessDetailActivity extends BaseAc {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.view_pager)
    ViewPager2 viewPager2;
    @BindView(R2.id.tablayout)
    TabLayoutNoScroll tabLayoutLine;
    @BindView(R2.id.iv_pic)
    ImageView iv_pic;
    @BindView(R2.id.iv_logo)
    ImageView iv_logo;
    @BindView(R2.id.tv_companty_name)
    TextView tv_companty_name;
    @BindView(R2.id.tv_call)
    TextView tv_call;
    @BindView(R2.id.tv_des)
    TextView tv_des;

    /**
     * Merchant code passed on to each tab's fragment; the other fields only fill the header.
     */
    private String code = "";
    private String name = "";
    private String image = "";
    private String logo = "";
    private String tel = "";
    private String desc = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_detail;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#ffffff"));

        // Each read returns an empty string when its key is missing, but the Intent must carry an
        // extras bundle.
        code = getIntent().getExtras().getString("code", "");
        name = getIntent().getExtras().getString("name", "");
        image = getIntent().getExtras().getString("image", "");
        logo = getIntent().getExtras().getString("logo", "");
        tel = getIntent().getExtras().getString("tel", "");
        desc = getIntent().getExtras().getString("desc", "");

        tv_des.setText(desc);
        tv_call.setText(tel);
        tv_companty_name.setText(name);
        // The default image is used both while loading and on error.
        GlideUtil.getInstance().loadImage(iv_pic, image, R.mipmap.ic_img_def,R.mipmap.ic_img_def);
        GlideUtil.getInstance().loadImage(iv_logo, logo, R.mipmap.ic_img_def,R.mipmap.ic_img_def);

        FragPageAdapterVp2NoScroll<String> fragPageAdapterVp2 = new FragPageAdapterVp2NoScroll<String>(BusinessDetailActivity.this) {

            @Override
            public int getTabLayoutID(int position, String title) {
                return R.layout.tab_item;
            }

            @Override
            public Fragment createFragment(String title, int position) {
                // The argument joins the adapter's entry with the merchant code using "&". For
                // example, code "B12" on the first tab gives "上拍拍品&B12".
                return BusinessDetailFragment.newInstance("TAB_NAME2", getList_bean().get(position) + "&" + code);
            }

            @Override
            public void bindDataToTab(TabNoScrollViewHolder tabHolder, int position, String title, boolean isSelect) {
                // Called for a tab with its selection state: the selected tab is blue and bold,
                // the others black and normal.
                TextView tv = (TextView) tabHolder.getView(R.id.tv);
                if (isSelect) {
                    tv.setTextColor(getResources().getColor(R.color.blue));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tv.setText(title);
            }
        };
        // setAdapter links the page adapter to the pager through the mediator and returns the tab
        // adapter that draws the strip.
        TabAdapterNoScroll<String> tabAdapterNoScroll = new TabMediatorVp2NoScroll<String>(tabLayoutLine, viewPager2).setAdapter(fragPageAdapterVp2);
        List<String> strings = new ArrayList<>();
        strings.add("上拍拍品");
        strings.add("预展/协议拍卖");

        // Both adapters get the same list in the same order, so position n means the same title in
        // the tabs and in the pages.
        fragPageAdapterVp2.add(strings);
        tabAdapterNoScroll.add(strings);
        // Lets the user swipe between pages as well as tap the tabs.
        viewPager2.setUserInputEnabled(true);
    }

    @OnClick(R2.id.iv_back)
    public void back() {
        finish();
    }
}
