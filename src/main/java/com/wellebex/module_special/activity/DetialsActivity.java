/*
 * Shows the detail screen for one listed item, identified by mCode, with its price header, a trade
 * summary, a filtered record list, a favorite toggle, links to related screens and three tabbed
 * ViewPagers. In initViews, a "Details" Parcelable in the intent extras fills the header at once.
 * Without it, getApi310981 loads the item list and then calls getApi619910 once per item to attach
 * the Model619910 that feeds the detail fields and the image banner. getApi310827 and getApi310985
 * run from initViews in both cases. mModel31981s holds the data, and index 0 is the item shown.
 * mLoginModel is null when no user is stored, and the favorite, raise-card and commission handlers
 * branch on that.
 */
package com.wellebex.module_special.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.adapter.SpecialCountAdapter;
import com.wellebex.module_special.adapter.SpecialFragmentDetailsAdapter;
import com.wellebex.module_special.adapter.SpecialFragmentExcelAdapter;
import com.wellebex.module_special.adapter.SpecialFragmentInforAdapter;
import com.wellebex.module_special.fragment.SpecialBritishFragment;
import com.wellebex.module_special.fragment.SpecialChargeFragment;
import com.wellebex.module_special.fragment.SpecialExcelFragment;
import com.wellebex.module_special.fragment.SpecialInformationFragment;
import com.wellebex.module_special.fragment.SpecialIntroduceFragment;
import com.wellebex.module_special.fragment.SpecialPicturesFragment;
import com.wellebex.module_special.fragment.SpecialStorageFragment;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310827;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model310985;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310827;
import com.wellebex.module_special.request.Api310981;
import com.wellebex.module_special.request.Api310985;
import com.wellebex.module_special.request.Api619910;
import com.wellebex.module_special.utils.DataTabLayoutGenerator01;
import com.wellebex.module_special.utils.DataTabLayoutGenerator02;
import com.wellebex.szwjs.pro.utils.DataTabLayoutGenerator04;
import com.wellebex.module_home.util.FormatTosepara;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.model.Optional;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen under the router path that onImgLetf and onImgRight also build when they
 * step to a neighbouring item with a "code" string.
 */
@Route(path = "/module_special/Detials")
public class DetialsActivity extends BaseAc {

