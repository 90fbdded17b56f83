/*
 * Shows price levels for one code in two lists. It fetches a list of Model310979 entries. The top
 * list holds one row per distinct price with the amounts summed. The three-column grid holds the
 * raw entries in the order they arrive. initViews reads the code and a Model310981 from the intent
 * extras, then sets up a one-page tab pager, both lists, the empty and error views and
 * pull-to-refresh, starts the first refresh and opens DialogRaiseCard. Every reload goes through
 * onRefresh to getApi310979. The dialogs' submit callbacks and the empty and error buttons all
 * reload by calling autoRefresh.
 */
package com.wellebex.module_special.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.adapter.SpecialFragmentExcelAdapter;
import com.wellebex.module_special.adapter.SpecialRaiseCardAdapter;
import com.wellebex.module_special.adapter.SpecialRaiseCardItemAdapter;
import com.wellebex.module_special.dialog.DialogRaiseCard;
import com.wellebex.module_special.dialog.DialogRaiseCard02;
import com.wellebex.module_special.fragment.SpecialExcelSmalFragment;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310979;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.request.Api310979;
import com.wellebex.module_special.utils.DataTabLayoutGeneratorSmall04;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements the refresh listener so that pull-to-refresh and autoRefresh calls on
 * mSmartRefreshLayout land in onRefresh here.
 */
public class RaiseCardActivity extends BaseAc implements OnRefreshLoadMoreListener {


    @BindView(R2.id.img_back)
    ImageView mImgBack;
    @BindView(R2.id.rcContent)
    RecyclerView mRcContent;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;




    private SpecialRaiseCardAdapter mAdapter;

    /**
     * Read from the "mModel31981s" extra and handed unchanged to both dialogs.
     */
    private Model310981 mModel310981;
    /**
     * Rebuilt on each successful fetch with one row per distinct price, ascending, and amounts
     * summed. It is also passed to DialogRaiseCard02.
     */
    private List<Model310979> mTopDate = new ArrayList<>();
    /**
     * Reassigned to a freshly parsed list on each successful fetch. The grid is therefore refilled
     * through mAdapter01.addData, not through this field.
     */
    private List<Model310979> mDownDate = new ArrayList<>();

    @BindView(R2.id.tablayout_04)
    TabLayout mTabLayout04;
    @BindView(R2.id.vp_container_04)
    ViewPager mVpContainer04;
    /**
     * Index of the tab selected when the screen opens.
     */
    private int mType04 = 0;
    private List<Fragment> mFragment04 = new ArrayList<>();
    private SpecialFragmentExcelAdapter mAdapter04;
    /**
     * Filled from the "code" extra, sent as the stock code of every request, and passed to the
     * pager adapter and both dialogs.
     */
    private String mCode = "";
    //盘口列表 01  数据
    @BindView(R2.id.rcContent_01)
    RecyclerView mRcContent01;

