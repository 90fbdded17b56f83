/*
 * Shows a paged list of auction records for the logged-in user, fetched with CommodityApi into a
 * RecyclerView, with pull-to-refresh and load-more. initViews reads the stored user through
 * getUserSp and then either calls getCommodity or opens the login route. onRefresh resets the page
 * to 1 and onLoadMore advances it; both go through getCommodity. Its callback replaces the list on
 * page 1, appends on later pages, and closes the matching refresh or load-more indicator.
 * mCurrentPage and listData are shared by these callbacks.
 */
package com.wellebex.module_personal.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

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
import com.wellebex.module_personal.adapter.CommodityDetailsAdapter;
import com.wellebex.module_personal.bean.AuctionRecordBean;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.bean.Model619000;
import com.wellebex.module_personal.request.Api619000;
import com.wellebex.module_personal.request.CommodityApi;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsActivity extends BaseAc implements OnRefreshLoadMoreListener {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.smartRefreshLayout)
    com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    CommodityDetailsAdapter adapter;
    List<AuctionRecordBean> listData = new ArrayList<>();
    /**
     * One-based page number sent to CommodityApi; page 1 means a fresh load that replaces the
     * list.
     */
    private int mCurrentPage=1;
    /**
     * Records requested per page.
     */
    private int mPageSize=20;
    /**
     * Stays null when no user JSON is stored, which blocks every request in getCommodity.
     */
    private LoginModel loginModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommodityDetailsAdapter(this, listData);
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        rv_view.setAdapter(adapter);
        // Refresh and load-more gestures call back into this activity through the listener set
        // below.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        // loginModel must be read before the branch below, because it decides between loading data
        // and opening the login screen.
        getUserSp();
        if(loginModel != null){
            getCommodity();
        }else{
            ARouter.getInstance().build("/module_Login/login").navigation();
        }




    }
    /**
     * The user is stored as a JSON string under the "USER" key; an empty value leaves loginModel
     * null.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String     userJson = (String) SPUtil.get(this, "USER", "");
        if(!TextUtils.isEmpty(userJson)){
            loginModel = gson.fromJson(userJson, LoginModel.class);
        }
    }
    /**
     * Advances the page before fetching; onFail steps it back, so a failed load-more retries the
     * same page next time.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mCurrentPage++;
        getCommodity();
    }

    /**
     * Resetting to page 1 makes the success callback clear the old rows instead of appending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        getCommodity();
    }
    public void getCommodity() {
        // Without a user there is nothing to request, so both indicators are closed as failed to
        // stop the spinner.
        if (loginModel == null) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }
            return;
        }
        // The request is keyed by the user's fund account plus the current page and page size.
        EasyHttp.get(this).api(new CommodityApi(loginModel.getFund_account(),mCurrentPage,mPageSize)).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                // Page 1 comes from a refresh, so the existing rows are cleared before the new
                // ones are added.
                if (mCurrentPage == 1) {
                    adapter.getData().clear();
                    listData.clear();
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    // The untyped result is serialized back to JSON and re-read as BaseResult, so
                    // the data field can be taken as a string.
                    BaseResult baseResult = gson.fromJson(gson.toJson(result), BaseResult.class);
                    if (baseResult.getData() != null) {
                        String dataS = baseResult.getData();
                        // The data string is itself a JSON array and is parsed a second time into
                        // auction records.
                        listData = gson.fromJson(dataS, new TypeToken<List<AuctionRecordBean>>(){}.getType());
                        adapter.addData(listData); //刷新页面
                        if(mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }else {
                        // A null data field still ends the refresh, so the header does not stay
                        // open.
                        if(mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }
                } else {
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    BaseResult baseResult = gson.fromJson(gson.toJson(result), BaseResult.class);
                    // Later pages append to what is already shown and close the load-more footer,
                    // not the refresh header.
                    if (baseResult.getData() != null) {
                        String dataS = baseResult.getData();
                        listData = gson.fromJson(dataS, new TypeToken<List<AuctionRecordBean>>(){}.getType());
                        adapter.addData(listData); //刷新页面
                        if(mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }else {
                        if(mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Page 1 failures only close the refresh as failed.
                if (mCurrentPage == 1) {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh(false);
                    }
                } else {
                    // Undoes the increment from onLoadMore; for example, a failed page 3 goes back
                    // to 2, so the next load-more asks for 3 again.
                    mCurrentPage--;
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        }));
    }

    /**
     * ButterKnife routes clicks on img_back here; the id check keeps other views from triggering
     * back navigation.
     */
    @OnClick({R2.id.img_back})
    void onWidgetClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }
    /**
     * Requests Api619000 for the given otc code and parses the response's data string into
     * Model619000 entries.
     */
    public void getApi619000(String oTcCode){
        EasyHttp.get(this).api(new Api619000().setOtcCode(oTcCode)).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel model = gson.fromJson(gson.toJson(result), BaseModel.class);
                if(model.getData() != null) {
                    List<Model619000> model619000List = gson.fromJson(model.getData(), new TypeToken<List<Model619000>>(){}.getType());
                    for(int i=0;i<listData.size();i++){
                        listData.get(i).getOtc_code();
                    }
                }

            }

            @Override
            public void onFail(Exception e) {

            }
        }));
    }
}
