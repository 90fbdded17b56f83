/*
 * Shows one of two lists for a business, picked by the tab name passed in its arguments. onCreate
 * splits that argument on "&" into a tab name and a code, and initViews uses the tab name to call
 * get800118 or get319220, each of which sends the code to its endpoint and builds the RecyclerView
 * adapter in its success callback. For the first list, get800118 fires one get619910 request per
 * row; each reply attaches a record to the row whose stock code matches, and a message to handler
 * then redraws the list. All three requests ignore failures, so a failed load leaves the list as
 * it was.
 */
package com.wellebex.module_home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.wellebex.module_home.request.Api619910;
import com.wellebex.module_home.request.Api800118;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_home.result.Model319220;
import com.wellebex.module_home.result.Model619910;
import com.wellebex.module_home.result.Model800118;
import com.wellebex.module_home.util.FormatTosepara;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessDetailFragment extends BaseFg {

    /**
     * Bundle key that onCreate reads. The value is either a bare tab name or a tab name and a code
     * joined by "&".
     */
    public static final String TAB_NAME2 = "TAB_NAME2";

    @BindView(R2.id.rv_view)
    RecyclerView rv;

    /**
     * Only one of the two adapters is ever built per fragment, because initViews calls just one
     * loader for a given tab name.
     */
    private CommonAdapter<Model800118> mAdapter;
    private CommonAdapter<Model319220> mAdapter_;
    private String tabName = "";
    private List<Model800118> datas = new ArrayList();
    private List<Model319220> datas_ = new ArrayList();
    private int mCurrentPage = 1;
    private String mPageSize = "20";
    /**
     * Holds the text after "&" in the argument. get800118 sends it as the agent code and get319220
     * as the broker code. It stays empty when the argument has no "&".
     */
    private String code = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String tabName_ = getArguments().getString(TAB_NAME2);
            // With limit -1, split keeps trailing empty strings, so parts[1] always exists once
            // "&" is present. For example, "A&B" gives tabName "A" and code "B", and "A&" gives
            // tabName "A" and code "". "A&B&C" keeps only "A" and "B".
            if (tabName_.contains("&")) {
                String[] parts = tabName_.split("&", -1);
                tabName = parts[0];
                code = parts[1];
            } else {
                tabName = tabName_;
            }
        }
    }

    /**
     * The value is stored under the given key, but onCreate looks only under TAB_NAME2. With any
     * other key, tabName and code stay empty and initViews loads nothing.
     */
    public static BusinessDetailFragment newInstance(String key, String tabName) {
        BusinessDetailFragment fragment = new BusinessDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(key, tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A tab name that matches neither literal loads nothing, and rv never gets an adapter.
        if ("上拍拍品".equals(tabName)) {
            get800118();
        } else if ("预展/协议拍卖".equals(tabName)) {
            get319220();
        }
    }

    /**
     * The success callback receives an untyped Object, so it is serialised back to JSON and parsed
     * as BaseModel. getData then yields a JSON array string, which is parsed a second time into
     * Model800118 rows.
     */
    public void get800118() {
        Api800118 api = new Api800118();
        api.setAgentCode(code);
        EasyHttp.get(this).api(api).request(new HttpCallback<BaseModel>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Log.d("1111", "get800118 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel model = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (model.getData() != null) {
                    String list = model.getData();
                    // The first page replaces the rows and kicks off the image lookups. Any other
                    // page appends the parsed rows and only notifies the adapter.
                    if (mCurrentPage == 1) {
                        datas.clear();
                        datas = gson.fromJson(list, new TypeToken<List<Model800118>>() {
                        }.getType());
                        // Each row gets its own get619910 call with its stock code. The replies
                        // come back asynchronously and in any order, so rows first bind without a
                        // Model619910 and are redrawn as each match arrives.
                        for (int i = 0; i < datas.size(); i++) {
                            get619910(datas.get(i).getStock_code());
                        }
                        // The layout manager, adapter, click listener and divider are set up only
                        // the first time. Later first-page loads just notify the existing adapter.
                        if (mAdapter == null) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            rv.setLayoutManager(linearLayoutManager);
                            mAdapter = new CommonAdapter<>(datas, new CommonAdapter.OnBindDataListener<Model800118>() {
                                @Override
                                public void onBindViewHolder(Model800118 model, CommonViewHolder viewHolder, int position, int type) {
                                    viewHolder.setText(R.id.tv_code, model.getStock_code());
                                    viewHolder.setText(R.id.tv_name, model.getStock_name());
                                    // market_value is parsed as a double and truncated toward zero
                                    // by longValue before FormatTosepara formats it. For example,
                                    // "1234.9" becomes 1234. A value that is null or not numeric
                                    // throws here during binding.
                                    viewHolder.setText(R.id.tv_value, "可拍拍品总价值：\n " + FormatTosepara.formatTosepara(new Double(Double.parseDouble(model.getMarket_value())).longValue()) + "元");
                                    TextView tv_price = viewHolder.getView(R.id.tv_price);
                                    TextView tv_price2 = viewHolder.getView(R.id.tv_price2);
                                    TextView tv_range = viewHolder.getView(R.id.tv_range);
                                    tv_price.setText("¥" + model.getMatch_price());
                                    // The sign of change_price picks the colour and prefix.
                                    // Positive gets #FA2C19 and "+", negative gets #33cc00 and
                                    // keeps its own minus sign, zero gets black and no prefix.
                                    // All three views share the colour.
                                    if (Double.parseDouble(model.getChange_price()) > 0) {
                                        tv_price.setTextColor(Color.parseColor("#FA2C19"));
                                        tv_price2.setTextColor(Color.parseColor("#FA2C19"));
                                        tv_range.setTextColor(Color.parseColor("#FA2C19"));
                                        tv_price2.setText("+" + model.getChange_price());
                                        tv_range.setText("+" + model.getChange_percent());
                                    } else if (Double.parseDouble(model.getChange_price()) < 0) {
                                        tv_price.setTextColor(Color.parseColor("#33cc00"));
                                        tv_price2.setTextColor(Color.parseColor("#33cc00"));
                                        tv_range.setTextColor(Color.parseColor("#33cc00"));
                                        tv_price2.setText(model.getChange_price());
                                        tv_range.setText(model.getChange_percent());
                                    } else {
                                        tv_price.setTextColor(Color.parseColor("#000000"));
                                        tv_price2.setTextColor(Color.parseColor("#000000"));
                                        tv_range.setTextColor(Color.parseColor("#000000"));
                                        tv_price2.setText(model.getChange_price());
                                        tv_range.setText(model.getChange_percent());
                                    }
                                    ImageView iv_pic = viewHolder.getView(R.id.iv_pic);
                                    // The picture comes from the matched Model619910. Until a
                                    // reply fills it in, or if no reply matches, an empty URL is
                                    // passed with ic_img_def as both fallback drawables.
                                    if (model.getModel619910() != null) {
                                        GlideUtil.getInstance().loadImage(iv_pic, model.getModel619910().getChange_image(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                                    } else {
                                        GlideUtil.getInstance().loadImage(iv_pic, "", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                                    }
                                }

                                @Override
                                public int getLayoutId(int layoutType) {
                                    return R.layout.item_hot_list;
                                }
                            });
                            rv.setAdapter(mAdapter);
                            //点击事件
                            mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // ARouter opens the "/module_special/Detials" route and passes
                                    // the tapped row's stock code as the "code" extra.
                                    ARouter.getInstance().build("/module_special/Detials").withString("code", datas.get(position).getStock_code()).navigation();
                                }
                            });
                            rv.setNestedScrollingEnabled(false);  //禁止滑动
                            LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(getActivity(), 1);
                            // The divider is drawn in the transparent colour, so it only adds a
                            // 10-unit gap between items.
                            itemDecoration.setDrawable(getResources().getColor(R.color.transparent), 10);
                            rv.addItemDecoration(itemDecoration);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // This path parses the next page and appends it to datas. It notifies only
                        // if an adapter already exists from a first-page load.
                        datas.addAll(gson.fromJson(list, new TypeToken<List<Model800118>>() {
                        }.getType()));
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        }));
    }

    /**
     * Looks up the record for one stock code, sent as the OTC code. Only the first element of the
     * reply is used, and it is copied onto every row whose stock code equals its otc_code.
     */
    public void get619910(String code) {
        EasyHttp.get(this).api(new Api619910().setOtcCode(code)).request(new HttpCallback<BaseModel>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel model = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (model.getData() != null) {
                    List<Model619910> list = gson.fromJson(model.getData(), new TypeToken<List<Model619910>>() {
                    }.getType());
                    // The loop checks that the list is non-null and non-empty before it reads
                    // list.get(0). The refresh message below is still sent when nothing matched.
                    for (int i = 0; list != null && !list.isEmpty() && i < datas.size(); i++) {
                        if (datas.get(i).getStock_code().equals(list.get(0).getOtc_code())) {
                            datas.get(i).setModel619910(list.get(0));
                        }
                    }
                    // The redraw is posted through handler rather than done directly. Each reply
                    // posts one message, so n rows cause n full notifyDataSetChanged calls.
                    handler.sendEmptyMessage(10001);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        }));
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. It handles only message 10001, which redraws the first list if its adapter
     * exists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10001) {
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Loads the second list with the broker code and uses the same double JSON round trip as
     * get800118. It has no paging: each non-empty reply replaces datas_ and builds a new layout
     * manager and adapter around it.
     */
    public void get319220() {
        Api319220 api = new Api319220();
        api.setBrokerCode(code);
        EasyHttp.get(this).api(api).request(new HttpCallback<BaseModel>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Log.d("1111", "get319220 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel model = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (model.getData() != null) {
                    String list = model.getData();
                    datas_.clear();
                    datas_ = gson.fromJson(list, new TypeToken<List<Model319220>>() {
                    }.getType());
                    // Gson's fromJson can return null, for example for an empty string. Both a
                    // null and an empty list skip the setup and leave rv as it was.
                    if (datas_ != null && datas_.size() > 0) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        rv.setLayoutManager(linearLayoutManager);
                        mAdapter_ = new CommonAdapter<>(datas_, new CommonAdapter.OnBindDataListener<Model319220>() {
                            @Override
                            public void onBindViewHolder(Model319220 model, CommonViewHolder viewHolder, int position, int type) {
                                viewHolder.setText(R.id.tv_product_name, model.getActivity_name());
                                // gmt_start and gmt_end are shown exactly as received, joined by a
                                // dash.
                                viewHolder.setText(R.id.tv_product_date, "发行时间：\n " + model.getGmt_start() + "—" + model.getGmt_end());
                                TextView tv_state = viewHolder.getView(R.id.tv_state);
                                // Status "1" gets the coloured gradient, while "2" and every other
                                // value, including null, get the grey one with different labels.
                                // Calling equals on the literal means a null status does not
                                // throw.
                                if ("1".equals(model.getActivity_status())) {
                                    viewHolder.setText(R.id.tv_state, "活动进行中");
                                    tv_state.setBackground(getResources().getDrawable(R.drawable.activity_gradlient_background));
                                } else if ("2".equals(model.getActivity_status())) {
                                    viewHolder.setText(R.id.tv_state, "活动未开始");
                                    tv_state.setBackground(getResources().getDrawable(R.drawable.activity_gradlient_background_grey));
                                } else {
                                    viewHolder.setText(R.id.tv_state, "活动已结束");
                                    tv_state.setBackground(getResources().getDrawable(R.drawable.activity_gradlient_background_grey));
                                }
                                GlideUtil.getInstance().loadRoundImage((ImageView) viewHolder.getView(R.id.iv_pic), model.getList_image(), 10);
                            }

                            @Override
                            public int getLayoutId(int layoutType) {
                                return R.layout.item_xy;
                            }
                        });
                        rv.setAdapter(mAdapter_);
                        //点击事件
                        mAdapter_.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                                // Opens AgreementDetailActivity and passes the tapped item's
                                // activity_id under the "activity_id" key.
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), AgreementDetailActivity.class);
                                Bundle data = new Bundle();
                                data.putString("activity_id", datas_.get(position).getActivity_id());
                                intent.putExtras(data);
                                getActivity().startActivity(intent);
                            }
                        });
                        rv.setNestedScrollingEnabled(false);  //禁止滑动
                        LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(getActivity(), 1);
                        itemDecoration.setDrawable(getResources().getColor(R.color.transparent), 10);
                        rv.addItemDecoration(itemDecoration);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        }));
    }
}
