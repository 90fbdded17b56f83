/*
 * Lists the lister companies of one channel, with the same paging scheme as ChannelIndexActivity.
 * The channel is identified by a code passed in through the fragment's arguments. Refresh resets
 * the page to 1 and load-more increments it, and get800116() requests query type "2" filtered by
 * that code. The callback replaces datas on page 1 and appends to it on later pages, stepping the
 * counter back after a failed or empty later page. Tapping a row opens BusinessDetailActivity with
 * that row's company details.
 */
package com.wellebex.module_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道方的上拍方列表
 */
public class ChannelTab1Fragment extends BaseFg implements OnRefreshLoadMoreListener {
    @BindView(R2.id.rv_view)
    RecyclerView rv;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    final int RESULT_SAVE = 10001;
    private CommonAdapter<Model800116> mAdapter; //上拍方列表的适配器
    /**
     * Refilled in place on page 1 and appended to afterwards; the row click handler reads fields
     * from it by position.
     */
    private List<Model800116> datas = new ArrayList<>(); //上拍方列表的数据
    private int mCurrentPage =
            1; //当前页

    private String mPageSize = "20"; //一页显示的数量
    /**
     * The channel's creator code, read from the arguments in initViews and sent with every
     * request.
     */
    private String code = "";

    /**
     * The system recreates the fragment through this constructor; code then comes back from the
     * arguments.
     */
    public ChannelTab1Fragment() {
    }

    /**
     * Stores code in the arguments bundle instead of only a field, so the value survives when the
     * system recreates the fragment through the empty constructor.
     */
    public ChannelTab1Fragment(String code) {
        Bundle args = new Bundle();
        args.putString("code", code);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_channel_tab1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read here rather than kept from the constructor, because a recreated fragment starts
        // with an empty field and only the arguments carry the code.
        code = getArguments().getString("code");

        refreshLayout.autoRefresh();
        //开启加载更多
        refreshLayout.setEnableLoadMore(true);
        //开启刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Requests page 1 directly, with the code just read from the arguments.
        get800116();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the callbacks step it back if that page fails or comes
        // back empty.
        mCurrentPage++;
        get800116();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes a successful response clear datas before refilling it.
        mCurrentPage = 1;
        get800116();
    }

    /**
     * 获取上拍方列表
     */
    public void get800116() {
        // Unlike the channel index, which sends query type "1" and no code, this request sends the
        // creator code with query type "2", plus the page number, 20 rows and sort type "1".
        Api800116 api = new Api800116();
        api.setCreatorCode(code);
        api.setQueryType("2");
        api.setPageNo("" + mCurrentPage);
        api.setPageSize("" + mPageSize);
        api.setSortType("1");

        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<BaseModel2<Model800116>>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object t) {
                        Log.d("1111",
                                "get800116 onSucceed:" + t.toString());
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String result = gson.toJson(t);
                        // An empty page arrives with list as an empty string instead of an array,
                        // and is detected on the text before parsing.
                        if (result.contains("\"list\":\"\"," )) {
                            //没有更多数据了
                            if (mCurrentPage ==
                                    1) {
                                // On page 1 only the refresh spinner stops, and the existing rows
                                // stay.
                                refreshLayout.finishRefresh();
                            } else {
                                // Rolls back the counter: an empty page 2 leaves mCurrentPage at
                                // 1, so the next load-more asks for page 2 again.
                                mCurrentPage--;
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            BaseModel2<Model800116> m = gson.fromJson(result, BaseModel2.class);
                            if (m.getList() != null) {
                                // Page 1 replaces the contents of the list the adapter was built
                                // on; later pages go to the append branch below.
                                if (mCurrentPage == 1) {
                                    datas.clear();
                                    datas.addAll(m.getList());
                                    // 创建Adapter

                                    if (mAdapter == null) {
                                        // The host activity is the context; built only once, on
                                        // the first successful page-1 load.
                                        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity());
                                        rv.setLayoutManager(linearlayoutManager);
                                        mAdapter = new CommonAdapter<Model800116>(datas, new CommonAdapter.OnBindDataListener<Model800116>() {
                                            @Override
                                            public void onBindViewHolder(Model800116 model, CommonViewHolder viewHolder, int position, int type) {
                                                // Rows show company_cn2 rather than the creator
                                                // name. The contact label has a line break before
                                                // the number, and the images are loaded the same way
                                                // as on the channel index.
                                                viewHolder.setText(R.id.tv_companty_name, model.getCompany_cn2());
                                                viewHolder.setText(R.id.tv_companty_doc, model.getComp_desc());
                                                viewHolder.setText(R.id.tv_call, "联系方式：\n" + model.getContract_mobile());
                                                GlideUtil.getInstance().loadRoundImage(
                                                        (ImageView) viewHolder.getView(R.id.iv_pic),
                                                        model.getImg_background(),
                                                        10);
                                                GlideUtil.getInstance().loadImage(
                                                        (ImageView) viewHolder.getView(R.id.iv_logo),
                                                        model.getImg_attach9(),
                                                        R.mipmap.ic_img_def,
                                                        R.mipmap.ic_img_def
                                                );
                                            }

                                            @Override
                                            public int getLayoutId(int type) {
                                                return R.layout.item_spf;
                                            }
                                        });
                                        rv.setAdapter(mAdapter);
                                        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                Intent intent = new Intent();
                                                intent.setClass(getActivity(),
                                                                BusinessDetailActivity.class);
                                                // 用Bundle携带参数
                                                Bundle bundle = new Bundle();
                                                // Sends the company code and name as "code" and
                                                // "name", with the background image, logo, phone and
                                                // description from the same row.
                                                bundle.putString("code",
                                                                 datas.get(position).getCompany_code2());
                                                bundle.putString("name",
                                                                 datas.get(position).getCompany_cn2());

                                                bundle.putString("image",
                                                                 datas.get(position).getImg_background());
                                                bundle.putString("logo",
                                                                 datas.get(position).getImg_attach9());
                                                bundle.putString("tel",
                                                                 datas.get(position).getContract_mobile());
                                                bundle.putString("desc",
                                                                 datas.get(position).getComp_desc());
                                                intent
                                                        .putExtras(bundle);
                                                // Started through the host activity, using the same
                                                // context that built the intent.
                                                getActivity().startActivity(intent);
                                            }
                                        });

                                        // 关闭嵌套滚动
                                        rv.setNestedScrollingEnabled(false);
                                        // 设置分隔线
                                        LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(getActivity(),
                                                                                                                     1);
                                        // A transparent divider of size 10 spaces the rows; it is
                                        // added only inside the one-time setup branch.
                                        itemDecoration.setDrawable(getResources().getColor(R.color.transparent),
                                                                   10);
                                        rv.addItemDecoration(itemDecoration);
                                    } else {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    // Stops the refresh only after the adapter shows the new
                                    // page-1 rows.
                                    refreshLayout.finishRefresh();
                                } else {
                                    // Appends later pages, so positions of rows already shown do
                                    // not change.
                                    datas.addAll(m.getList());
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On page 1 the refresh just stops; on a later page the counter is stepped
                        // back, so the failed page is requested again.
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
