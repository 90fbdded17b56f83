/*
 * Lists the logged-in user's pickup records in pages of 20, with pull-to-refresh, load-more,
 * keyword search, and cancelling of pending records. Refreshing and the search button reset page
 * to 1, load-more advances it, and getRecord fetches that page. On page 1, getRecord clears
 * listData before adding the new rows. The adapter shares listData, so every change is followed by
 * notifyDataSetChanged. Tapping a record with status "0" opens a confirm dialog that calls
 * cacclePickupGoods. On success, that method marks the matching records "1" locally instead of
 * reloading the list.
 */
package com.wellebex.module_personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.PickupGoodsRecordAdapter;
import com.wellebex.module_personal.request.CancelPickupGoodsRecordApi;
import com.wellebex.module_personal.request.PickupGoodsRecordApi;
import com.wellebex.module_personal.result.CommonResult;
import com.wellebex.module_personal.result.PickupGoodsRecordBean;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.ConfirmOrCancelDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货记录
 */
public class PickupGoodsRecordActivity extends BaseAc implements OnRefreshLoadMoreListener {
    /**
     * Sent as the page size. A page that returns no rows turns load-more off.
     */
    int PAGE_NUM = 20;
    /**
     * The 1-based page number of the latest request. When a request for page 2 or later fails, it
     * is moved back by one so the next load-more asks for the same page again.
     */
    int page = 1;
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    @BindView(R2.id.et_search)
    EditText et_search;
    @BindView(R2.id.tv_nodata)
    TextView tv_nodata;

    List<PickupGoodsRecordBean> listData;
    PickupGoodsRecordAdapter adapter;
    SuccessDialog successDialog;
    /**
     * The index of the record tapped last. The confirm callback reads it from this field when the
     * user confirms.
     */
    int pos;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickup_goods_record;
    }
    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        listData =new ArrayList<>();
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        adapter=new PickupGoodsRecordAdapter(this,listData);
        rv_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new PickupGoodsRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // Rejects positions outside listData, such as -1.
                if(pos<0||pos>=listData.size()){
                    return;
                }
                PickupGoodsRecordActivity.this.pos=pos;
                // Only records with status "0" can be cancelled. Tapping any other record does
                // nothing.
                if("0".equals(listData.get(pos).getSdcpropapply_status())){
                    ConfirmOrCancelDialog confirmOrCancelDialog=new ConfirmOrCancelDialog(PickupGoodsRecordActivity.this,"确定取消提货吗？");
                    confirmOrCancelDialog.setOnSubmit(new ConfirmOrCancelDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            cacclePickupGoods(listData.get(PickupGoodsRecordActivity.this.pos).getSerial_no(),listData.get(PickupGoodsRecordActivity.this.pos).getOtc_account());
                        }
                    });
                    confirmOrCancelDialog.show();
                }
            }
        });
        // Starts the first pull-to-refresh. Its onRefresh callback does the first page-1 load.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This setter is static, so it sets the header factory for SmartRefreshLayout as a whole,
        // not for this instance alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
    }

    /**
     * Fetches the page stored in page, filtered by the search box text. Each of its paths,
     * including no login, server error and request failure, stops both the refresh and load-more
     * indicators.
     */
    private void getRecord() {

        String mUser = (String) SPUtil.get(PickupGoodsRecordActivity.this, "USER", "");
        LoginModel user = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(mUser,
                LoginModel.class);
        // Without a login, the empty-state text replaces the list and the indicators are stopped.
        if (user == null) {
            rv_view.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        String fundAccount = user.getFund_account();
        String  str=et_search.getText().toString();
        // Page and size are sent as strings. For example, after a refresh and three load-mores,
        // page "4" and size "20" are sent.
        PickupGoodsRecordApi api = new PickupGoodsRecordApi(""+page,""+PAGE_NUM,fundAccount,str,
                "","");
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object o) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String s = gson.toJson(o);
                        CommonResult result = gson.fromJson(s, CommonResult.class);
                        // error_no "0" means success. data is itself a JSON string holding the
                        // record array, so it needs a second parse.
                        if("0".equals(result.getError_no())){
                            //成功获取
                            String data = result.getData();
                            List<PickupGoodsRecordBean> redData=gson.fromJson(data,new TypeToken<List<PickupGoodsRecordBean>>(){}.getType());
                            // Page 1 replaces the list and later pages are appended, so results
                            // from a refresh or a new search never mix with older rows.
                            if(page==1){
                                listData.clear();
                            }
                            // An empty or missing page turns load-more off. A non-empty page turns
                            // it back on, for example after a new search.
                            if(redData==null||redData.size()==0){
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            }else{
                                mSmartRefreshLayout.setEnableLoadMore(true);
                                listData.addAll(redData);
                            }
                            adapter.notifyDataSetChanged();
                            // The empty-state view depends on the whole list, not just the page
                            // that was loaded.
                            if(listData.size()==0){
                                rv_view.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                            }else{
                                rv_view.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            }
                        }else{
                            // page 1 stays at 1. A later page is moved back so the next load-more
                            // asks for it again.
                            if(page>1){
                                page--;
                            }
                            if(!TextUtils.isEmpty(result.getError_info())){
                                successDialog = new SuccessDialog(PickupGoodsRecordActivity.this, false, result.getError_info()
                                        , () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onFail(Exception e) {
                        if(page>1){
                            page--;
                        }
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();

                    }
                }));

    }

    /**
     * Sends the cancel request for one record, identified by serial_no and otc_account. On a
     * request failure, onFail does nothing and the list stays as it was.
     */
    private void cacclePickupGoods(String recordId,String otcAccount){
        CancelPickupGoodsRecordApi api = new CancelPickupGoodsRecordApi(recordId,otcAccount);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object o) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String s = gson.toJson(o);
                        CommonResult result = gson.fromJson(s, CommonResult.class);
                        if("0".equals(result.getError_no())){
                            //取消成功
                           try{
                               // Updates the matching record's status locally instead of
                               // reloading. Any exception here is swallowed.
                               for(PickupGoodsRecordBean bean:listData){
                                   // A record must match both serial_no and otc_account. Every
                                   // match is set to "1", and after that a tap on it no longer
                                   // opens the cancel dialog.
                                   if(TextUtils.equals(recordId,bean.getSerial_no())&&TextUtils.equals(otcAccount,bean.getOtc_account())){
                                       bean.setSdcpropapply_status("1");
                                   }
                               }
                               adapter.notifyDataSetChanged();
                           }catch (Exception e){

                           }
                        }else{

                            // A server error shows error_info in a dialog when there is one. The
                            // record keeps status "0" and can be cancelled again.
                            if(!TextUtils.isEmpty(result.getError_info())){
                                successDialog = new SuccessDialog(PickupGoodsRecordActivity.this, false, result.getError_info()
                                        , () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching. If the request fails, getRecord moves it back.
        page++;
        getRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page. On success, getRecord then clears listData before adding rows.
        page=1;
        getRecord();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @OnClick({R2.id.img_back, R2.id.tv_search})
    void onWidgetClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.img_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_search) {
            // Searching starts again from page 1, so the results replace the list. getRecord still
            // calls finishRefresh even though no pull happened.
            page=1;
            getRecord();
        }
    }
}
