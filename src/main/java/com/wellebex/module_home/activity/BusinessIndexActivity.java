/*
 * Shows a paged company list with pull-to-refresh and load-more, and opens BusinessDetailActivity
 * with the tapped company's details. mCurrentPage is the state they share: onRefresh resets it to
 * 1, onLoadMore increments it, and get800116 sends it as the page number. The callbacks roll it
 * back when a later page fails or comes back empty. The first page replaces the rows and builds
 * the adapter once, and later pages append to the same list.
 */
package com.wellebex.module_home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.wellebex.module_home.recyclerview.CommonAdapter;
import com.wellebex.module_home.recyclerview.CommonViewHolder;
import com.wellebex.module_home.recyclerview.LinearDividerItemDecoration;
import com.wellebex.module_home.request.Api800116;
import com.wellebex.module_home.result.BaseModel2;
import com.wellebex.module_home.result.Model800116;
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

public class BusinessIndexActivity extends BaseAc implements OnRefreshLoadMoreListener {

    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_view)
    RecyclerView rv;

    private CommonAdapter<Model800116> mAdapter;
    private List<Model800116> datas = new ArrayList();
    /**
     * The page number starts at 1. A load-more raises it before the request, and a failed or empty
     * reply lowers it again so the next load-more asks for the same page. For example, from page 2
     * a load-more sends 3, and an empty reply sets it back to 2.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as the page size string "20" on every request.
     */
    private String mPageSize = "20";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_index;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // This explicit call fetches page 1 directly, independent of the refresh listener
        // registered just above.
        get800116();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mCurrentPage++;
        get800116();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        get800116();
    }


    /**
     * Sends the page number, page size, queryType "2" and sortType "1". It then turns the untyped
     * result back into JSON so it can be checked as text and parsed as BaseModel2.
     */
    public void get800116() {
        Api800116 api = new Api800116();
        api.setPageNo("" + mCurrentPage);
        api.setPageSize("" + mPageSize);
        api.setQueryType("2");
        api.setSortType("1");
        EasyHttp.get(this).api(api).request(new HttpCallback<BaseModel2>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Log.d("1111", "get800116 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String data = gson.toJson(result);
                // When the server sends "list" as an empty string, Gson cannot parse it as a list,
                // so this text check catches that case first and treats it as a page with no rows.
                // The existing rows stay, and only the loading indicator is stopped.
                if (data.contains("\"list\":\"\",")) {
                    if (mCurrentPage == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        // The counter is rolled back so a later load-more retries this page number
                        // instead of skipping it.
                        mCurrentPage--;
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                BaseModel2 model = gson.fromJson(data, BaseModel2.class);
                if (model.getList() != null) {
                    if (mCurrentPage == 1) {
                        // Clearing and refilling, rather than reassigning, keeps the same list
                        // object the adapter was built on. That is why notifyDataSetChanged is
                        // enough on later refreshes.
                        datas.clear();
                        datas.addAll(model.getList());
                        if (mAdapter == null) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BusinessIndexActivity.this);
                            rv.setLayoutManager(linearLayoutManager);
                            mAdapter = new CommonAdapter<>(datas, new CommonAdapter.OnBindDataListener<Model800116>() {
                                @Override
                                public void onBindViewHolder(Model800116 model, CommonViewHolder viewHolder, int position, int type) {
                                    viewHolder.setText(R.id.tv_companty_name, model.getCompany_cn2());
                                    viewHolder.setText(R.id.tv_companty_doc, model.getComp_desc());
                                    viewHolder.setText(R.id.tv_call, "联系方式：\n" + model.getContract_mobile());
                                    GlideUtil.getInstance().loadRoundImage((ImageView) viewHolder.getView(R.id.iv_pic), model.getImg_background(), 10);
                                    GlideUtil.getInstance().loadImage((ImageView) viewHolder.getView(R.id.iv_logo), model.getImg_attach9(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                                }

                                @Override
                                public int getLayoutId(int layoutType) {
                                    return R.layout.item_spf;
                                }
                            });
                            rv.setAdapter(mAdapter);
                            //点击事件
                            mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    Intent intent = new Intent();
                                    intent.setClass(BusinessIndexActivity.this, BusinessDetailActivity.class);
                                    Bundle data = new Bundle();
                                    // Six fields of the tapped company are passed under the keys
                                    // "code", "name", "image", "logo", "tel" and "desc".
                                    data.putString("code", datas.get(position).getCompany_code2());
                                    data.putString("name", datas.get(position).getCompany_cn2());
                                    data.putString("image", datas.get(position).getImg_background());
                                    data.putString("logo", datas.get(position).getImg_attach9());
                                    data.putString("tel", datas.get(position).getContract_mobile());
                                    data.putString("desc", datas.get(position).getComp_desc());
                                    intent.putExtras(data);
                                    startActivity(intent);
                                }
                            });
                            rv.setNestedScrollingEnabled(false);  //禁止滑动
                            LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(BusinessIndexActivity.this, 1);
                            itemDecoration.setDrawable(getResources().getColor(R.color.transparent), 10);
                            rv.addItemDecoration(itemDecoration);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                        // The refresh indicator is stopped whether the adapter was just created or
                        // only notified.
                        refreshLayout.finishRefresh();
                    } else {
                        datas.addAll(model.getList());
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Uses the same rollback as the empty-page case, so a failed load-more does not
                // advance the page.
                if (mCurrentPage == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    mCurrentPage--;
                    refreshLayout.finishLoadMore();
                }
            }
        }));
    }

    @OnClick({R2.id.iv_back})
    public void back() {
        finish();
    }
}
