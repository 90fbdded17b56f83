/*
 * Shows a paged list of the logged-in user's MyPreDeal records, with pull-to-refresh and
 * load-more. initViews sets up the RecyclerView over listData. onRefresh resets page to 1,
 * onLoadMore advances it, and both call getRecord. getRecord reads the stored user JSON for
 * fund_account and requests one page of PAGE_NUM records. A successful first page replaces
 * listData, later pages append to it, and a failed or rejected later page steps page back. For
 * each record without a stock code, getActivityCode fetches the activity info and copies the code
 * into every record with that activity id.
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
import com.wellebex.module_personal.adapter.MyPreDealAdapter;
import com.wellebex.module_personal.request.ActivityInfoApi;
import com.wellebex.module_personal.request.MyPreDealApi;
import com.wellebex.module_personal.result.ActivityRetBean;
import com.wellebex.module_personal.result.CommonResult;
import com.wellebex.module_personal.result.MyPreDealBean;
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

public class MyPreDealActivity extends BaseAc implements OnRefreshLoadMoreListener {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R2.id.statusBarView)
    View statusBarView;

    @BindView(R2.id.rv_view)
    RecyclerView rv_view;

    @BindView(R2.id.tv_nodata)
    TextView tv_nodata;

    /**
     * Shared list: the adapter reads it, getRecord clears or appends to it, getActivityCode edits
     * its entries in place, and each change is followed by notifyDataSetChanged.
     */
    List<MyPreDealBean> listData;
    MyPreDealAdapter adapter;
    SuccessDialog successDialog;
    /**
     * PAGE_NUM is the page size sent with every request, and page is the 1-based page number and
     * the only paging state.
     */
    int PAGE_NUM=20;
    int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_predeal;
    }


    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        listData = new ArrayList<>();

        rv_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this same list instance, so later changes to listData appear after
        // notifyDataSetChanged.
        adapter = new MyPreDealAdapter(this,listData);
        rv_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPreDealAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (position>=0&&position<listData.size()){
                }
            }
        });

        mSmartRefreshLayout.autoRefresh();
        // Load more starts enabled, and getRecord turns it off when a page returns no records and
        // back on when one does.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    ClassicsHeader header = new ClassicsHeader(context);
                    return header;
                }
        });
    }

    private void getRecord() {
        String userJson = (String) SPUtil.get(this, "USER", "");//存储的用户信息,json串
        LoginModel loginuser = (new GsonBuilder()).enableComplexMapKeySerialization().create().fromJson(userJson, LoginModel.class);
        // With no stored user, the list is hidden, the empty text is shown, and both refresh
        // indicators are stopped so the spinner does not keep running.
        if(loginuser==null){
            rv_view.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        String fund_account = loginuser.getFund_account();
        // Page and page size go to the API as strings; for example, page 2 with PAGE_NUM 20 sends
        // "2" and "20".
        EasyHttp.get(this).api(new MyPreDealApi("",fund_account,"","",page+"",PAGE_NUM+"")).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = (new GsonBuilder()).enableComplexMapKeySerialization().create();
                // The result comes back as a plain Object, so it is serialized to JSON and parsed
                // again as CommonResult to read error_no, error_info and data.
                String dataJson = gson.toJson(result);
                CommonResult cr = gson.fromJson(dataJson, CommonResult.class);
                // Only an error_no of "0" counts as success, and any other value, including null,
                // takes the error branch.
                if ("0".equals(cr.getError_no())){
                    List<MyPreDealBean> beans = gson.fromJson(cr.getData(), new TypeToken<List<MyPreDealBean>>() {}.getType());
                    // Old rows are cleared only after a successful first-page response, so a
                    // failed refresh leaves the previous list on screen.
                    if (page==1){
                        listData.clear();
                    }
                    // An empty page is treated as the end of the data, so load more is disabled
                    // and page keeps its advanced value.
                    if (beans==null||beans.size()==0){
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }else{
                        mSmartRefreshLayout.setEnableLoadMore(true);
                        listData.addAll(beans);
                        adapter.notifyDataSetChanged();
                        //如果库里面没有stock_code 去请求
                        for (MyPreDealBean b : listData) {
                            if (TextUtils.isEmpty(b.getStock_code())){
                                getActivityCode(b.getActivity_id());
                            }
                        }
                    }
                    // Visibility depends on the whole list, so an empty later page still shows the
                    // rows loaded before it.
                    if (listData.size()==0){
                        rv_view.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }else{
                        rv_view.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                    }
                }else{
                    // Stepping back means the next load-more asks for the same page again, and
                    // page never drops below 1.
                    if (page>1){
                        page--;
                    }
                    if (!TextUtils.isEmpty(cr.getError_info())){
                        // The field holds the dialog so the lambda can reach it and dismiss it
                        // when tapped.
                        successDialog = new SuccessDialog(MyPreDealActivity.this,false, cr.getError_info(),
                                () -> {
                                    successDialog.dismiss();
                                });
                        successDialog.show();
                    }
                }
                // Both finish calls run at the end of every success response, whichever gesture
                // started the request.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
            @Override
            public void onFail(Exception e) {
                // A network failure undoes onLoadMore's page step and stops the indicators without
                // changing the list or showing a message.
                if (page>1){
                    page--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * Looks up one activity by id, copies its stock code into every listData row with the same
     * activity_id, then redraws the list.
     */
    private void getActivityCode(String activity_id) {
        EasyHttp.get(this).api(new ActivityInfoApi(activity_id)).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = (new GsonBuilder()).enableComplexMapKeySerialization().create();
                String dataJson = gson.toJson(result);
                CommonResult cr = gson.fromJson(dataJson, CommonResult.class);
                if ("0".equals(cr.getError_no())){
                    // Parse errors are caught and ignored, so a bad response leaves those rows
                    // without a stock code.
                    try {
                        // The whole response JSON, not its data field, is parsed as
                        // ActivityRetBean to read stock_code and activity_id.
                        ActivityRetBean bean = gson.fromJson(dataJson, ActivityRetBean.class);
                        if (bean!=null&&!TextUtils.isEmpty(bean.getStock_code())){
                            for (MyPreDealBean b : listData) {
                                if (b.getActivity_id().equals(bean.getActivity_id())){
                                    b.setStock_code(bean.getStock_code());
                                }
                            }
                        }
                        // Redraws the list whenever parsing succeeds, even if no row was changed.
                        adapter.notifyDataSetChanged();
                    }catch (Exception ee){

                    }
                }else{
                    if (!TextUtils.isEmpty(cr.getError_info())){

                    }
                }
            }
            @Override
            public void onFail(Exception e) {
            }
        }));
    }

    @OnClick({R2.id.img_back})
    void onWidgetClick(View view){
        // Only img_back is bound to this handler, through @OnClick and the binding class.
        if (view.getId()== R.id.img_back){
            onBackPressed();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request and is rolled back if the request fails.
        page++;
        getRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always starts again from page 1, and listData is cleared only when that page's
        // response succeeds.
        page=1;
        getRecord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
