/*
 * Screen for a stock code passed in the intent. It shows a single-tab pager, a list of totals per
 * price level and a three-column grid of individual entries, and it opens an order dialog on
 * entry. Data loads through pull-to-refresh: onRefresh calls getApi310979, which replaces both
 * lists from the reply and sums each row's amount into a per-price total, shown with the highest
 * price first. Tapping a grid cell opens a second dialog only when its price matches the first
 * row's. Submitting either dialog triggers another refresh, and load-more is turned off.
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
import com.wellebex.module_special.adapter.SpecialCommissionShootingItemAdapter;
import com.wellebex.module_special.adapter.SpecialFragmentExcelAdapter;
import com.wellebex.module_special.adapter.SpecialRaiseCardAdapter;
import com.wellebex.module_special.dialog.DialogCommissionShotting;
import com.wellebex.module_special.dialog.DialogCommissionShotting03;
import com.wellebex.module_special.dialog.DialogRaiseCard;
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
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class CommissionShootingActivity extends BaseAc implements OnRefreshLoadMoreListener {


    @BindView(R2.id.img_back)
    ImageView mImgBack;
    @BindView(R2.id.tablayout_04)
    TabLayout mTabLayout04;
    @BindView(R2.id.vp_container_04)
    ViewPager mVpContainer04;
    @BindView(R2.id.rcContent)
    RecyclerView mRcContent;
    @BindView(R2.id.rcContent_01)
    RecyclerView mRcContent01;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private SuccessDialog successDialog;

    private View mEmptyView;
    private View mErrorView;

    private TextView mErrorText, mEmptyText;
    private Button mErrorBtn, mEmptyBtn;
    private SpecialRaiseCardAdapter mAdapter;
    private SpecialCommissionShootingItemAdapter mAdapter01;
    /**
     * Grid rows from the latest reply; replaced by a new list on each success and read by index in
     * the cell click handler.
     */
    private List<Model310979> mDate = new ArrayList<>();
    private List<Model310979> mDate01 = new ArrayList<>();
    /**
     * Per-price totals, highest price first, passed to DialogCommissionShotting03 along with the
     * rows.
     */
    private List<Model310979> topDate = new ArrayList<>();
    /**
     * Index of the tab selected at start-up.
     */
    private int mType04 = 0;
    private SpecialFragmentExcelAdapter mAdapter04;
    private List<Fragment> mFragment04 = new ArrayList<>();
    /**
     * Stock code from the intent; used for the request, the fragment adapter and both dialogs.
     */
    private String mCode = "";
    private Model310981 mModel310981;
    @Override
    protected int getLayoutId() {
        return R.layout.act_special_commission_shooting;
    }



    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras with the code string and the parcelable under mModel31981s;
        // without extras this line throws.
        mCode = extras.getString("code");
        mModel310981 = extras.getParcelable("mModel31981s");
        for (int i = 0; i < 1; i++) {
            mFragment04.add(new SpecialExcelSmalFragment());
        }
        mAdapter04 = new SpecialFragmentExcelAdapter(getSupportFragmentManager(), mFragment04, mCode);
        mVpContainer04.setAdapter(mAdapter04);
        mVpContainer04.setOffscreenPageLimit(2);//预加载
        mVpContainer04.setCurrentItem(0, false);
        for (int i = 0; i < 1; i++) {
            mTabLayout04.addTab(mTabLayout04.newTab().setCustomView(DataTabLayoutGeneratorSmall04.getTabView(this, i)));
        }
        // TabLayout selects the first tab added before the listener below exists, so the selected
        // style for that tab is applied here by hand.
        chooseFirst04();
        mTabLayout04.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpContainer04.setCurrentItem(tab.getPosition(), true);
                View customView = tab.getCustomView();
                // Resets tab labels to the grey style first, so the previously selected label
                // loses its highlight before this one gets it.
                recoverItem04();
                TextView textView = customView.findViewById(R.id.tab_content_text);
                textView.setTextColor(Color.parseColor("#1777FF"));
                textView.setTextSize(12);
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swiping the pager selects the matching tab, which in turn runs onTabSelected.
        mVpContainer04.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout04));
        // Selecting the first tab when it is already selected fires onTabReselected, which does
        // nothing, so no restyle happens here.
        mTabLayout04.getTabAt(mType04).select();

        mAdapter = new SpecialRaiseCardAdapter(this, mDate);
        mRcContent.setLayoutManager(new LinearLayoutManager(this));
        mRcContent.setAdapter(mAdapter);
        //报成交内容
        mAdapter01 = new SpecialCommissionShootingItemAdapter(CommissionShootingActivity.this, mDate01);
        // Grid of three cells per row for the individual entries.
        mRcContent01.setLayoutManager(new GridLayoutManager(CommissionShootingActivity.this, 3));
        mRcContent01.setAdapter(mAdapter01);
        // Registers the rvInfor child view so its clicks reach the listener below with the adapter
        // position.
        mAdapter01.addChildClickViewIds(R.id.rvInfor);
        mAdapter01.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (R.id.rvInfor == view.getId()){
                    // The first row is treated as the best price. A cell opens the order dialog
                    // only when its price string equals that row's exactly, so 10.2 and 10.20
                    // would not match.
                    if (mDate01.get(0).getLevel_price().equals(mDate01.get(i).getLevel_price())){
                        DialogCommissionShotting03 submitAppointment = new DialogCommissionShotting03(mCode,i,mDate01,topDate,mModel310981);
                        submitAppointment.show(getSupportFragmentManager(), "CommissionShootingActivity");
                        submitAppointment.setOnSubmit(new DialogRaiseCard.onSubmit() {
                            @Override
                            public void onSubmit(boolean isType) {
                                // A submitted order reloads the lists through the refresh
                                // callback.
                                mSmartRefreshLayout.autoRefresh();
                            }
                        });
                    }else {
                        successDialog = new SuccessDialog(CommissionShootingActivity.this, true, "请选择最优价", () -> successDialog.dismiss());
                        successDialog.show();

                    }


                }
            }
        });

        // Inflated against the grid's parent to get layout params but left detached, because the
        // adapter attaches whichever of these views it is given.
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRcContent01.getParent(), false);
        mEmptyText = mEmptyView.findViewById(R.id.text_empty);
        mEmptyBtn = mEmptyView.findViewById(R.id.btn_empty);
        mErrorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) mRcContent01.getParent(), false);
        mErrorText = mErrorView.findViewById(R.id.text_error);
        mErrorBtn = mErrorView.findViewById(R.id.btn_error);

        mEmptyText.setText("暂无数据~");
        mEmptyBtn.setText("点击刷新");
        // Both the empty and the error buttons retry by starting a refresh, which ends in another
        // getApi310979 call.
        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        mErrorText.setText("暂无网络~");
        mErrorBtn.setText("点击刷新");
        mErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSmartRefreshLayout.autoRefresh();
            }
        });
        // This order dialog opens as soon as the screen is built, before any data has loaded.
        DialogCommissionShotting submitAppointment = new DialogCommissionShotting(mCode,mModel310981);
        submitAppointment.show(getSupportFragmentManager(), "CommissionShootingActivity");
        submitAppointment.setOnSubmit(new DialogCommissionShotting.onSubmit() {
            @Override
            public void onSubmit(boolean isType) {
                    mSmartRefreshLayout.autoRefresh();
            }
        });
        // Starts the first load; the listener set below receives the refresh callback.
        mSmartRefreshLayout.autoRefresh();
        // Load-more stays off; onLoadMore only closes its indicator.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Applies the selected style (blue #1777FF, 12sp, bold) to the first tab's label.
     */
    private void chooseFirst04() {
        View customView = mTabLayout04.getTabAt(0).getCustomView();
        TextView textView = customView.findViewById(R.id.tab_content_text);
        textView.setTextColor(Color.parseColor("#1777FF"));
        textView.setTextSize(12);
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
    }

    /**
     * Applies the unselected style (grey #999999, 12sp, normal weight) to tab labels before a new
     * one is highlighted.
     */
    private void recoverItem04() {
        for (int i = 0; i < 4; i++) {
            View customView = mTabLayout04.getTabAt(i).getCustomView();
            TextView textView = customView.findViewById(R.id.tab_content_text);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(12);
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getApi310979();

    }
    /**
     * Requests entries for mCode with entrust_bs 1 and sortCondition 2, then rebuilds the grid and
     * the per-price summary from the reply.
     */
    public void getApi310979(){
        EasyHttp.get(this)
                .api(new Api310979().setStockCode(mCode).setEntrust_bs("1").setSortCondition("2"))
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

                        // The untyped result is turned back into JSON and parsed as BaseModel,
                        // whose data field is itself a JSON array string that is parsed again
                        // below.
                        BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);

                        if (baseModel.getData() != null) {

                            String data = baseModel.getData();
                            // Old rows are cleared from both adapters and their lists before the
                            // new ones are added, so a refresh replaces rows rather than appending
                            // them.
                            mAdapter01.getData().clear();
                            mDate01.clear();
                            mAdapter.getData().clear();
                            mDate.clear();
                            // mDate01 now points to a fresh list; because the adapter's list was
                            // emptied above, addData leaves adapter positions equal to indices in
                            // mDate01.
                            mDate01 = gson.fromJson(data, new TypeToken<List<Model310979>>() {
                            }.getType());
                            for (int i = 0; i < mDate01.size(); i++) {
                                Model310979 model310981 = new Model310979();


                            }
                            // mDate shares the same list, so the summary below reads the same rows
                            // as the grid.
                            mDate = mDate01;
                            mAdapter01.addData(mDate01);
                            mAdapter01.notifyDataSetChanged();

                            //汇总(委托金额)
                            topDate = new ArrayList<>();
                            // The TreeMap removes duplicate prices and orders them by value.
                            TreeMap<String, String> map = new TreeMap<>((a, b) -> new BigDecimal(a).compareTo(new BigDecimal(b)));
                            for (int i = 0; i < mDate.size(); i++) {
                                // Prices compare as BigDecimal, so 10.2 and 10.20 share one key,
                                // and the map keeps the first spelling it saw.
                                map.put(mDate.get(i).getLevel_price(), "");
                            }
                            // Sums amounts per distinct price. Example: rows 10.20/200, 10.10/100
                            // and 10.20/300 give keys 10.10 and 10.20 with totals 100 and 500.
                            for (String key : map.keySet()) {
                                long number01 = 0;
                                for (int i = 0; i < mDate.size(); i++) {
                                    if (new BigDecimal(mDate.get(i).getLevel_price()).compareTo(new BigDecimal(key)) == 0) {
                                        // Amounts must be whole-number strings; a decimal or empty
                                        // amount makes parseLong throw.
                                        long number02 = Long.parseLong(mDate.get(i).getAmount());
                                        number01 += number02;
                                    }
                                }
                                Model310979 model01 = new Model310979();
                                model01.setLevel_price(key);
                                model01.setAmount(number01 + "");
                                topDate.add(model01);

                            }

                            // Turns ascending price order into descending. With the example
                            // above, 10.20→500 comes first.
                            Collections.reverse(topDate);//反转
                            mAdapter.addData(topDate);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The adapter shows this only while the grid has no rows; it is set even
                        // when data was null.
                        mAdapter01.setEmptyView(mEmptyView);
                        // The view may already be unbound when the reply arrives, and unbinding
                        // sets this field to null.
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the grid keeps its previous rows, and the error view appears
                        // only if the grid is empty.
                        mAdapter01.setEmptyView(mErrorView);
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                }));
    }
}
