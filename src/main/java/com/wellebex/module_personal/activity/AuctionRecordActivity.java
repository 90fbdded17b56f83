/*
 * Reads the stored "USER" JSON into a LoginModel and asks AuctionRecordApi for one page of that
 * account's records. The rows are collected in listData, which the adapter shares, and drawn with
 * notifyDataSetChanged. SmartRefreshLayout drives paging: onRefresh sets page to 1, onLoadMore
 * raises it, and both call getRecord. A reply with an error code other than "0", or a failed
 * request, lowers the page again. Both indicators are stopped on every path.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.AutionRecordAdapter;
import com.wellebex.module_personal.bean.AuctionRecordBean;
import com.wellebex.module_personal.request.AuctionRecordApi;
import com.wellebex.module_personal.result.CommonResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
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

/**
 * 委托记录: the user's orders (619006), 20 a page, with an empty view.
 */
public class AuctionRecordActivity extends BaseAc implements OnRefreshLoadMoreListener {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    @BindView(R2.id.tv_nodata)
    TextView tv_nodata;
    AutionRecordAdapter adapter;
    /**
     * The same list object is given to the adapter, so changing it here and calling
     * notifyDataSetChanged redraws the rows.
     */
    List<AuctionRecordBean> listData = new ArrayList<>();
    /**
     * The page size sent with each request; it is also used to decide whether more pages may
     * follow.
     */
    int PAGE_NUM = 20;
    /**
     * 1-based page number, raised before a load-more request.
     */
    int page = 1;
    SuccessDialog successDialog;
    private LoginModel loginModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_record;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutionRecordAdapter(this, listData);
        rv_view.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        String user = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(user)) {
            loginModel = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(user, LoginModel.class);
            // Loads the first page only when a user is stored.
            getRecord();
        } else {
            // Without a stored user the login screen opens on top of this one, and nothing is
            // requested.
            ARouter.getInstance().build("/module_Login/login").navigation();
        }
    }

    @OnClick({R2.id.img_back})
    void onWidgetClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    private void getRecord() {
        // Reads the user again in case it was stored after initViews, e.g. after returning from
        // login.
        if (loginModel == null) {
            String user = (String) SPUtil.get(this, "USER", "");
            if (!TextUtils.isEmpty(user)) {
                loginModel = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(user, LoginModel.class);
            }
        }
        // With no user the indicators are stopped so they do not keep spinning.
        if (loginModel == null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        EasyHttp.get(this)
                .api(new AuctionRecordApi(loginModel.getFund_account(), "", "" + page, "" + PAGE_NUM, "", "", ""))
                .request(new HttpCallback<CommonResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The result is serialized and parsed back to turn the generic parsed
                        // object into a CommonResult.
                        CommonResult commonResult = gson.fromJson(gson.toJson(result), CommonResult.class);
                        // "0" is the only code treated as success.
                        if ("0".equals(commonResult.getError_no())) {
                            List<AuctionRecordBean> resultBean = gson.fromJson(commonResult.getData(), new TypeToken<List<AuctionRecordBean>>() {
                            }.getType());
                            // Only page 1 clears the list, so a refresh replaces the rows while
                            // later pages append.
                            if (page == 1) {
                                listData.clear();
                            }
                            // A null data field adds nothing.
                            if (resultBean != null) {
                                listData.addAll(resultBean);
                            }
                            // A full page suggests more rows. For example, 20 rows keep load-more
                            // enabled, while 7 rows or a null list turn it off.
                            mSmartRefreshLayout.setEnableLoadMore(resultBean != null && resultBean.size() == PAGE_NUM);
                            adapter.notifyDataSetChanged();
                            // The list and the tv_nodata text swap places depending on whether any
                            // rows are held.
                            rv_view.setVisibility(listData.size() == 0 ? View.GONE : View.VISIBLE);
                            tv_nodata.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
                        } else if (!TextUtils.isEmpty(commonResult.getError_info())) {
                            successDialog = new SuccessDialog(AuctionRecordActivity.this, false, commonResult.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }
                        // A rejected page is undone so the next load-more asks for it again. Page
                        // 1 is never lowered.
                        if (!"0".equals(commonResult.getError_no()) && page > 1) {
                            page -= 1;
                        }
                        // Reached on both the success and the error branch.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Undoes the raise made by onLoadMore, so the same page is requested next
                        // time.
                        if (page > 1) {
                            page -= 1;
                        }
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; both reply paths lower it if the page is not delivered.
        page += 1;
        getRecord();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before loading, so the reply's page 1 branch clears the old rows.
        page = 1;
        getRecord();
    }
}
