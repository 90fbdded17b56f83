/*
 * Shows the account's fund flow records as a list that loads on entry and on pull-down refresh.
 * initViews reads the stored user, builds the adapter with empty and error placeholder views, and
 * starts a refresh. onRefresh resets mCurrentPageNum to 1 and calls getApi332250, which asks for
 * the records of the fund account from a fixed start date up to today. A first-page response
 * replaces the list or shows the empty view when no data comes back, and a failure swaps in the
 * error view; load-more stays off because every call here passes false.
 */
package com.wellebex.module_personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.CapitalFlowAdapter;
import com.wellebex.module_personal.request.Api332250;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_personal.result.Model332250;
import com.wellebex.module_personal.util.DateTimeUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class CapitalFlowActivity extends BaseAc implements OnRefreshLoadMoreListener {

    @BindView(R2.id.img_back)
    ImageView mImageBack;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    private CapitalFlowAdapter mAdapter;
    /**
     * Both placeholders are inflated once and swapped into the adapter's empty-view slot; each
     * button starts a refresh.
     */
    private View mEmptyView, mErrorView;
    private TextView mEmptyText, mErrorText;
    private Button mEmptyBtn, mErrorBtn;

    private int mCurrentPageNum = 1;
    /**
     * Starts as an empty non-null model, but getUserSp replaces it, with null when no user is
     * stored; getApi332250 treats null as "show the empty view".
     */
    private LoginModel mLoginModel = new LoginModel();
    /**
     * Passed to the adapter, then replaced by each parsed first page; later pages are added to it.
     */
    private List<Model332250> mDate = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capital_flow;
    }

    @OnClick(R2.id.img_back)
    public void onImageBack() {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs before the adapter and the first refresh, so mLoginModel is settled when
        // getApi332250 first checks it.
        getUserSp();
        mAdapter = new CapitalFlowAdapter(this, mDate);
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        rv_view.setAdapter(mAdapter);

        //空数据视图
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rv_view.getParent(), false);
        mEmptyText = mEmptyView.findViewById(R.id.text_empty);
        mEmptyBtn = mEmptyView.findViewById(R.id.btn_empty);
        //错误视图
        mErrorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) rv_view.getParent(), false);
        mErrorText = mErrorView.findViewById(R.id.text_error);
        mErrorBtn = mErrorView.findViewById(R.id.btn_error);

        mEmptyText.setText("暂无数据~");
        mEmptyBtn.setText("点击刷新");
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

        mSmartRefreshLayout.autoRefresh(); //第一次进入触发自动刷新
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        // 监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only reached when load-more is enabled, and every setEnableLoadMore call in this class
        // passes false.
        mCurrentPageNum++;
        getApi332250();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPageNum = 1;
        getApi332250();
    }


    /**
     * With no user it shows the empty view and stops the refresh without a request. Otherwise it
     * asks for up to 10000 records on the current page; the page number, size and dates all go as
     * strings.
     */
    public void getApi332250() {
        if (mLoginModel == null) {
            mAdapter.setEmptyView(mEmptyView);
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        EasyHttp.get(this)
                .api(new Api332250().setRequestNum("10000").setCurrentPageNum(mCurrentPageNum + "").setFundAccount(mLoginModel.getFund_account()).setStartDate("20200101").setEndDate(DateTimeUtil.getCurrentDate().replaceAll("-", "")))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        if (mCurrentPageNum == 1) {
                            //刷新处理
                            mAdapter.getData().clear();
                            mDate.clear();
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            BaseModel model = gson.fromJson(gson.toJson(result), BaseModel.class);
                            // TextUtils.isEmpty treats both null and "" as no data and shows the
                            // empty view; the load-more branch below checks only for null.
                            if (!TextUtils.isEmpty(model.getData())) {
                                String data = model.getData();
                                mDate = gson.fromJson(data, new TypeToken<List<Model332250>>() {
                                }.getType());
                                mAdapter.addData(mDate);
                            } else {
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.notifyDataSetChanged();
                            }
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                                // Load-more is switched off again after every successful first
                                // page.
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            //加载更多处理
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            BaseModel model = gson.fromJson(gson.toJson(result), BaseModel.class);
                            if (model.getData() != null) {
                                String data = model.getData();
                                List<Model332250> list = new ArrayList<>();
                                list = gson.fromJson(data, new TypeToken<List<Model332250>>() {
                                }.getType());
                                // Later pages grow mDate as well as the adapter, unlike the
                                // first-page branch, which replaces mDate.
                                mDate.addAll(list);
                                mAdapter.addData(list);
                            }
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                        }
                        // A single notify at the end redraws after either branch, including the
                        // empty-view case.
                        mAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(Exception e) {
                        // The error view takes the empty-view slot, which the adapter only shows
                        // while it has no rows, so rows that are already loaded stay visible.
                        mAdapter.setEmptyView(mErrorView);
                        if (mSmartRefreshLayout != null) {
                            // Both finish calls are made because the failed request may have come
                            // from either gesture.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * Parses the "USER" preference into mLoginModel, and sets it to null when the entry is empty
     * or missing.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        String userInfo = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(userInfo)) {
            mLoginModel = gson.fromJson(userInfo, LoginModel.class);
        } else {
            mLoginModel = null;
        }
    }
}
