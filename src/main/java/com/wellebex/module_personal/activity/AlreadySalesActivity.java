/*
 * Reads the stored "USER" JSON into a LoginModel, then asks AlreadyApi for one page of that
 * account's rows and hands them to CompeteAlreadyAdapter. SmartRefreshLayout drives paging:
 * onRefresh sets mCurrentPage back to 1, onLoadMore raises it, and both call getAlready. The
 * reply's error codes -1002, -1001 and -2 open a dialog that leads to the login screen and closes
 * this one. A failed request lowers the page again. Both refresh indicators are stopped on every
 * path.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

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
import com.wellebex.module_personal.adapter.CompeteAlreadyAdapter;
import com.wellebex.module_personal.bean.AuctionRecordBean;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.request.AlreadyApi;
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
 * 已申请退货: the items already returned (331108), 20 a page; page 1 replaces the rows, later pages
 * append.
 */
public class AlreadySalesActivity extends BaseAc implements OnRefreshLoadMoreListener {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Starts with an empty list; rows arrive only through setNewData and addData.
     */
    CompeteAlreadyAdapter adapter;
    /**
     * 1-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;
    private LoginModel loginModel;
    private SuccessDialog successDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_sales;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        adapter = new CompeteAlreadyAdapter(this, new ArrayList<>());
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        rv_view.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Falls back to "" when nothing is stored, so a missing user shows up as an empty string.
        String user = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(user)) {
            // Without a stored user the login screen opens on top of this one, and the list stays
            // empty.
            loginModel = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(user, LoginModel.class);
            getAlready();
        } else {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }
    }

    @OnClick({R2.id.img_back})
    void onWidgetClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request goes out; onFail lowers it again.
        mCurrentPage++;
        getAlready();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        getAlready();
    }

    private void getAlready() {
        // The user is read again here in case it was stored after initViews, e.g. after returning
        // from the login screen.
        if (loginModel == null) {
            String user = (String) SPUtil.get(this, "USER", "");
            if (!TextUtils.isEmpty(user)) {
                loginModel = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(user, LoginModel.class);
            }
        }
        // With no user there is nothing to load, but the indicators are stopped so they do not
        // keep spinning.
        if (loginModel == null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        // The activity is passed as the lifecycle owner of the request.
        EasyHttp.get(this)
                .api(new AlreadyApi(loginModel.getFund_account(), mCurrentPage, mPageSize))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The result is serialized and parsed back to turn the generic parsed
                        // object into a BaseResult.
                        BaseResult model = gson.fromJson(gson.toJson(result), BaseResult.class);
                        // These three codes open a dialog instead of showing rows; its button
                        // opens login and finishes this activity.
                        if ("-1002".equals(model.getError_no()) || "-1001".equals(model.getError_no()) || "-2".equals(model.getError_no())) {
                            successDialog = new SuccessDialog(AlreadySalesActivity.this, false, model.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                                finish();
                            });
                            successDialog.show();
                        } else if (!TextUtils.isEmpty(model.getData())) {
                            // data holds the rows as JSON text, so it is parsed a second time.
                            List<AuctionRecordBean> list = gson.fromJson(model.getData(), new TypeToken<List<AuctionRecordBean>>() {
                            }.getType());
                            // Page 1 replaces the rows, so a refresh does not duplicate them;
                            // later pages append.
                            if (mCurrentPage == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                        } else if (mCurrentPage == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        // Reached after every success branch, the error dialog included.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Puts the page back so the next load-more asks for the same page again.
                        // For example, page 3 failing leaves mCurrentPage at 2, and the next
                        // onLoadMore requests 3 again.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }));
    }
}
