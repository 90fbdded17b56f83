/*
 * Shows the logged-in user's records in a pull-to-refresh list. initViews restores the saved login
 * from the USER entry and loads at once, or opens the login route when none is saved. Pulling
 * repeats the load, restoring the login first if the screen started without one. Each load sends
 * CompeteRunningApi for the user id and fund account. It fills the adapter on error_no 0, sends
 * the user back to login on -1002, -1001 or -2, and then ends the refresh spinner.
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
import com.wellebex.module_personal.adapter.CompeteRunningAdapter;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.bean.CompeteDisposeResult;
import com.wellebex.module_personal.request.CompeteRunningApi;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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
 * 代参拍记录: the subscriptions paid for the user's account (313006), reloaded by pulling.
 */
public class CompeteRunningActivity extends BaseAc implements OnRefreshListener {
    /**
     * Annotations use R2 ids because ButterKnife needs constant ids in a library module; code that
     * runs compares against R.
     */
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    CompeteRunningAdapter mAdapter;
    private LoginModel loginModel;
    private SuccessDialog successDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compete_running;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        mAdapter = new CompeteRunningAdapter(this, new ArrayList<>());
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        rv_view.setAdapter(mAdapter);
        // There is no paging: each reply replaces the whole list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        String user = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(user)) {
            loginModel = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(user, LoginModel.class);
            getCompeteRunning();
        } else {
            // This screen is not finished here, so it is still below the login screen when the
            // user comes back.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // loginModel is null only when no login was saved at start. Reading it again lets a pull
        // work if the user has logged in since.
        if (loginModel == null) {
            String user = (String) SPUtil.get(this, "USER", "");
            if (TextUtils.isEmpty(user)) {
                // Without this call the spinner would keep turning, since no request is sent.
                mSmartRefreshLayout.finishRefresh();
                return;
            }
            loginModel = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(user, LoginModel.class);
        }
        getCompeteRunning();
    }

    private void getCompeteRunning() {
        EasyHttp.get(this)
                .api(new CompeteRunningApi(loginModel.getUser_id(), loginModel.getFund_account(), "", "", "", "", null, null))
                .request(new HttpCallback<BaseResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object o) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // Writing the result to JSON and reading it back turns whatever object the
                        // request handler produced into a BaseResult.
                        BaseResult result = gson.fromJson(gson.toJson(o), BaseResult.class);
                        if ("-1002".equals(result.getError_no()) || "-1001".equals(result.getError_no()) || "-2".equals(result.getError_no())) {
                            // The lambda reads the successDialog field only when the dialog calls
                            // it, by which time the field is set. It then dismisses, opens login
                            // and finishes this screen.
                            successDialog = new SuccessDialog(CompeteRunningActivity.this, false, result.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                                finish();
                            });
                            successDialog.show();
                        } else if ("0".equals(result.getError_no())) {
                            List<CompeteDisposeResult> list = gson.fromJson(result.getData(), new TypeToken<List<CompeteDisposeResult>>() {
                            }.getType());
                            mAdapter.setNewData(list);
                        }
                        // Reached for every error_no; codes other than the four handled leave the
                        // rows unchanged.
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request keeps the old rows and only stops the spinner.
                        mSmartRefreshLayout.finishRefresh();
                    }
                }));
    }
}
