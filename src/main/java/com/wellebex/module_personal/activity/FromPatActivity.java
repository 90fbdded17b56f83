/*
 * Lists the logged-in user's entrust records and lets each row withdraw one record by its entrust
 * number. initViews sets up the RecyclerView and routes taps on a row's tvCp to getCpPat, then
 * reads the stored user with getUserSp. With a user it loads the list through getFroPat; without
 * one it opens the login route. Both requests turn the untyped response into BaseResult through
 * Gson, and error_no -1002, -1001 or -2 shows a dialog that leads to login and closes the screen.
 * A successful withdraw and a pull-to-refresh both call getFroPat again, and because mCurrentPage
 * stays 1, each load replaces the whole list.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.FromPatAdapter;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.bean.FormPatResult;
import com.wellebex.module_personal.request.CpPatApi;
import com.wellebex.module_personal.request.FromPatApi;
import com.scwang.smart.refresh.header.ClassicsHeader;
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

public class FromPatActivity extends BaseAc implements OnRefreshListener {
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    FromPatAdapter adapter;
    List<FormPatResult> listData = new ArrayList<>();
    private LoginModel loginModel;
    /**
     * Never changes from 1 in the shown code, so getFroPat's success handler always takes its
     * first-page branch.
     */
    private int mCurrentPage = 1;//当前页
    /**
     * Passed as the page size so that one request asks for every record, and the list is only ever
     * replaced, never appended to.
     */
    private int mPageSize = Integer.MAX_VALUE;//每页数据条数
    /**
     * Holds the most recently shown dialog so that its own dismiss callback can reach it; each new
     * dialog replaces the reference.
     */
    private SuccessDialog successDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_from_pat;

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
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FromPatAdapter(this, listData);
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        rv_view.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tvCp);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tvCp) {
                    // The listener's adapter parameter shadows the field, so the field is reached
                    // through FromPatActivity.this; the row at position supplies the entrust
                    // number for the withdraw request.
                    getCpPat(((FormPatResult) FromPatActivity.this.adapter.getData().get(position)).getEntrust_no());
                }
            }
        });
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Static setter: it sets ClassicsHeader as the default header for refresh layouts created
        // after this call, not only for this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        //初始化用户数据
        getUserSp();
        // Without a stored user there is no fund account to query, so the refresh listener is
        // never attached and the login route is opened; this screen itself is not finished here.
        if (loginModel != null){
            mSmartRefreshLayout.setOnRefreshListener(this); // pull-to-refresh reloads the list
            getFroPat();
        }else {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }

    }

    /**
     * Rebuilds loginModel from the JSON saved under key USER; an empty or missing entry leaves
     * loginModel null, which initViews treats as not logged in.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String userJson = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(userJson)) {
            loginModel = gson.fromJson(userJson, LoginModel.class);
        }
    }

    //获取数据撤单
    private void getCpPat(String entrust_no) {
        // loginModel is non-null here, because rows only come from getFroPat and getFroPat only
        // runs after a user was found.
        EasyHttp.post(this)
                .api(new CpPatApi(loginModel.getFund_account(),loginModel.getPwd(),entrust_no))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The callback result is untyped, so it is written back to JSON and parsed
                        // into BaseResult to read error_no and error_info.
                        BaseResult baseResult = gson.fromJson(gson.toJson(result), BaseResult.class);
                            // For error_no -1002, -1001 or -2 the dialog shows the server's
                            // error_info; dismissing it opens the login route and finishes this
                            // screen.
                            if ("-1002".equals(baseResult.getError_no())||"-1001".equals(baseResult.getError_no())||"-2".equals(baseResult.getError_no())) {
                                successDialog = new SuccessDialog(FromPatActivity.this, false, baseResult.getError_info(), () -> {
                                    successDialog.dismiss();
                                    ARouter.getInstance().build("/module_Login/login").navigation();
                                    finish();
                                });
                                successDialog.show();
                            }
                        // An error_no of 0 means the withdraw succeeded; closing the success
                        // dialog calls getFroPat so the list is fetched again.
                        if ("0".equals(baseResult.getError_no())) {
                            successDialog = new SuccessDialog(FromPatActivity.this, true, "撤拍成功", () -> {
                                successDialog.dismiss();
                                getFroPat();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        mCurrentPage = mCurrentPage;

        getFroPat();
    }

    //获取数据
    private void getFroPat() {
        // Sends the fund account with page 1 and the maximum page size; the response's data field
        // is a JSON string holding the record array.
        EasyHttp.get(this)
                .api(new FromPatApi(loginModel.getFund_account(),mCurrentPage,mPageSize))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {
                        // Always true while mCurrentPage stays 1, so the old rows are cleared
                        // before every parse.
                        if (mCurrentPage == 1) {
                            adapter.getData().clear();
                            listData.clear();
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            BaseResult baseResult = gson.fromJson(gson.toJson(result), BaseResult.class);
                            // The error dialog does not stop processing; any data string is
                            // still parsed and shown below it.
                            if ("-1002".equals(baseResult.getError_no())||"-1001".equals(baseResult.getError_no())||"-2".equals(baseResult.getError_no())) {
                                successDialog = new SuccessDialog(FromPatActivity.this, false, baseResult.getError_info(), () -> {
                                    successDialog.dismiss();
                                    ARouter.getInstance().build("/module_Login/login").navigation();
                                    finish();
                                });
                                successDialog.show();
                            }
                            // A non-null data string is parsed as a list of FormPatResult and
                            // replaces the adapter contents; a null data field passes null to
                            // setNewData instead.
                            if (baseResult.getData() != null) {
                                String stringJson = baseResult.getData();
                                List<FormPatResult> list = gson.fromJson(stringJson,
                                        new TypeToken<List<FormPatResult>>() {
                                        }.getType());
                                adapter.setNewData(list);

                            } else {
                                adapter.setNewData(null);
                            }
                            // mSmartRefreshLayout is set to null when the view binding is unbound,
                            // so a response that arrives after that must not touch it.
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Stops the refresh spinner on failure as well; the rows already shown are
                        // left unchanged.
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }
                }));
    }
}
