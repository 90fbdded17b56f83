/*
 * Shows a pull-to-refresh, paged list of rows filtered by the "code" argument, then fills in each
 * row's quote and keeps prices current. Refresh and load-more both set mCurrentPage and call
 * getApi310981. That call loads a page, asks get31981 for one quote per new row, and restarts a
 * 10-second poll that rewrites prices. Both the quote and poll callbacks find rows by stock code
 * in mModel31981s and redraw the adapter after changing them.
 */
package com.wellebex.module_special.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.activity.DetialsActivity;
import com.wellebex.module_special.adapter.SpecialHomeAdapter;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310820;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310820;
import com.wellebex.module_special.request.Api310981;
import com.wellebex.module_special.request.Api619910;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own refresh and load-more listener, so the pull gestures drive paging directly.
 */
public class SpecialTypeFragment extends BaseFg implements OnRefreshLoadMoreListener {
    @BindView(R2.id.rcContent)
    RecyclerView mRvContent;
    private SpecialHomeAdapter mAdapter;
    /**
     * Rows that the quote and poll callbacks search; it starts as the adapter's list but is
     * reassigned on each page load, so afterwards it may be a separate list.
     */
    private List<Model310981> mModel31981s = new ArrayList<>();

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Compared with resultCode, not requestCode, in onActivityResult.
     */
    final int RESULT_SAVE = 10001;

    /**
     * One-based page number sent as a string; raised before a load-more request and lowered again
     * if that request fails.
     */
    private int mCurrentPage = 1;
    private String mStatus = "1";
    private String mArtworkType = "";// 稿件类型
    /**
     * Sent as the page size on every list request.
     */
    private String mPageSize = "20";
    /**
     * The single running price poll; it is disposed before a new one starts and on destroy, so
     * polls never stack.
     */
    private Disposable mPollDisposable;

    private TextView mEmptyText;
    private Button mEmptyBtn;
    private View mEmptyView;
    private View mErrorView;
    private TextView mErrorText;
    private Button mErrorBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_type;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getArguments() must be non-null and carry "code", which becomes the artwork type on
        // every list request.
        mArtworkType = getArguments().getString("code");

        mAdapter = new SpecialHomeAdapter(context, mModel31981s);
        mRvContent.setLayoutManager(new LinearLayoutManager(context));
        mRvContent.setAdapter(mAdapter);

