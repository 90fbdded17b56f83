/*
 * Shows a paged, pull-to-refresh list of Model310985 records for the logged-in user. initViews
 * points the RecyclerView at listData and registers this activity for refresh and load-more
 * gestures. onRefresh and onLoadMore set page and call getRecord, which reads the stored user,
 * requests one page, then replaces or appends rows and switches between the list and the no-data
 * view. The page counter is shared state: onLoadMore raises it before the request, and getRecord
 * lowers it again if that request fails, so the next load-more retries the same page.
 */
package com.wellebex.module_personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.TodayDropDealAdapter;
import com.wellebex.module_personal.request.TodayRecordApi;
import com.wellebex.module_personal.result.CommonResult;
import com.wellebex.module_special.model.Model310985;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class TodayDropDealActivity extends BaseAc implements OnRefreshLoadMoreListener {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    TodayDropDealAdapter adapter;
    /**
     * Backing rows for the adapter; getRecord clears them only for page 1 and otherwise appends,
     * so the list grows across load-more calls.
     */
    List<Model310985> listData;

    @BindView(R2.id.rv_view)
    RecyclerView rv_view;

    @BindView(R2.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Fixed value sent with every request next to page, both converted to strings.
     */
    int PAGE_NUM = 20;
    /**
     * Current page, starting at 1; onRefresh resets it to 1, onLoadMore raises it, and a failed
     * request for a later page lowers it again.
     */
    int page = 1;
    SuccessDialog successDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_dropdeal;
    }

    @OnClick({R2.id.img_back})
    void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // getRecord later clears and fills this list and then calls notifyDataSetChanged, so it is
        // created before the adapter that receives it.
        listData = new ArrayList<>();
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TodayDropDealAdapter(TodayDropDealActivity.this, listData);
        rv_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new TodayDropDealAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                if (index >= 0) {
                    listData.size();
                }
            }
        });
        // Begins the first refresh; this activity is registered below as the handler that turns
        // refresh and load-more gestures into getRecord calls.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // setDefaultRefreshHeaderCreator is static, so this ClassicsHeader factory is registered
        // on the class rather than on this one layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

    }

    private void getRecord() {
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel model = gson.fromJson(user, LoginModel.class);
        // With no LoginModel parsed from the saved user there is no fund account to query, so the
        // no-data view is shown and both indicators are stopped without making a request.
        if (model == null) {
            rv_view.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        // The fund account identifies whose records are fetched; page and PAGE_NUM go in as
        // strings, e.g. page 2 gives "2" and "20".
        String userId = model.getFund_account();
        EasyHttp.get(this)
                .api(new TodayRecordApi(userId, "", "", "" + page, "" + PAGE_NUM, ""))
                .request(new HttpCallback<CommonResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The callback delivers an untyped object, so it is written back to JSON
                        // and re-read as CommonResult to reach error_no, error_info and data.
                        String data = gson.toJson(result);
                        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
                        // Error code "0" means success; its data payload is then parsed as a list
                        // of Model310985.
                        if ("0".equals(commonResult.getError_no())) {
                            List<Model310985> resultBean = gson.fromJson(commonResult.getData(), new TypeToken<List<Model310985>>() {
                            }.getType());
                            // A first-page response replaces the rows instead of appending, so
                            // pull-to-refresh does not duplicate records.
                            if (page == 1) {
                                listData.clear();
                            }
                            // A null or empty page turns load-more off until a later non-empty
                            // page turns it back on; e.g. if page 3 is empty, pages 1 and 2 stay
                            // listed and the footer stops loading.
                            if (resultBean == null || resultBean.size() == 0) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                                listData.addAll(resultBean);
                            }
                            adapter.notifyDataSetChanged();
                            // Visibility follows the total row count rather than the last page, so
                            // an empty later page still leaves earlier rows on screen.
                            if (listData.size() == 0) {
                                rv_view.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                            } else {
                                rv_view.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            }
                        } else if (!TextUtils.isEmpty(commonResult.getError_info())) {
                            // Non-zero codes show error_info in a dialog only when the server sent
                            // text; with an empty message the list is left unchanged and nothing
                            // is shown.
                            successDialog = new SuccessDialog(TodayDropDealActivity.this, false, commonResult.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }
                        // Any non-zero code on a later page rolls page back, so the next load-more
                        // asks for the same page; page 1 is never lowered.
                        if (!"0".equals(commonResult.getError_no()) && page > 1) {
                            page -= 1;
                        }
                        // Both indicators are finished on every success path, whichever gesture
                        // started the request.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request undoes onLoadMore's increment in the same way, e.g. a
                        // failed request for page 4 sets page back to 3.
                        if (page > 1) {
                            page -= 1;
                        }
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before fetching; getRecord reverts the step if the request fails.
        page += 1;
        getRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes getRecord clear listData before adding the new rows.
        page = 1;
        getRecord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