    private SpecialRaiseCardItemAdapter mAdapter01;
    /**
     * The empty and error views are inflated once in initViews and swapped into mAdapter01 after
     * each fetch, depending on whether it succeeded.
     */
    private TextView mEmptyText;
    private Button mEmptyBtn;
    private View mEmptyView;
    private TextView mErrorText;
    private Button mErrorBtn;
    private View mErrorView;
    @Override
    protected int getLayoutId() {
        return R.layout.act_special_raise_card;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The activity must be started with extras; getExtras returns null otherwise and the next
        // line would fail.
        Bundle bundle = getIntent().getExtras();
        mCode = bundle.getString("code");
        mModel310981 = bundle.getParcelable("mModel31981s");

        // Exactly one page and one tab are created. The counts must match because a tab's position
        // is used directly as the pager position.
        for (int i = 0; i < 1; i++) {
            mFragment04.add(new SpecialExcelSmalFragment());
        }
        mAdapter04 = new SpecialFragmentExcelAdapter(getSupportFragmentManager(), mFragment04, mCode);
        mVpContainer04.setAdapter(mAdapter04);
        mVpContainer04.setOffscreenPageLimit(2);
        mVpContainer04.setCurrentItem(0, false);
        for (int i = 0; i < 1; i++) {
            mTabLayout04.addTab(mTabLayout04.newTab().setCustomView(DataTabLayoutGeneratorSmall04.getTabView(this, i)));
        }
        // The first tab added to an empty TabLayout is selected automatically before the listener
        // below exists, so its highlight has to be applied by hand here.
        chooseFirst04();

        mTabLayout04.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab, then greys the tabs and styles this one blue
                // and bold.
                mVpContainer04.setCurrentItem(tab.getPosition(), true);
                View view = tab.getCustomView();
                recoverItem04();

                TextView tv_header = (TextView) view.findViewById(R.id.tab_content_text);
                tv_header.setTextColor(Color.parseColor("#1777FF"));
                tv_header.setTextSize(12);
                tv_header.setTypeface(Typeface.create(tv_header.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Keeps the tab strip in step when the user swipes pages, which in turn fires
        // onTabSelected.
        mVpContainer04.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout04));


        // This tab is already selected, so select() only reaches the empty onTabReselected. The
        // styling comes from chooseFirst04.
        TabLayout.Tab tabAt4 = mTabLayout04.getTabAt(mType04);
        tabAt4.select();

        mAdapter = new SpecialRaiseCardAdapter(this, mTopDate);
        mRcContent.setLayoutManager(new LinearLayoutManager(this));
        mRcContent.setAdapter(mAdapter);


        mAdapter01 = new SpecialRaiseCardItemAdapter(this, mDownDate);
        mRcContent01.setLayoutManager(new GridLayoutManager(this, 3));
        mRcContent01.setAdapter(mAdapter01);

        // The click listener only receives clicks on child views registered here.
        mAdapter01.addChildClickViewIds(R.id.rvInfor);
        mAdapter01.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (R.id.rvInfor == view.getId()) {
                    // Only entries whose price string equals the first entry's open
                    // DialogRaiseCard02. The comparison is textual: "10.5" and "10.50" differ
                    // here, although the top list merges them.
                    if (mDownDate.get(0).getLevel_price().equals(mDownDate.get(position).getLevel_price())) {
                        DialogRaiseCard02 dialogRaiseCard02 = new DialogRaiseCard02(mCode, position, mDownDate, mTopDate, mModel310981);
                        dialogRaiseCard02.show(getSupportFragmentManager(), "RaiseCardActivity");
                        // Registered after show. A submit reloads both lists.
                        dialogRaiseCard02.setOnSubmit(new DialogRaiseCard.onSubmit() {
                            @Override
                            public void onSubmit(boolean isSubmit) {
                                mSmartRefreshLayout.autoRefresh();
                            }
                        });
                    } else {
                        // Any other price shows a fixed message. The dialog is kept in a field so
                        // the lambda can dismiss it.
                        successDialog = new SuccessDialog(RaiseCardActivity.this, true, "\u8bf7\u9009\u62e9\u6700\u4f18\u4ef7", () -> {
                            successDialog.dismiss();
                        });
                        successDialog.show();
                    }
                }
            }
        });

        // The parent is passed only for layout params; the view is not attached. mAdapter01 shows
        // it when it has no rows.
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRcContent01.getParent(), false);
        mEmptyText = mEmptyView.findViewById(R.id.text_empty);
        mEmptyBtn = mEmptyView.findViewById(R.id.btn_empty);

        mErrorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) mRcContent01.getParent(), false);
        mErrorText = mErrorView.findViewById(R.id.text_error);
        mErrorBtn = mErrorView.findViewById(R.id.btn_error);

        mEmptyText.setText("\u6682\u65e0\u6570\u636e~");
        mEmptyBtn.setText("\u70b9\u51fb\u5237\u65b0");
        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        mErrorText.setText("\u6682\u65e0\u7f51\u7edc~");
        mErrorBtn.setText("\u70b9\u51fb\u5237\u65b0");
        mErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartRefreshLayout.autoRefresh();

            }
        });

        mSmartRefreshLayout.autoRefresh();
        // Load-more is off; only pull-down refresh reloads data.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        //弹窗
        DialogRaiseCard dialogRaiseCard = new DialogRaiseCard(mCode, mModel310981);
        // Opens on every entry into the screen, while the first refresh is running. Submitting it
        // reloads the lists.
        dialogRaiseCard.show(getSupportFragmentManager(), "RaiseCardActivity");
        dialogRaiseCard.setOnSubmit(new DialogRaiseCard.onSubmit() {
            @Override
            public void onSubmit(boolean isSubmit) {
                mSmartRefreshLayout.autoRefresh();

            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // There is no paging. This only closes the footer in case it was shown.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every refresh refetches the whole list and rebuilds both adapters.
        getApi310979();
    }

    private SuccessDialog successDialog;


    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }


    private void chooseFirst04() {
        // Tab 0 must have a custom view containing tab_content_text.
        TextView tv_header = (TextView) mTabLayout04.getTabAt(0).getCustomView().findViewById(R.id.tab_content_text);
        tv_header.setTextColor(Color.parseColor("#1777FF"));
        tv_header.setTextSize(12);
        tv_header.setTypeface(Typeface.create(tv_header.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
    }

    private void recoverItem04() {
        // Resets tab text to grey and normal weight so that only the tab styled afterwards in
        // onTabSelected looks selected.
        for (int i = 0; i < 4; i++) {
            TextView t = (TextView) mTabLayout04.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
            t.setTextColor(Color.parseColor("#999999"));
            t.setTextSize(12);
            t.setTypeface(Typeface.create(t.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }
    }

    /**
     * 查询盘口
     */
    public void getApi310979() {
        // A GET for mCode with fixed "2" values for entrust_bs and sortCondition. The callbacks
        // run on the result of this single request.
        EasyHttp.get(this)
                .api(new Api310979().setStockCode(mCode).setEntrust_bs("2").setSortCondition("2"))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The result arrives as a plain Object and is written back to JSON to map
                        // it onto BaseModel. Its data field is itself a JSON string that is parsed
                        // again below.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                        // When data is null, the lists keep their previous rows, but the empty
                        // view is still set and the refresh still finishes.
                        if (baseModel.getData() != null) {
                            String data2 = baseModel.getData();
                            // Both backing lists and both adapters' data are emptied before
                            // rebuilding, so no stale rows survive.
                            mTopDate.clear();
                            mDownDate.clear();
                            mAdapter.getData().clear();
                            mAdapter01.getData().clear();
                            mDownDate = gson.fromJson(data2, new TypeToken<List<Model310979>>() {
                            }.getType());
                            // The TreeMap holds each distinct price once, in numeric order. For
                            // example, prices "10.5", "9.8", "10.5" give the keys "9.8" then "10.5".
                            TreeMap<String, String> treeMap = new TreeMap<>((a, b) -> new BigDecimal(a).compareTo(new BigDecimal(b)));
                            // Each level_price must be a decimal string; the BigDecimal comparator
                            // throws on anything else.
                            for (int i = 0; i < mDownDate.size(); i++) {
                                treeMap.put(mDownDate.get(i).getLevel_price(), "");
                            }

                            // For each distinct price, sums the amounts of entries that are
                            // numerically equal to it. For example, (9.8, 100), (10.5, 200),
                            // (10.50, 50) give 9.8 → 100 and 10.5 → 250. The key kept is the first
                            // string put, here "10.5".
                            for (String key : treeMap.keySet()) {
                                long count = 0;
                                for (int i = 0; i < mDownDate.size(); i++) {
                                    if (new BigDecimal(mDownDate.get(i).getLevel_price()).compareTo(new BigDecimal(key)) == 0) {
                                        // Each amount must be an integer string; Long.parseLong
                                        // throws on values such as "12.5".
                                        count += Long.parseLong(mDownDate.get(i).getAmount());
                                    }
                                }
                                Model310979 model310979 = new Model310979();
                                model310979.setLevel_price(key);
                                model310979.setAmount(count + "");
                                mTopDate.add(model310979);
                            }
                            // The grid receives the raw entries in server order, while the top
                            // list is sorted ascending by price.
                            mAdapter01.addData(mDownDate);
                            mAdapter.notifyDataSetChanged();
                            mAdapter01.notifyDataSetChanged();
                        }
                        // The empty view only shows when the grid has no rows, for example when
                        // data parsed to an empty list.
                        mAdapter01.setEmptyView(mEmptyView);
                        // Guards against the binding being cleared when a response arrives after
                        // the screen is gone.
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure both lists keep their previous rows, and the error view
                        // replaces the empty view.
                        mAdapter01.setEmptyView(mErrorView);
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                }));
    }
}