        // The child click listener below fires only for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.rv_info);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rv_info) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The row is cast to Parcelable, so a row type that isn't Parcelable would
                    // throw ClassCastException here.
                    bundle.putParcelable("Details", (Parcelable) adapter.getData().get(position));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), DetialsActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The parent supplies layout params only; with attachToRoot false the view stays detached
        // until the adapter shows it as the empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRvContent.getParent(), false);
        mEmptyText = mEmptyView.findViewById(R.id.text_empty);
        mEmptyBtn = mEmptyView.findViewById(R.id.btn_empty);

        mErrorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) mRvContent.getParent(), false);
        mErrorText = mErrorView.findViewById(R.id.text_error);
        mErrorBtn = mErrorView.findViewById(R.id.btn_error);

        // Both retry buttons trigger autoRefresh, which comes back through onRefresh and reloads
        // from page 1.
        mEmptyText.setText("暂无数据~");
        mEmptyBtn.setText("点击刷新");
        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        mErrorText.setText("暂无网络~");
        mErrorBtn.setText("点击刷新");
        mErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mCurrentPage = mCurrentPage + 1;
        getApi310981();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback take the replace branch rather than the append
        // branch.
        mCurrentPage = 1;
        getApi310981();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result carrying this code reloads the list from page 1.
        if (resultCode == RESULT_SAVE) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Without this the interval would keep firing network requests after the fragment is gone.
        if (mPollDisposable != null) {
            mPollDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 获取列表数据
     */
    public void getApi310981() {
        // Status, hide flag and publish type are fixed values, and rows are ordered by liveness
        // descending.
        EasyHttp.get(this)
                .api(new Api310981()
                        .setStockCode("")
                        .setStockName("")
                        .setStatus("1")
                        .setCurrentPage(mCurrentPage + "")
                        .setOrderStr("liveness desc")
                        .setPageSize(mPageSize)
                        .setHideFlag("0")
                        .setArtworkType(mArtworkType)
                        .setPublish_type("1")
                )
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // mCurrentPage is read when the reply arrives, not when the request was
                        // made.
                        if (mCurrentPage == 1) {
                            mAdapter.getData().clear();
                            mModel31981s.clear();
                            mAdapter.notifyDataSetChanged();

                            Gson customGson = new GsonBuilder().
                                    enableComplexMapKeySerialization().
                                    create();
                            // The parsed result is turned back into JSON so it can be read as
                            // BaseModel, whose data is itself a JSON string that is parsed a
                            // second time.
                            BaseModel baseCapitaAllocation = customGson.fromJson(customGson.toJson(result), BaseModel.class);
                            if (baseCapitaAllocation.getData() != null) {
                                String data = baseCapitaAllocation.getData();
                                List<Model310981> list = new ArrayList<>();
                                // mModel31981s now refers to the newly parsed list, not the list
                                // given to the adapter's constructor.
                                mModel31981s = customGson.fromJson(data, new TypeToken<List<Model310981>>() {
                                }.getType());

                                // A full page of 20 rows leads to 20 separate Api619910 requests,
                                // one per stock code.
                                mAdapter.addData(mModel31981s);
                                // 获取个股行情
                                for (int i = 0; i < mModel31981s.size(); i++) {
                                    get31981(mModel31981s.get(i).getStock_code());
                                }

                                if (mSmartRefreshLayout != null) {
                                    mSmartRefreshLayout.finishRefresh();
                                }
                            } else {
                                // A page-1 reply with no data shows the empty view, and its button
                                // triggers a refresh.
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.notifyDataSetChanged();
                                if (mSmartRefreshLayout != null) {
                                    mSmartRefreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            Gson customGson = new GsonBuilder().
                                    enableComplexMapKeySerialization().
                                    create();
                            BaseModel baseCapitaAllocation = customGson.fromJson(customGson.toJson(result), BaseModel.class);
                            // A later page with no data only closes the load-more spinner; the
                            // page number stays raised.
                            if (baseCapitaAllocation.getData() != null) {
                                String data = baseCapitaAllocation.getData();
                                List<Model310981> more = customGson.fromJson(data, new TypeToken<List<Model310981>>() {
                                }.getType());

                                mAdapter.addData(more);
                                // All rows shown so far, so quotes and the price poll reach the
                                // earlier pages too.
                                mModel31981s = new ArrayList<>(mAdapter.getData());
                                // 获取个股行情
                                for (int i = 0; i < more.size(); i++) {
                                    get31981(more.get(i).getStock_code());
                                }

                                if (mSmartRefreshLayout != null) {
                                    mSmartRefreshLayout.finishLoadMore();
                                }
                            } else if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        // Rolling back means the next load-more asks for the same page again; page
                        // 1 is never lowered.
                        if (mCurrentPage > 1) {
                            mCurrentPage = mCurrentPage - 1;
                        }
                        mAdapter.setEmptyView(mErrorView);
                        mAdapter.notifyDataSetChanged();
                    }
                }));

        // Each refresh or load-more cancels the old timer, so the next poll tick is a full 10
        // seconds away.
        if (mPollDisposable != null) {
            mPollDisposable.dispose();
        }
        // The first tick comes 10 seconds after subscribing, then one every 10 seconds; ticks are
        // delivered on the main thread, and the request is started there.
        mPollDisposable = Observable.interval(10000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            EasyHttp.get(this)
                    .api(new Api310820())
                    .request(new HttpCallback(new OnHttpListener() {
                        @Override
                        public void onSucceed(Object result) {
                            Gson customGson = new GsonBuilder().
                                    enableComplexMapKeySerialization().
                                    create();
                            BaseModel baseCapitaAllocation = customGson.fromJson(customGson.toJson(result), BaseModel.class);
                            if (baseCapitaAllocation.getData() != null) {
                                List<Model310820> list = customGson.fromJson(baseCapitaAllocation.getData(),
                                        new TypeToken<List<Model310820>>() {
                                        }.getType());

                                // Every poll entry is checked against every row, so one poll costs
                                // entries × rows string comparisons.
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < mModel31981s.size(); j++) {
                                        if (list.get(i).getStock_code().equals(mModel31981s.get(j).getStock_code())) {
                                            // Prices are scaled by 100 and truncated to int, e.g.
                                            // a last price of "12.345" gives 1234 and a change of
                                            // "-0.5" gives -50; a null or non-numeric string
                                            // throws here.
                                            mModel31981s.get(j).setMatch_price(new Double
                                                    (Double.parseDouble(list.get(i).getLast_price()) * 100).intValue());
                                            mModel31981s.get(j).setChange_price(new Double
                                                    (Double.parseDouble(list.get(i).getChange()) * 100).intValue());
                                            mModel31981s.get(j).setChange_percent(list.get(i).getPirce());
                                        }
                                    }
                                }
                                // The redraw runs once after all matches are applied, not once per
                                // matched row.
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        // Poll failures are ignored; the next tick simply tries again.
                        @Override
                        public void onFail(Exception e) {

                        }
                    }));
        });
    }

    /**
     * 股票行情
     *
     * @param stockCode
     */
    public void get31981(String stockCode) {
        // Fetches the quote for one stock code and attaches the reply's first entry to every row
        // whose code matches it.
        EasyHttp.get(this)
                .api(new Api619910()
                        .setOtcCode(stockCode)
                )
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson customGson = new GsonBuilder().
                                enableComplexMapKeySerialization().
                                create();
                        BaseModel baseCapitaAllocation = customGson.fromJson(customGson.toJson(result), BaseModel.class);
                        if (baseCapitaAllocation.getData() != null) {
                            List<Model619910> list = customGson.fromJson(baseCapitaAllocation.getData(),
                                    new TypeToken<List<Model619910>>() {
                                    }.getType());
                            // The search covers whichever list mModel31981s refers to when the
                            // reply arrives, so a reply that lands after a refresh matches only
                            // rows in the new list.
                            for (int i = 0; i < mModel31981s.size(); i++) {
                                // Only the first entry of the reply is used; an empty list matches no row.
                                if (!list.isEmpty() && mModel31981s.get(i).getStock_code().equals(list.get(0).getOtc_code())) {
                                    mModel31981s.get(i).setModel619910(list.get(0));
                                    // The adapter is redrawn once for each matching row.
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A single failed quote also stops any refresh or load-more spinner and
                        // sets the error view, just as a failed list request does.
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        mAdapter.setEmptyView(mErrorView);
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

}