    @BindView(R2.id.img_back)
    ImageView mImgBack;
    @BindView(R2.id.img_search)
    ImageView mImgSearch;
    @BindView(R2.id.img_option)
    ImageView mImgOptional;
    @BindView(R2.id.img_left)
    ImageView mImgLeft;
    @BindView(R2.id.img_right)
    ImageView mImgRight;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_stock_name)
    TextView mTvStockName;
    @BindView(R2.id.tv_stock_code)
    TextView mTvStockCode;
    @BindView(R2.id.tv_match_price)
    TextView mTvMatchPrice;
    @BindView(R2.id.tv_change_percent)
    TextView mTvChangePercent;
    @BindView(R2.id.tv_change_price)
    TextView mTvChangePrice;
    @BindView(R2.id.rv_content_02)
    RecyclerView mRvContent02;
    @BindView(R2.id.rv_zhibao)
    RelativeLayout mRvZhibao;
    @BindView(R2.id.rv_notice)
    RelativeLayout mRvNotice;
    @BindView(R2.id.rv_record)
    RelativeLayout mRvRecord;
    @BindView(R2.id.tab_layout_01)
    TabLayout mTabLayout01;
    @BindView(R2.id.vp_container_01)
    ViewPager mVpContainer01;
    @BindView(R2.id.tab_layout_02)
    TabLayout mTabLayout02;
    @BindView(R2.id.tab_layout_04)
    TabLayout mTabLayout04;
    @BindView(R2.id.vp_container_02)
    ViewPager mVpContainer02;
    @BindView(R2.id.vp_container_04)
    ViewPager mVpContainer04;
    @BindView(R2.id.tv_total_amount)
    TextView mAotalAmount;
    @BindView(R2.id.tv_now_count)
    TextView mTvNowCount;
    @BindView(R2.id.tv_now_price)
    TextView mTvNowPrice;
    @BindView(R2.id.tv_opening_price)
    TextView mOpenPrice;
    @BindView(R2.id.tv_before_clock_price)
    TextView mLastClosePrice;
    @BindView(R2.id.tv_balance)
    TextView mTotalBalance;
    @BindView(R2.id.rv_optional)
    RelativeLayout mRvOptional;
    @BindView(R2.id.rv_raise_card)
    RelativeLayout mRvRaiseCard;
    @BindView(R2.id.rv_commission_shooting)
    RelativeLayout mRvCommissionShooting;
    @BindView(R2.id.tv_optional)
    TextView mTvOptional;
    /**
     * These five detail fields come from the Model619910 attached to the first item. initViews
     * fills them for an item passed in the intent, and getApi619910 fills them when its response
     * arrives.
     */
    @BindView(3076)
    TextView mTvDetailsName;
    @BindView(3075)
    TextView mTvDetailsCount;
    @BindView(3077)
    TextView mTvDetailTime;
    @BindView(3073)
    TextView mTvDetailMore;
    @BindView(3074)
    TextView mTvDetailsContent;

    /**
     * onActivityResult compares the returned resultCode against this value to decide whether to
     * jump the first tab layout to index 2.
     */
    final int RESULT_SAVE = 10001;

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_deatils;
    }

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        // Closes the screen with no result, so onActivityResult in a caller sees no RESULT_SAVE
        // from here.
        finish();
    }

    @OnClick(R2.id.img_search)
    public void onImgSearch(){
        Intent intent = new Intent();
        intent.setClass(DetialsActivity.this, SearchActivity.class);
        // The activity finishes right after starting search, so leaving search does not return to
        // this detail screen.
        startActivity(intent);
        finish();
    }

    @OnClick(R2.id.rv_notice)
    public void onRvNotice(){
        Intent intent = new Intent();
        intent.setClass(DetialsActivity.this, NoticeActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.rv_record)
    public void onmRvRecord(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // RecordActivity receives the current item code under the key "code", so mCode must
        // already be set from the Details extra.
        bundle.putString("code",mCode);
        intent.putExtras(bundle);
        intent.setClass(DetialsActivity.this, RecordActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.rv_zhibao)
    public void onRvZhibao(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // mZhibaoStr is set only when the item's live_address is non-empty, and the row is GONE
        // otherwise, so a visible row passes a non-empty address.
        bundle.putString("zhibo",mZhibaoStr);
        intent.putExtras(bundle);
        intent.setClass(DetialsActivity.this, ZhiBoActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.img_left)
    public void onImgLetf(){
        // The ordered item list comes from the MMKV cache, and the current item's position in it
        // decides which neighbour to open.
        List<InitDataModel> mInitDataModels = MMkvHelper.getInstance().getInitDatas(InitDataModel.class);

        // Example with cached codes [A, B, C] and mCode B: the match is at i = 1, so mCode becomes
        // A and A's screen opens. With mCode A, i = 0 fails the i > 0 test and nothing happens.
        for (int i = 0; i < mInitDataModels.size(); i++) {
            if (mInitDataModels.get(i).getCode().equals(mCode)) {
                if (i > 0) {
                    mCode = mInitDataModels.get(i-1).getCode();
                    // This activity finishes inside onArrival, so it closes only after the router
                    // reports that the new screen was reached.
                    ARouter.getInstance().build("/module_special/Detials").withString("code",mCode).navigation( DetialsActivity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
                }
            }
        }
    }

    @OnClick(R2.id.img_right)
    public void onImgRight(){
        // Mirrors onImgLetf but steps forward through the same cached list.
        List<InitDataModel> mInitDataModels = MMkvHelper.getInstance().getInitDatas(InitDataModel.class);
        for (int i = 0; i < mInitDataModels.size(); i++) {
            if (mInitDataModels.get(i).getCode().equals(mCode)) {
                // Example with codes [A, B, C] and mCode B: i = 1 < 2, so C opens. With mCode C, i
                // = 2 fails the test and the screen stays.
                if (i < mInitDataModels.size()-1) {
                    mCode = mInitDataModels.get(i+1).getCode();
                    ARouter.getInstance().build("/module_special/Detials").withString("code",mCode).navigation();
                    finish();
                    // Returning at once stops the loop from testing later entries against the code
                    // just assigned to mCode.
                    return;
                }
            }
        }
    }

    /**
     * Toggles the current code in the signed-in user's favorite list. Each Optional entry pairs a
     * userId with a list of codes, and the whole list is saved back to MMKV after every change.
     */
    @OnClick(R2.id.rv_optional)
    public void onRvOptional(){
        // A null mLoginModel means getUserSp found no stored user, and in that case the tap goes
        // to the login route instead.
        if (mLoginModel != null) {
            mOptionals.clear();
            mOptionals = MMkvHelper.getInstance().getOptions(Optional.class);
            Log.e("mOptionals==",mOptionals.toString());
            if (mOptionals.size() > 0) {
                // The loop does not break, so mOptionalsIndex ends at the last entry whose userId
                // matches the current user.
                for (int i = 0; i < mOptionals.size(); i++) {
                    if (mOptionals.get(i).getUserId().equals(mLoginModel.getUser_id())) {
                        mOptionalsIndex = i;
                    }
                }

                if (mOptionalsIndex >= 0) {//存在当前用户
                    // Finds the position of mCode in that user's code list. The result stays -1
                    // when the code is absent.
                    for (int j = 0; j < mOptionals.get(mOptionalsIndex).getCodes().size(); j++) {
                        if (mOptionals.get(mOptionalsIndex).getCodes().get(j).equals(mCode)) {
                            mOptionalsCodes = j;
                        }
                    }

                    if (mOptionalsCodes > -1) {//收藏已有该代码，点击取消收藏
                        // mOptionalsCodes is an int, so List.remove(int) drops the entry at that
                        // position rather than searching by value.
                        mOptionals.get(mOptionalsIndex).getCodes().remove(mOptionalsCodes);
                        MMkvHelper.getInstance().saveOptions(mOptionals);
                        mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option_02));
                        mTvOptional.setText("添加收藏");
                        // Both indices go back to -1 because they are fields shared with
                        // initViews. The next tap's searches depend on starting from "not found".
                        mOptionalsIndex = -1;
                        mOptionalsCodes = -1;
                    } else {//没有该代码，点击增加
                        // The code is appended to the user's existing list, and the same list
                        // object is set back before the full list is saved.
                        List<String> strings = mOptionals.get(mOptionalsIndex).getCodes();
                        strings.add(mCode);
                        mOptionals.get(mOptionalsIndex).setCodes(strings);
                        MMkvHelper.getInstance().saveOptions(mOptionals);
                        mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option));
                        mTvOptional.setText("取消收藏");
                        mOptionalsIndex = -1;
                        mOptionalsCodes = -1;
                    }
                } else {//不存在当前用户
                    // No entry matches this user, so a new Optional is created with the current
                    // code as its only item.
                    List<String> strings = new ArrayList<>();
                    strings.add(mCode);
                    Optional mOptional = new Optional();
                    mOptional.setUserId(mLoginModel.getUser_id());
                    mOptional.setCodes(strings);
                    mOptionals.add(mOptional);
                    MMkvHelper.getInstance().saveOptions(mOptionals);
                    mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option));
                    mTvOptional.setText("取消收藏");
                    mOptionalsIndex = -1;
                    mOptionalsCodes = -1;
                }
            } else {
                // The stored list is empty, so the first Optional is created here in the same way
                // as for an unknown user.
                List<String> strings = new ArrayList<>();
                strings.add(mCode);
                Optional mOptional = new Optional();
                mOptional.setUserId(mLoginModel.getUser_id());
                mOptional.setCodes(strings);
                mOptionals.add(mOptional);
                MMkvHelper.getInstance().saveOptions(mOptionals);
                mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option));
                mTvOptional.setText("取消收藏");
                mOptionalsIndex = -1;
                mOptionalsCodes = -1;
            }
        } else {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }
    }

    @OnClick(R2.id.rv_raise_card)
    public void onRvRaiseCard(){//进件
        if (mLoginModel != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("code",mCode);
            bundle.putParcelable("mModel31981s",mModel31981s.get(0));
            intent.putExtras(bundle);
            intent.setClass(DetialsActivity.this, RaiseCardActivity.class);
            startActivity(intent);
        } else {
            // A logged-out user is sent to login, and this screen closes.
            ARouter.getInstance().build("/module_Login/login").navigation();
            finish();
        }
    }

    @OnClick(R2.id.rv_commission_shooting)
    public void onRvCommissionShooting(){//委托
        if (mLoginModel != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("code",mCode);
            bundle.putParcelable("mModel31981s",mModel31981s.get(0));
            intent.putExtras(bundle);
            intent.setClass(DetialsActivity.this, CommissionShootingActivity.class);
            startActivity(intent);
        } else {
            ARouter.getInstance().build("/module_Login/login").navigation();
            finish();
        }
    }

    private SpecialFragmentDetailsAdapter mAdapter01;
    /**
     * mCurrentPage and mPageSize are sent as the paging values of the getApi310981 request.
     */
    private int mCurrentPage = 1;
    private String mStatus = "1";
    String mCode;
    private String mArtworkType = "";
    private String mPageSize = "20";
    /**
     * Index 0 is the item this screen shows. The list is filled either from the "Details" intent
     * extra or by getApi310981, and getApi619910 attaches a Model619910 to entries whose code
     * matches.
     */
    private List<Model310981> mModel31981s = new ArrayList<>();
    /**
     * Created and shown only in getApi310981. getApi619910 also dismisses it, so getApi619910
     * relies on being called from there.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tab index selected when the first tab layout is set up. onActivityResult sets it to 2.
     */
    private int mType01 = 0;
    private List<Fragment> mFragment01 = new ArrayList<>();

    private SpecialFragmentInforAdapter mAdapter03;
    /**
     * Tab index used to select the starting tab of mTabLayout02, which pages mVpContainer02.
     */
    private int mType03 = 0;
    private List<Fragment> mFragment03 = new ArrayList<>();


    private SpecialFragmentExcelAdapter mAdapter04;
    private int mType04 = 0;
    private List<Fragment> mFragment04 = new ArrayList<>();

    private List<String> bannerData = new ArrayList<>();

    /**
     * Backs mAdapter02. getApi310985 replaces it with the records whose entrust_bs equals 1.
     */
    private List<Model310985> mDate02 = new ArrayList<>();
    private SpecialCountAdapter mAdapter02;

    private List<Optional> mOptionals = new ArrayList<>();
    /**
     * -1 means "not found". These hold the current user's entry in mOptionals and the position of
     * mCode inside that entry's code list.
     */
    private int mOptionalsIndex = -1;
    private int mOptionalsCodes = -1;
    /**
     * getUserSp overwrites this initial object with the parsed stored user, or with null, before
     * any check reads it.
     */
    private LoginModel mLoginModel = new LoginModel();
    private String mZhibaoStr = "";

    @Override
    public void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        // A "Details" Parcelable means the caller already has the item, so its stock code becomes
        // mCode and no list request is needed for the header.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getParcelable("Details") != null) {
                mModel31981s.clear();
                mModel31981s.add((Model310981) getIntent().getExtras().getParcelable("Details"));
                mCode = mModel31981s.get(0).getStock_code();
            }
        }
        // This must run before the favorite check below, because that check branches on
        // mLoginModel.
        getUserSp();

        if (mLoginModel != null) {
            // Sets the favorite icon and label from storage: the "cancel favorite" state only when
            // the current user's entry holds mCode, and "add favorite" in every other case.
            mOptionals = MMkvHelper.getInstance().getOptions(Optional.class);
            if (mOptionals.size() > 0) {
                for (int i = 0; i < mOptionals.size(); i++) {
                    if (mOptionals.get(i).getUserId().equals(mLoginModel.getUser_id())) {
                        mOptionalsIndex = i;
                    }
                }

                if (mOptionalsIndex > -1) {
                    for (int j = 0; j < mOptionals.get(mOptionalsIndex).getCodes().size(); j++) {
                        if (mOptionals.get(mOptionalsIndex).getCodes().get(j).equals(mCode)) {
                            mOptionalsCodes = j;
                        }
                    }
                    if (mOptionalsCodes > -1) {
                        mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option));
                        mTvOptional.setText("取消收藏");
                    } else {
                        mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option_02));
                        mTvOptional.setText("添加收藏");
                    }
                } else {
                    mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option_02));
                    mTvOptional.setText("添加收藏");
                }
            } else {
                mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option_02));
                mTvOptional.setText("添加收藏");
            }
        } else {
            mImgOptional.setImageDrawable(getResources().getDrawable(R.mipmap.ic_special_option_02));
            mTvOptional.setText("添加收藏");
        }

        // The adapter starts with the empty mDate02 list, and getApi310985 fills it later.
        mAdapter02 = new SpecialCountAdapter(DetialsActivity.this,mDate02);
        mRvContent02.setLayoutManager(new LinearLayoutManager(DetialsActivity.this));
        mRvContent02.setAdapter(mAdapter02);

        /**** vp1 ****/
        mFragment01.add(new SpecialBritishFragment());
        mFragment01.add(new SpecialChargeFragment());
        // The fragments and mCode go to the adapter together, so mCode has to be set before this
        // line.
        mAdapter01 = new SpecialFragmentDetailsAdapter(getSupportFragmentManager(), mFragment01, mCode);
        mVpContainer01.setAdapter(mAdapter01);
        // A limit of 2 keeps both pages of this pager alive when switching.
        mVpContainer01.setOffscreenPageLimit(2);
        mVpContainer01.setCurrentItem(0,false);
        // Creates two tabs, matching the two fragments and the two tabs that recoverItem01 resets.
        for (int i = 0; i < 2; i++) {
            mTabLayout01.addTab(mTabLayout01.newTab().setCustomView(DataTabLayoutGenerator01.getTabView(DetialsActivity.this, i)));
        }
        // TabLayout selects the first tab as it is added, before any listener exists. The later
        // select() then counts as a reselect, so tab 0's highlight has to be applied here by hand.
        chooseFirst01();
        mTabLayout01.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpContainer01.setCurrentItem(tab.getPosition(), true);
                View view = tab.getCustomView();
                // 标签切换设置文字大小、颜色变化
                recoverItem01();
                TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
                textView.setTextColor(Color.parseColor("#1777FF"));
                textView.setTextSize(14);
                // A style value of 1 is Typeface.BOLD. The reset methods pass 0, which is
                // Typeface.NORMAL.
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swiping the pager selects the matching tab. That fires onTabSelected above, so the
        // styling follows swipes as well as taps.
        mVpContainer01.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout01));
        mTabLayout01.getTabAt(mType01).select();

        /**** vp4 ****/
        for (int i = 0; i < 1; i++) {
            // This pager has a single fragment, and the adapter also receives mCode.
            mFragment04.add(new SpecialExcelFragment());
        }
        mAdapter04 = new SpecialFragmentExcelAdapter(getSupportFragmentManager(), mFragment04, mCode);
        mVpContainer04.setAdapter(mAdapter04);
        mVpContainer04.setOffscreenPageLimit(1);
        mVpContainer04.setCurrentItem(0,false);
        for (int i = 0; i < 1; i++) {
            mTabLayout04.addTab(mTabLayout04.newTab().setCustomView(DataTabLayoutGenerator04.getTabView(DetialsActivity.this, i)));
        }
        // Same reason as chooseFirst01: the first tab was auto-selected before the listener was
        // attached.
        chooseFirst04();
        mTabLayout04.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpContainer04.setCurrentItem(tab.getPosition(), true);
                View view = tab.getCustomView();
                // 标签切换设置文字大小、颜色变化
                recoverItem04();
                TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
                textView.setTextColor(Color.parseColor("#1777FF"));
                textView.setTextSize(14);
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mVpContainer04.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout04));
        mTabLayout04.getTabAt(mType04).select();

        // Fills the header from the passed-in item. Example: change_price 1.5 gives the first
        // color and a "+" before the change price and percent. A negative value gets the second
        // color with no prefix. Exactly 0 is shown in black.
        if (mModel31981s.size() > 0) {//有数据 不重复请求
            mTvStockName.setText(mModel31981s.get(0).getStock_name());
            mTvStockCode.setText(mModel31981s.get(0).getStock_code());
            if (mModel31981s.get(0).getChange_price() > 0) {
                mTvMatchPrice.setTextColor(Color.parseColor("#FA2C19"));
                mTvChangePercent.setTextColor(Color.parseColor("#FA2C19"));
                mTvChangePrice.setTextColor(Color.parseColor("#FA2C19"));
                mTvMatchPrice.setText(""+ FormatTosepara.formatTosepara(mModel31981s.get(0).getMatch_price()));
                mTvChangePrice.setText("+"+FormatTosepara.formatTosepara(mModel31981s.get(0).getChange_price()));
                mTvChangePercent.setText("+"+mModel31981s.get(0).getChange_percent());
            } else if (mModel31981s.get(0).getChange_price() < 0) {
                mTvMatchPrice.setTextColor(Color.parseColor("#33cc00"));
                mTvChangePercent.setTextColor(Color.parseColor("#33cc00"));
                mTvChangePrice.setTextColor(Color.parseColor("#33cc00"));
                mTvMatchPrice.setText(""+FormatTosepara.formatTosepara(mModel31981s.get(0).getMatch_price()));
                mTvChangePercent.setText(mModel31981s.get(0).getChange_percent());
                mTvChangePrice.setText(""+FormatTosepara.formatTosepara(mModel31981s.get(0).getChange_price()));
            } else {
                mTvMatchPrice.setTextColor(Color.parseColor("#000000"));
                mTvChangePercent.setTextColor(Color.parseColor("#000000"));
                mTvChangePrice.setTextColor(Color.parseColor("#000000"));
                mTvMatchPrice.setText(""+FormatTosepara.formatTosepara(mModel31981s.get(0).getMatch_price()));
                mTvChangePercent.setText(mModel31981s.get(0).getChange_percent());
                mTvChangePrice.setText(""+FormatTosepara.formatTosepara(mModel31981s.get(0).getChange_price()));
            }

            // The live row is shown only for a non-null, non-empty live_address, and that address
            // is kept for onRvZhibao.
            if (mModel31981s.get(0).getLive_address() != null  && !mModel31981s.get(0).getLive_address().equals("")) {
                mRvZhibao.setVisibility(View.VISIBLE);
                mZhibaoStr = mModel31981s.get(0).getLive_address();
            } else {
                mRvZhibao.setVisibility(View.GONE);
            }

            // The four info pages go to an adapter along with mCode and the item's broker code,
            // and four tabs are created to match recoverItem02's loop.
            mFragment03.add(new SpecialIntroduceFragment());
            mFragment03.add(new SpecialPicturesFragment());
            mFragment03.add(new SpecialInformationFragment());
            mFragment03.add(new SpecialStorageFragment());
            mAdapter03 = new SpecialFragmentInforAdapter(getSupportFragmentManager(), mFragment03, mCode,mModel31981s.get(0).getBroker_code());
            mVpContainer02.setAdapter(mAdapter03);
            mVpContainer02.setOffscreenPageLimit(2);
            mVpContainer02.setCurrentItem(0,false);
            for (int i = 0; i < 4; i++) {
                mTabLayout02.addTab(mTabLayout02.newTab().setCustomView(DataTabLayoutGenerator02.getTabView(DetialsActivity.this, i)));
            }
            chooseFirst02();
            mTabLayout02.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mVpContainer02.setCurrentItem(tab.getPosition(), true);
                    View view = tab.getCustomView();
                    // 标签切换设置文字大小、颜色变化
                    recoverItem02();
                    TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
                    textView.setTextColor(Color.parseColor("#1777FF"));
                    textView.setTextSize(14);
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),1);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            mVpContainer02.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout02));
            mTabLayout02.getTabAt(mType03).select();

            // The passed-in item must already carry its Model619910, because getModel619910() is
            // read here without a null check.
            mTvDetailsName.setText(mModel31981s.get(0).getModel619910().getSession_name());
            mTvDetailsCount.setText(mModel31981s.get(0).getModel619910().getSale());
            mTvDetailTime.setText(mModel31981s.get(0).getModel619910().getPayment());
            mTvDetailMore.setText(mModel31981s.get(0).getModel619910().getLot());
            mTvDetailsContent.setText(mModel31981s.get(0).getModel619910().getStock_param());

            if (mModel31981s.get(0).getModel619910().getDesc_image() != null  && !mModel31981s.get(0).getModel619910().getDesc_image().equals("")) {
                // desc_image holds image URLs separated by semicolons. For example, "a.jpg;b.jpg"
                // gives two banner pages.
                String[] DescImage = mModel31981s.get(0).getModel619910().getDesc_image().split(";");
                bannerData.clear();
                for (int i = 0; i < DescImage.length; i++) {
                    bannerData.add(DescImage[i]);
                }
                // The adapter reads bannerData by position. Corners are rounded, the banner is
                // tied to this activity's lifecycle, and a circle indicator is shown.
                banner.setAdapter(new BannerImageAdapter<String>(bannerData) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        GlideUtil.getInstance().loadImage(holder.imageView, bannerData.get(position), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                    }
                }).setBannerRound(15).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
            }
        } else {//没有数据重新请求
            // No item was passed in, so the header and detail data come from the list request
            // instead.
            getApi310981();
        }

        // initViews calls both of these requests whichever branch filled the header.
        getApi310827();
        getApi310985();
    }

    private void chooseFirst01() {
        // Gives tab 0 of the first layout the selected style (color, size 14, bold) without a
        // selection event.
        View view = mTabLayout01.getTabAt(0).getCustomView();
        // 选中设置文字大小、颜色变化
        TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
        textView.setTextColor(Color.parseColor("#1777FF"));
        textView.setTextSize(14);
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),1);
    }

    private void recoverItem01() {
        // Returns both tabs of the first layout to the grey, normal-weight style before one is
        // highlighted again.
        for (int i = 0; i < 2; i++) {
            View view = mTabLayout01.getTabAt(i).getCustomView();
            TextView textView = view.findViewById(R.id.tab_content_text);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(14);
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),0);
        }
    }

    private void chooseFirst02() {
        // Same initial highlight as chooseFirst01, applied to tab 0 of the info tab layout.
        View view = mTabLayout02.getTabAt(0).getCustomView();
        // 选中设置文字大小、颜色变化
        TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
        textView.setTextColor(Color.parseColor("#1777FF"));
        textView.setTextSize(14);
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),1);
    }

    private void recoverItem02() {
        // Resets all four info tabs to the grey, normal-weight style.
        for (int i = 0; i < 4; i++) {
            View view = mTabLayout02.getTabAt(i).getCustomView();
            TextView textView = view.findViewById(R.id.tab_content_text);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(14);
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),0);
        }
    }

    private void chooseFirst04() {
        // Highlights tab 0 of the single-tab layout in the same way.
        View view = mTabLayout04.getTabAt(0).getCustomView();
        // 选中设置文字大小、颜色变化
        TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
        textView.setTextColor(Color.parseColor("#1777FF"));
        textView.setTextSize(14);
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),1);
    }

    private void recoverItem04() {
        // Applies the grey, normal-weight style to the tabs of the fourth tab layout.
        for (int i = 0; i < 4; i++) {
            View view = mTabLayout04.getTabAt(i).getCustomView();
            TextView textView = view.findViewById(R.id.tab_content_text);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(14);
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child screen returns RESULT_SAVE, the tab index is stored and tab 2 is selected.
        // getTabAt returns null past the last tab, and the null check turns that case into a
        // no-op.
        if (resultCode == RESULT_SAVE) {
            mType01 = 2;
            TabLayout.Tab savedTab = mTabLayout01.getTabAt(2);
            if (savedTab != null) {
                savedTab.select();
            }
        }
    }

    public void getApi310827() {
        // Loads the trade summary for mCode. The listener receives an untyped Object, so it is
        // serialized back to JSON and parsed into Model310827.
        EasyHttp.get(this)
                .api(new Api310827()
                        .setStockCode(mCode)
                )
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(data);
                        Model310827 mModel = gson.fromJson(jsonString, Model310827.class);
                        // error_no "0" is treated as success. Any other value replaces all four
                        // fields with zero placeholders.
                        if (mModel.getError_no().equals("0")) {
                            if (mModel.getTotal_amount() != null && !mModel.getTotal_amount().equals("")) {
                                mAotalAmount.setText(mModel.getTotal_amount());
                            } else {
                                mAotalAmount.setText("0");
                            }
                            mOpenPrice.setText(""+mModel.getOpen_price());
                            mLastClosePrice.setText(""+mModel.getLast_close_price());
                            if (mModel.getTotal_balance() != null && !mModel.getTotal_balance().equals("")) {
                                // total_balance is rounded to two places, half up: "1234.565"
                                // shows as 1234.57 and "12" as 12.00. The string must parse as a
                                // number, or the BigDecimal constructor throws
                                // NumberFormatException.
                                BigDecimal bd1 = new BigDecimal(mModel.getTotal_balance());
                                BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
                                mTotalBalance.setText(""+bd2);
                            } else {
                                mTotalBalance.setText("0.00");
                            }
                        } else {
                            mAotalAmount.setText("0");
                            mOpenPrice.setText("0.0");
                            mLastClosePrice.setText("0.0");
                            mTotalBalance.setText("0");
                        }
                        Log.e("jsonString==", jsonString);
                    }

                    // On failure the fields keep whatever text they already had.
                    @Override
                    public void onFail(Exception e) {
                    }
                }));
    }

    public void getApi310981() {

        Log.e("商品详情start",""+System.currentTimeMillis());
        // The dialog stays up across this request and the per-item getApi619910 calls that follow.
        // It is dismissed here only when data is missing or the request fails.
        loadingDialog = new LoadingDialog(this, "数据加载中...");
        loadingDialog.show();

        EasyHttp.get(this)
                .api(new Api310981()
                        .setStockCode(mCode)
                        .setStockName("")
                        .setStatus("1")
                        .setCurrentPage("" + mCurrentPage)
                        .setOrderStr("liveness desc")
                        .setPageSize(mPageSize)
                        .setHideFlag("0")
                        .setArtworkType(mArtworkType)
                .setPublish_type("1")
                )
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        // The old list is cleared, then replaced by the parsed response.
                        // BaseModel.getData() is itself a JSON array string, so it is decoded a
                        // second time.
                        mModel31981s.clear();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(data);
                        BaseModel mBaseModel = gson.fromJson(jsonString, BaseModel.class);
                        if (mBaseModel.getData() != null) {
                            String listStr = mBaseModel.getData();
                            mModel31981s = gson.fromJson(listStr, new TypeToken<List<Model310981>>() {
                            }.getType());
                            // The header is rendered from index 0 with the same sign-based color
                            // rules as initViews. An empty list would make get(0) throw.
                            mTvStockName.setText(mModel31981s.get(0).getStock_name());
                            mTvStockCode.setText(mModel31981s.get(0).getStock_code());
                            if (mModel31981s.get(0).getChange_price() > 0) {
                                mTvMatchPrice.setTextColor(Color.parseColor("#FA2C19"));
                                mTvChangePercent.setTextColor(Color.parseColor("#FA2C19"));
                                mTvChangePrice.setTextColor(Color.parseColor("#FA2C19"));
                                mTvMatchPrice.setText(""+ FormatTosepara.formatTosepara(mModel31981s.get(0).getMatch_price()));
                                mTvChangePrice.setText("+"+FormatTosepara.formatTosepara(mModel31981s.get(0).getChange_price()));
                                mTvChangePercent.setText("+"+mModel31981s.get(0).getChange_percent());
                            } else if (mModel31981s.get(0).getChange_price() < 0) {
                                mTvMatchPrice.setTextColor(Color.parseColor("#33cc00"));
                                mTvChangePercent.setTextColor(Color.parseColor("#33cc00"));
                                mTvChangePrice.setTextColor(Color.parseColor("#33cc00"));
                                mTvMatchPrice.setText(""+FormatTosepara.formatTosepara(mModel31981s.get(0).getMatch_price()));
                                mTvChangePercent.setText(mModel31981s.get(0).getChange_percent());
                                mTvChangePrice.setText(""+FormatTosepara.formatTosepara(mModel31981s.get(0).getChange_price()));
                            } else {
                                mTvMatchPrice.setTextColor(Color.parseColor("#000000"));
                                mTvChangePercent.setTextColor(Color.parseColor("#000000"));
                                mTvChangePrice.setTextColor(Color.parseColor("#000000"));
                                mTvMatchPrice.setText(""+ FormatTosepara.formatTosepara(mModel31981s.get(0).getMatch_price()));
                                mTvChangePercent.setText(mModel31981s.get(0).getChange_percent());
                                mTvChangePrice.setText(""+FormatTosepara.formatTosepara(mModel31981s.get(0).getChange_price()));
                            }

                            if (mModel31981s.get(0).getLive_address() != null  && !mModel31981s.get(0).getLive_address().equals("")) {
                                mRvZhibao.setVisibility(View.VISIBLE);
                                mZhibaoStr = mModel31981s.get(0).getLive_address();
                            } else {
                                mRvZhibao.setVisibility(View.GONE);
                            }

                            // One getApi619910 request is sent per returned item. For example,
                            // three items produce three requests, each attaching its own
                            // Model619910.
                            for (int i = 0; i < mModel31981s.size(); i++) {
                                getApi619910(mModel31981s.get(i).getStock_code());
                            }

                            /**** vp3 ****/
                            mFragment03.add(new SpecialIntroduceFragment());
                            // The info pager is built only here on this path, because it needs the
                            // broker code of the fetched item.
                            mFragment03.add(new SpecialPicturesFragment());
                            mFragment03.add(new SpecialInformationFragment());
                            mFragment03.add(new SpecialStorageFragment());
                            mAdapter03 = new SpecialFragmentInforAdapter(getSupportFragmentManager(), mFragment03, mCode,mModel31981s.get(0).getBroker_code());
                            mVpContainer02.setAdapter(mAdapter03);
                            mVpContainer02.setOffscreenPageLimit(2);
                            mVpContainer02.setCurrentItem(0,false);
                            for (int i = 0; i < 4; i++) {
                                mTabLayout02.addTab(mTabLayout02.newTab().setCustomView(DataTabLayoutGenerator02.getTabView(DetialsActivity.this, i)));
                            }
                            chooseFirst02();
                            mTabLayout02.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    mVpContainer02.setCurrentItem(tab.getPosition(), true);
                                    View view = tab.getCustomView();
                                    // 标签切换设置文字大小、颜色变化
                                    recoverItem02();
                                    TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
                                    textView.setTextColor(Color.parseColor("#1777FF"));
                                    textView.setTextSize(14);
                                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL),1);
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                            mVpContainer02.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout02));
                            mTabLayout02.getTabAt(mType03).select();
                        } else {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Fetches the extra details for one code and attaches them to the matching entry in
     * mModel31981s. The detail fields and banner are updated from the response.
     */
    public void getApi619910(String code) {
        EasyHttp.get(this)
                .api(new Api619910()
                        .setOtcCode(code)
                )
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        // Each response dismisses the loading dialog. The first one to arrive ends
                        // the wait started in getApi310981.
                        loadingDialog.dismiss();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(data);
                        BaseModel mBaseModel = gson.fromJson(jsonString, BaseModel.class);
                        if (mBaseModel.getData() != null) {
                            String listStr = mBaseModel.getData();
                            List<Model619910> mModel619910 = gson.fromJson(listStr, new TypeToken<List<Model619910>>() {
                            }.getType());
                            for (int i = 0; i < mModel31981s.size(); i++) {
                                // The match uses the response's first entry, comparing its
                                // otc_code with each item's stock code, so the response list must
                                // not be empty.
                                if (mModel31981s.get(i).getStock_code().equals(mModel619910.get(0).getOtc_code())) {
                                    mModel31981s.get(i).setModel619910(mModel619910.get(0));
                                    // The detail texts always show item 0. They are updated only
                                    // once item 0 has its own Model619910 attached, even when the
                                    // matched entry is a later one.
                                    if (mModel31981s.get(0).getModel619910() != null) {
                                        mTvDetailsName.setText(mModel31981s.get(0).getModel619910().getSession_name());
                                        mTvDetailsCount.setText(mModel31981s.get(0).getModel619910().getSale());
                                        mTvDetailTime.setText(mModel31981s.get(0).getModel619910().getPayment());
                                        mTvDetailMore.setText(mModel31981s.get(0).getModel619910().getLot());
                                        mTvDetailsContent.setText(mModel31981s.get(0).getModel619910().getStock_param());
                                    }

                                    if (mModel31981s.get(i).getModel619910().getDesc_image() != null  && !mModel31981s.get(i).getModel619910().getDesc_image().equals("")) {
                                        // The split source is the response's first entry, the same
                                        // object just attached, so its semicolon-separated URLs
                                        // replace the banner contents.
                                        String[] DescImage = mModel619910.get(0).getDesc_image().split(";");
                                        bannerData.clear();
                                        for (int j = 0; j < DescImage.length; j++) {
                                            bannerData.add(DescImage[j]);
                                        }
                                        banner.setAdapter(new BannerImageAdapter<String>(bannerData) {
                                            @Override
                                            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                                GlideUtil.getInstance().loadImage(holder.imageView, bannerData.get(position), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                                            }
                                        }).setBannerRound(15).addBannerLifecycleObserver(DetialsActivity.this).setIndicator(new CircleIndicator(DetialsActivity.this));
                                    }
                                }
                            }
                        }
                        Log.e("商品详情end",""+System.currentTimeMillis());
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadingDialog.dismiss();
                    }
                }));
    }

    public void getApi310985() {
        // Loads records for mCode and keeps only those with entrust_bs equal to 1. For example,
        // records with entrust_bs 1, 2, 1 leave the first and third in the list.
        EasyHttp.get(this)
                .api(new Api310985()
                        .setStockCode(mCode)
                )
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(data);
                        BaseModel mBaseModel = gson.fromJson(jsonString, BaseModel.class);
                        if (mBaseModel.getData() != null) {
                            String listStr = mBaseModel.getData();
                            // The adapter's data and mDate02 are both cleared before mDate02 is
                            // reassigned, so old rows do not stay next to the new ones.
                            mAdapter02.getData().clear();
                            mDate02.clear();
                            mDate02 = gson.fromJson(listStr, new TypeToken<List<Model310985>>() {
                            }.getType());
                            List<Model310985> mDate03 = new ArrayList<>();
                            for (int i = 0; i < mDate02.size(); i++) {
                                if (mDate02.get(i).getEntrust_bs() == 1) {
                                    mDate03.add(mDate02.get(i));
                                }
                            }
                            mDate02 = mDate03;
                            mAdapter02.addData(mDate02);
                            mAdapter02.notifyDataSetChanged();
                            // The "now" amount and price come from the first kept record. With
                            // none kept, they show "0" and "0.00".
                            if (mDate02.size() > 0) {
                                mTvNowCount.setText(""+mDate02.get(0).getMatch_amount());
                                mTvNowPrice.setText(""+FormatTosepara.formatTosepara(mDate02.get(0).getMatch_price()));
                            } else {
                                mTvNowCount.setText("0");
                                mTvNowPrice.setText("0.00");
                            }
                        } else {
                            mTvNowCount.setText("0");
                            mTvNowPrice.setText("0.00");
                        }
                    }

                    // On failure the list and the "now" fields are left unchanged.
                    @Override
                    public void onFail(Exception e) {
                    }
                }));
    }


    private void getUserSp() {
        // Reads the stored user JSON under the "USER" key. It becomes a LoginModel when non-empty,
        // and null otherwise, which marks the logged-out state that the click handlers test.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String UserSp = (String) SPUtil.get(DetialsActivity.this,"USER","");
        if (!TextUtils.isEmpty(UserSp)) {
            mLoginModel  = gson.fromJson(UserSp, LoginModel.class);
        } else {
            mLoginModel = null;
        }
    }
}
