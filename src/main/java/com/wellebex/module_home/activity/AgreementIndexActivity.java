/*
 * Shows a paged, pull-to-refresh list of activities filtered by a plate code, and opens
 * AgreementDetailActivity for a tapped entry. `initViews` reads the `type` extra and issues the
 * first request. `onRefresh` resets the page to 1 and `onLoadMore` advances it, and both call
 * `get319220`. That method parses the reply's `data` string into `Model319220` items: page 1
 * replaces `datas_` and rebuilds the adapter, while later pages append to it. A failure, a null
 * `data`, or an empty later page rolls the page counter back, so the next load-more asks for the
 * same page again.
 */
package com.wellebex.module_home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.wellebex.module_home.recyclerview.CommonAdapter;
import com.wellebex.module_home.recyclerview.CommonViewHolder;
import com.wellebex.module_home.recyclerview.LinearDividerItemDecoration;
import com.wellebex.module_home.request.Api319220;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_home.result.Model319220;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class AgreementIndexActivity extends BaseAc implements OnRefreshLoadMoreListener {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_view)
    RecyclerView rv;

    /**
     * On page 1 this is cleared and refilled in place with the parsed list. The adapter and
     * item clicks read this field.
     */
    private List<Model319220> datas_=new ArrayList<Model319220>();
    /**
     * Null until the first page 1 that returns items; rebuilt on each such refresh, always over
     * the same `datas_` list.
     */
    private CommonAdapter<Model319220> mAdapter_;
    /**
     * A 1-based page number that `onLoadMore` raises before the request is sent; the response
     * handlers lower it again when that page brings nothing.
     */
    private int mCurrentPage=1;
    /**
     * Sent as the page size on every request; it is kept as a string because the request setters
     * take strings.
     */
    private String mPageSize="20";

    /**
     * The plate code used to filter the list; -1 means no filter is sent.
     */
    private int type=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_index;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式
    }
    @Override
    public void initViews() {
        super.initViews();

        // `getExtras()` must not be null here; when the bundle lacks "type", `getInt` returns 0,
        // which is then sent as plate code "0".
        type=getIntent().getExtras().getInt("type");

        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        refreshLayout.autoRefresh();// 自动刷新
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        get319220();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mCurrentPage++;
        get319220();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        get319220();
    }

    @OnClick(R2.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.iv_search)
    public void search() {
        ARouter.getInstance().build("/module_special/Search").navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {

            }
        });
    }


    /**
     * 分页请求活动列表
     */
    public void get319220() {
        Api319220 api=new Api319220();
        api.setPageNo(""+mCurrentPage);
        api.setPageSize(""+mPageSize);
        // For example, type 3 sends plate code "3", while type -1 leaves the plate code unset so
        // the list is not filtered.
        if(type!=-1){
            api.setPlateCode(""+type);
        }

        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Log.d("1111", "get319220 onSucceed:" + result.toString());

                        // The callback delivers an untyped object, so it is serialized back to
                        // JSON and parsed as a `BaseModel`; its `data` is itself a JSON string
                        // that is parsed again below.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

                        BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                        // With no data the spinner still has to be stopped; on a later page the
                        // counter is rolled back so the same page is requested next time.
                        if (baseModel.getData() == null) {
                            if (mCurrentPage == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                mCurrentPage--;
                                refreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        String str_list = baseModel.getData();
                        if (mCurrentPage == 1) {
                            // Cleared in place rather than replaced, because any existing adapter
                            // and the item click handler both hold this same list.
                            datas_.clear();
                            List<Model319220> list = gson.fromJson(str_list, new TypeToken<List<Model319220>>() {}.getType());
                            if (list != null) {
                                datas_.addAll(list);
                            }
                            // Refreshes the old adapter so it does not show stale rows; if the new
                            // page is empty, that adapter stays attached with an empty list.
                            if (mAdapter_ != null) {
                                mAdapter_.notifyDataSetChanged();
                            }
                            if(datas_!=null&&datas_.size()>0){
                                LinearLayoutManager layoutManager = new LinearLayoutManager(AgreementIndexActivity.this);
                                rv.setLayoutManager(layoutManager);

                                // A new adapter is created on every non-empty page 1 and replaces
                                // the previous one on the RecyclerView.
                                mAdapter_ = new CommonAdapter<Model319220>(datas_, new CommonAdapter.OnBindDataListener<Model319220>() {
                                    @Override
                                    public void onBindViewHolder(Model319220 model, CommonViewHolder viewHolder, int type, int postion) {

                                        viewHolder.setText(R.id.tv_product_name, model.getActivity_name());
                                        // Builds the label followed by a line break, then start
                                        // and end joined by a dash.
                                        viewHolder.setText(R.id.tv_product_date, "活动时间：\n "+model.getGmt_start()+"—"+model.getGmt_end());

                                        TextView tv_state=viewHolder.getView(R.id.tv_state);
                                        // Status "1" shows as running with the coloured background
                                        // and "2" as not started in grey; any other value,
                                        // including null, shows as ended in grey.
                                        if("1".equals(model.getActivity_status())){
                                            tv_state.setText("活动进行中");
                                            tv_state.setBackground(getResources().getDrawable(R.drawable.activity_gradlient_background));
                                        }else if("2".equals(model.getActivity_status())){
                                            tv_state.setText("活动未开始");
                                            tv_state.setBackground(getResources().getDrawable(R.drawable.activity_gradlient_background_grey));
                                        }else{
                                            tv_state.setText("活动已结束");
                                            tv_state.setBackground(getResources().getDrawable(R.drawable.activity_gradlient_background_grey));
                                        }

                                        // Loads the list image into `iv_pic` with rounding value
                                        // 10.
                                        GlideUtil.getInstance().loadRoundImage((ImageView)viewHolder.getView(R.id.iv_pic),model.getList_image(), 10);
                                    }

                                    @Override
                                    public int getLayoutId(int type) {
                                        return R.layout.item_xy;
                                    }
                                });
                                rv.setAdapter(mAdapter_);

                                mAdapter_.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int pos) {
                                        Intent intent=new Intent();
                                        intent.setClass(AgreementIndexActivity.this,AgreementDetailActivity.class);
                                        Bundle bundle=new Bundle();
                                        // `pos` indexes `datas_` directly, so the list must match
                                        // what the adapter shows; the chosen item's id is passed
                                        // as the "activity_id" extra.
                                        bundle.putString("activity_id",datas_.get(pos).getActivity_id());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                                rv.setNestedScrollingEnabled(false);
                                // 每次刷新都会走到这里，分隔线只添加一次
                                if (rv.getItemDecorationCount() == 0) {
                                    LinearDividerItemDecoration divider = new LinearDividerItemDecoration(AgreementIndexActivity.this, LinearLayoutManager.VERTICAL);
                                    divider.setDrawable(getResources().getColor(R.color.transparent), 10);
                                    rv.addItemDecoration(divider);
                                }
                            }

                            // Ends the refresh animation even when page 1 came back empty, so the
                            // spinner never stays stuck.
                            refreshLayout.finishRefresh();
                        } else {
                            List<Model319220> more = gson.fromJson(str_list, new TypeToken<List<Model319220>>() {}.getType());
                            if (more != null && !more.isEmpty()) {
                                datas_.addAll(more);
                            } else {
                                // Example: page 3 returns an empty list, so `mCurrentPage` drops
                                // back to 2 and the next load-more requests page 3 again.
                                mCurrentPage--;
                            }
                            if (mAdapter_ != null) {
                                mAdapter_.notifyDataSetChanged();
                            }

                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request undoes the page advance in the same way as an empty
                        // reply, then stops whichever animation is running.
                        if (mCurrentPage == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            mCurrentPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                }));

    }
}
