/*
 * Home screen that shows three image carousels and a short auto-refreshing list of popular items,
 * and routes taps to other screens. Each resume asks the server for an image base address; only
 * when that succeeds does it clear the refresh flag and start the hot list, the two plate
 * carousels and the top carousel. A Timer started in initViews posts message 10002 to the handler,
 * which reloads the hot list in refresh mode, without image lookups or picture loading. Each hot
 * item gets its picture record through a separate lookup that writes into the shared list and
 * posts 10001 so the adapter redraws. Permission callbacks start a version check at most once per
 * process.
 */
package com.wellebex.module_home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.wellebex.module_home.activity.AgreementIndexActivity;
import com.wellebex.module_home.activity.BusinessIndexActivity;
import com.wellebex.module_home.activity.ChannelIndexActivity;
import com.wellebex.module_home.activity.WebViewActivity;
import com.wellebex.module_home.recyclerview.CommonAdapter;
import com.wellebex.module_home.recyclerview.CommonViewHolder;
import com.wellebex.module_home.recyclerview.LinearDividerItemDecoration;
import com.wellebex.module_home.request.Api310981;
import com.wellebex.module_home.request.Api310991;
import com.wellebex.module_home.request.Api319220;
import com.wellebex.module_home.request.Api331109;
import com.wellebex.module_home.request.Api619910;
import com.wellebex.module_home.request.BannerApi;
import com.wellebex.module_home.result.BannerBean;
import com.wellebex.module_home.result.BannerInfo;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_home.result.Bean331109;
import com.wellebex.module_home.result.Model310981;
import com.wellebex.module_special.model.Model310991;
import com.wellebex.module_home.result.Model319220;
import com.wellebex.module_home.result.Model619910;
import com.wellebex.module_home.util.FormatTosepara;
import com.wellebex.module_home.util.UpdateUtils;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * App首页
 */
public class HomeFragment extends BaseFg implements OnPermissionCallback {

    /**
     * Carousel filled by get319220 from the plate code "0" request; a tap opens
     * AgreementIndexActivity with type 0.
     */
    @BindView(R2.id.banner_agree)
    Banner bannerAgree;
    /**
     * Carousel filled by initNewProductBanner from the plate code "1" request; a tap opens
     * AgreementIndexActivity with type 1.
     */
    @BindView(R2.id.banner_new)
    Banner bannerNew;
    @BindView(R2.id.rv)
    RecyclerView rv;

    /**
     * Top carousel addresses, cleared and rebuilt on each successful getBanners; entries not
     * starting with "http" get image_url put in front.
     */
    private List<String> bannerData = new ArrayList<>();
    /**
     * Address lists for the two plate carousels; each is cleared and refilled only when its
     * response holds at least one item.
     */
    private List<String> bannerNewData = new ArrayList<>();
    private List<String> bannerAgreeData = new ArrayList<>();

    @BindView(R2.id.banner)
    Banner banner;
    /**
     * Base address taken from the error_info field of the getImageHttpUrl response. getBanners is
     * called only after this is set, so relative top-carousel entries always get the current
     * prefix.
     */
    private String image_url = "";

    /**
     * 热门数据集合
     */
    private List<Model310981> hotData = new ArrayList<>();
    /**
     * 新品数据集合
     **/
    private List<Model310981> newData = new ArrayList<>();

    /**
     * Built lazily by initHotListView and reset to null in initViews, because a new view hierarchy
     * means a new RecyclerView. Non-null means it is attached to the current rv.
     */
    private CommonAdapter<Model310981> mAdapter;

    @BindView(R2.id.status_bar_view)
    View statusBarView;


    /**
     * Both lists are replaced with the parsed response, not filled in place. initNewProductBanner
     * and get319220 share mModle319220, so it holds whichever answer came last; each callback
     * finishes its own carousel before returning.
     */
    private List<Model310991> mModle310911 = new ArrayList<>();
    private List<Model319220> mModle319220 = new ArrayList<>();

    /**
     * True for timer-driven reloads of the hot list and false for the reload chain started on
     * resume. It stays true after the first tick until the next successful getImageHttpUrl
     * response.
     */
    private boolean isRefresh = false;

    /**
     * At most one Timer per created view: initViews cancels any earlier one before starting a new
     * one, and onDestroy cancels it.
     */
    Timer timer;
    TimerTask timerTask;

    @BindView(R2.id.tv_quick1)
    TextView mTvQuick1;
    @BindView(R2.id.tv_quick4)
    TextView mTvQuick4;
    @BindView(R2.id.ll_search)
    LinearLayout mllSearch;
    @BindView(R2.id.iv_h5)
    ImageView iv_h5;

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mAdapter can be null if a lookup answers after initViews has reset it and before the
            // next hot list response rebuilds it. In that case the redraw is skipped, and the
            // rebuilt adapter shows the updated data anyway.
            if (msg.what == 10001) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 10002) {
                // 定时刷新热门列表
                isRefresh = true;
                // Refresh mode reloads the rows but skips the per-item image lookups and leaves
                // row pictures as they are.
                getApi310981Hot();
                Log.d("111", "自动刷新列表...");
            }
        }
    };

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(android.graphics.Color.parseColor("#1777FF"));
        // The list view is new, so the hot list adapter is built again for it.
        mAdapter = null;
        // Purges and cancels a timer left from an earlier view, so a recreated view does not leave
        // two timers posting reloads.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
            timerTask = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(10002);
            }
        };
        // The first tick comes after 5000 ms and then one every 10000 ms, at 5 s, 15 s, 25 s and
        // so on. run() executes on the Timer's thread, so it only posts a message.
        timer.schedule(timerTask, 5000, 10000);
    }

    /**
     * 初始化hot列表
     */
    @SuppressLint({"CheckResult", "SetTextI18n", "NonConstantResourceId"})
    private void initHotListView() {
        // rv is null when the view is not bound, for example when a response arrives after the
        // view is gone. hotData is still updated; only the UI step is skipped.
        if (rv == null) {
            return;
        }
        // hotData is cleared and refilled in place and never reassigned, so the adapter built here
        // keeps seeing the current rows. Later calls only need notifyDataSetChanged.
        if (mAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rv.setLayoutManager(linearLayoutManager);
            mAdapter = new CommonAdapter<>(hotData, new CommonAdapter.OnBindDataListener<Model310981>() {
                @SuppressLint({"SetTextI18n", "CheckResult", "NonConstantResourceId"})
                @Override
                public void onBindViewHolder(Model310981 model310981, CommonViewHolder viewHolder, int type, int position) {
                    viewHolder.setText(R.id.tv_code, model310981.getStock_code());
                    viewHolder.setText(R.id.tv_name, model310981.getStock_name());
                    // Market value goes through FormatTosepara and is shown after a label on a new
                    // line, with the yuan unit after it.
                    viewHolder.setText(R.id.tv_value, "可拍拍品总价值：\n " + FormatTosepara.formatTosepara(model310981.getMarket_value()) + "元");
                    TextView tv_price = viewHolder.getView(R.id.tv_price);
                    TextView tv_price2 = viewHolder.getView(R.id.tv_price2);
                    TextView tv_range = viewHolder.getView(R.id.tv_range);
                    tv_price.setText("¥" + FormatTosepara.formatTosepara(model310981.getMatch_price()));

                    Log.d("价格参照", model310981.getStock_code() + "HOME价格参照:model.getMatch_price()=" + model310981.getMatch_price() + "价格参照:model.getChange_price()=" + model310981.getChange_price());

                    // Colour follows the sign of change_price. Positive is red, and a "+" is added
                    // to both the change and the percent. Negative is green and zero is black;
                    // both show the values with no added prefix. For example, a change of 1.5
                    // shows "+" followed by the formatted 1.5 in red.
                    if (model310981.getChange_price() > 0) {
                        tv_price.setTextColor(Color.parseColor("#FA2C19"));
                        tv_price2.setTextColor(Color.parseColor("#FA2C19"));
                        tv_range.setTextColor(Color.parseColor("#FA2C19"));
                        tv_price2.setText("+" + FormatTosepara.formatTosepara(model310981.getChange_price()));
                        tv_range.setText("+" + model310981.getChange_percent());
                    } else if (model310981.getChange_price() < 0) {
                        tv_price.setTextColor(Color.parseColor("#33cc00"));
                        tv_price2.setTextColor(Color.parseColor("#33cc00"));
                        tv_range.setTextColor(Color.parseColor("#33cc00"));
                        tv_price2.setText(FormatTosepara.formatTosepara(model310981.getChange_price()));
                        tv_range.setText(model310981.getChange_percent());
                    } else {
                        tv_price.setTextColor(Color.parseColor("#000000"));
                        tv_price2.setTextColor(Color.parseColor("#000000"));
                        tv_range.setTextColor(Color.parseColor("#000000"));
                        tv_price2.setText(FormatTosepara.formatTosepara(model310981.getChange_price()));
                        tv_range.setText(model310981.getChange_percent());
                    }

                    // Pictures are loaded only on loads that are not timer refreshes; after a timer
                    // refresh, rows keep whichever picture their recycled view already shows.
                    if (!isRefresh) {
                        ImageView iv = viewHolder.getView(R.id.iv_pic);
                        // The picture record is null until that item's lookup has answered with a
                        // matching code. Until then the ic_img_def placeholder and error image are
                        // used.
                        if (model310981.getModel619910() != null) {
                            GlideUtil.getInstance().loadImage(iv, model310981.getModel619910().getChange_image(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                        } else {
                            GlideUtil.getInstance().loadImage(iv, "", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                        }

                    }
                }

                @Override
                public int getLayoutId(int type) {
                    return R.layout.item_hot_list;
                }
            });

            rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes hotData, the same list the adapter binds, so the tapped
                    // row's stock code goes to the detail route.
                    ARouter.getInstance().build("/module_special/Detials").
                            withString("code", hotData.get(position).getStock_code()).navigation();
                }
            });
            rv.setNestedScrollingEnabled(false);
            LinearDividerItemDecoration dividerItemDecoration = new LinearDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            // A transparent divider with size 10 serves only as spacing between rows.
            dividerItemDecoration.setDrawable(getResources().getColor(R.color.transparent), 10);
            rv.addItemDecoration(dividerItemDecoration);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R2.id.iv_message)
    public void goMessage() {
        // Opens WebViewActivity and passes the page address in the "content" extra. onH5 uses the
        // same pattern.
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", "https://info.example/share/ta/zixun/WELCOME.HTM");
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @OnClick(R2.id.tv_quick1)
    public void onTvQuick1() {
        getActivity().startActivity(new Intent(getActivity(), ChannelIndexActivity.class));
    }

    @OnClick(R2.id.tv_quick2)
    public void onTvQuick2() {
        getActivity().startActivity(new Intent(getActivity(), BusinessIndexActivity.class));
    }

    @OnClick(R2.id.tv_quick3)
    public void onTvQuick3() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AgreementIndexActivity.class);
        Bundle bundle = new Bundle();
        // Type -1 opens the agreement screen without the 0 or 1 values the two plate carousels
        // pass.
        bundle.putInt("type", -1);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @OnClick({R2.id.tv_quick4, R2.id.iv_left_price})
    public void onTvQuick4() {
        // Both the quick entry and the left price icon open the main route with title "2".
        ARouter.getInstance().build("/module_main/Main").
                withString("title", "2").navigation();
    }

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @OnClick(R2.id.ll_search)
    public void onllSearch() {
        // Navigation uses a callback whose onArrival does nothing, so arrival has no follow-up.
        ARouter.getInstance().build("/module_special/Search").navigation(getActivity(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }
        });

    }

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @OnClick(R2.id.iv_h5)
    public void onH5() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", "https://www.baidu.com");
        intent.putExtras(bundle);
        getActivity().startActivity(intent);

    }


    /**
     * 取首页 Banner
     */
    private void getBanners() {
        // Requests "h5_banner". The callback's result is turned back into JSON and parsed as
        // BannerBean. Its data string is then parsed again as BannerInfo, and only the first
        // entry's comma-separated value is used as the image list.
        EasyHttp.get(this)
                .api(new BannerApi("h5_banner"))
                .request(new HttpCallback<BannerBean>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // Serialising and reparsing the result turns whatever object the callback
                        // delivers into the typed bean.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonStr = gson.toJson(result);
                        Log.d("1111", "banner onSucceed:" + jsonStr);
                        BannerBean bannerBean = gson.fromJson(jsonStr, BannerBean.class);
                        // Success requires is_success to equal the string "true"; any other value
                        // leaves the current carousel unchanged.
                        if (bannerBean != null && bannerBean.getIs_success().equals("true")) {
                            // The data field holds a JSON text. Wrapping it as {data:...} lets
                            // Gson map the embedded array onto BannerInfo's data list.
                            String dataStr = "{data:" + bannerBean.getData() + "}";
                            Log.d("1111", "dataStr:" + dataStr);
                            BannerInfo bannerInfo = gson.fromJson(dataStr, BannerInfo.class);
                            if (bannerInfo.getData() == null || bannerInfo.getData().size() <= 0) {
                                return;
                            }
                            BannerInfo.Banner itemBanner = bannerInfo.getData().get(0);
                            if (itemBanner != null && !TextUtils.isEmpty(itemBanner.getValue())) {
                                // Example: value "a.png,b.png" with image_url "U" gives "Ua.png"
                                // and "Ub.png", while an entry starting with "http" is kept as is.
                                String[] arrayImage = itemBanner.getValue().split(",");
                                if (arrayImage != null && arrayImage.length > 0) {
                                    bannerData.clear();
                                    for (int i = 0; i < arrayImage.length; i++) {
                                        if (arrayImage[i].startsWith("http", 0)) {
                                            bannerData.add(arrayImage[i]);
                                        } else {
                                            bannerData.add(image_url + arrayImage[i]);
                                        }

                                    }
                                    // If the view is gone, bannerData is still refreshed but no
                                    // adapter is set.
                                    if (banner == null) {
                                        return;
                                    }
                                    // A new adapter is set on every successful load. onBindView
                                    // reads the address from bannerData by position rather than
                                    // from item.
                                    banner.setAdapter(new BannerImageAdapter<String>(bannerData) {
                                        @Override
                                        public void onBindView(BannerImageHolder holder, String item, int position, int size) {
                                            Log.e("33333", "顶部轮播图加载地址:" + bannerData.get(position));
                                            GlideUtil.getInstance().loadImage(holder.imageView, bannerData.get(position), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                                        }
                                    })
                                            .setBannerRound(15)
                                            .addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                                            .setIndicator(new CircleIndicator(getActivity()));
                                } else {
                                    Log.d("1111", "没有轮播图");
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.d("1111", "onFails:" + e.getLocalizedMessage());
                    }

                }));
    }

    /**
     * 取上传图片的http地址，成功后再加载首页各列表
     */
    private void getImageHttpUrl() {
        // Requests "uc_upload_img". On failure, or when is_success is false, nothing else is
        // loaded and the screen keeps its previous content.
        EasyHttp.get(this)
                .api(new Api331109("uc_upload_img"))
                .request(new HttpCallback<Bean331109>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Log.d("1111", "onSucceed:" + result.toString());
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonStr = gson.toJson(result);
                        Bean331109 bean331109 = gson.fromJson(jsonStr, Bean331109.class);
                        if (bean331109 != null && bean331109.getIs_success()) {
                            // image_url must be set before getBanners runs. isRefresh must be
                            // cleared before getApi310981Hot, so this load does the image lookups
                            // and loads pictures. The other three requests run independently.
                            image_url = bean331109.getError_info();
                            isRefresh = false;
                            getApi310981Hot();
                            initNewProductBanner();
                            get319220();
                            getBanners();


                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.d("1111", "onFails:" + e.getLocalizedMessage());
                    }

                }));
    }


    /**
     * 取拍品热门
     */
    public void getApi310981Hot() {
        // Hot list query: status "1", first page, five items, ordered by "liveness desc", hide
        // flag "0".
        Api310981 api = new Api310981().setStockCode("").setStockName("").setStatus("1").setCurrentPage("1")
                .setOrderStr("liveness desc").setPageSize("5").setHideFlag("0").setArtworkType("");
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<BaseModel>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                        // data is a JSON text holding the item array. When it is null, the
                        // previous rows stay.
                        if (baseModel.getData() != null) {
                            String baseData = baseModel.getData();
                            hotData.clear();
                            hotData.addAll(gson.fromJson(baseData, new TypeToken<List<Model310981>>() {
                            }.getType()));

                            // The image lookups are skipped on timer refreshes. A timer tick sets
                            // isRefresh and it is cleared again before the loads that follow a
                            // resume, so those loads run the lookups and reload the pictures.
                            if (!isRefresh) {
                                for (int i = 0; i < hotData.size(); i++) {
                                    // One lookup per row, so five rows means five extra requests.
                                    // Each one posts 10001 when it answers.
                                    get619910(hotData.get(i).getStock_code(), 0);
                                }
                            }
                            // The list is drawn at once, before any lookup answers. On a full
                            // load, rows first show the placeholder picture and are redrawn as
                            // each 10001 arrives.
                            initHotListView();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                }));
    }

    // 通过拍品编号取图片信息，type 0 写入热门列表，否则写入新品列表
    @SuppressLint({"CheckResult"})
    public void get619910(String otcCode, int type) {
        // One code per request. Answers can come back in any order, and each is matched by code,
        // not by position.
        Api619910 api = new Api619910().setOtcCode(otcCode);
        EasyHttp.get(this).api(api).request(new HttpCallback<BaseModel>(new OnHttpListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (baseModel.getData() != null) {
                    String baseData = baseModel.getData();
                    List<Model619910> models = gson.fromJson(baseData, new TypeToken<List<Model619910>>() {
                    }.getType());
                    // An empty or null answer returns without posting a redraw, so that row keeps
                    // the placeholder.
                    if (models == null || models.isEmpty()) {
                        return;
                    }
                    if (type == 0) {
                        for (int i = 0; i < hotData.size(); i++) {
                            // Only the first record of the answer is used. It is attached to every
                            // row whose stock code equals its otc_code, including duplicate rows.
                            if (hotData.get(i).getStock_code().equals(models.get(0).getOtc_code())) {
                                hotData.get(i).setModel619910(models.get(0));
                            }
                        }
                        // The redraw goes through the handler. Type 1 answers update newData rows
                        // but post nothing.
                        handler.sendEmptyMessage(10001);
                    } else {
                        for (int i = 0; i < newData.size(); i++) {
                            if (newData.get(i).getStock_code().equals(models.get(0).getOtc_code())) {
                                newData.get(i).setModel619910(models.get(0));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
            }

        }));
    }

    // 取新品拍品轮播列表
    private void initNewProductBanner() {
        // Query for the "1" plate: first page, three items. Each item's list_image becomes a
        // carousel entry.
        Api319220 api319220 = new Api319220();
        api319220.setPageNo("1");
        api319220.setPageSize("3");
        api319220.setPlateCode("1");//pLATE_CODE 1：新品拍品  0：协议拍品
        EasyHttp.get(this).api(api319220).request(new HttpCallback<BaseModel>(new OnHttpListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onSucceed(Object result) {
                Log.d("1111", "get319220 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (baseModel.getData() != null) {
                    String baseDataString = baseModel.getData();
                    mModle319220.clear();
                    // The clear acts on the previous list object; the field then points at the
                    // newly parsed list.
                    mModle319220 = gson.fromJson(baseDataString, new TypeToken<List<Model319220>>() {
                    }.getType());
                    if (mModle319220 != null && mModle319220.size() > 0) {
                        bannerNewData.clear();
                        for (int i = 0; i < mModle319220.size(); i++) {
                            Model319220 model319220 = mModle319220.get(i);
                            Log.e("model.getList_image()==", model319220.getList_image());
                            bannerNewData.add(model319220.getList_image());
                        }
                        // As with the top carousel, bannerNewData is refreshed even when the view
                        // is gone; only the adapter step is skipped.
                        if (bannerNew == null) {
                            return;
                        }
                        bannerNew.setAdapter(new BannerImageAdapter<String>(bannerNewData) {
                            @Override
                            public void onBindView(BannerImageHolder holder, String item, int position, int size) {
                                Log.e("1111", "新品轮播图加载地址:" + image_url + bannerNewData.get(position));
                                // The address is loaded exactly as received, with no image_url
                                // prefix.
                                GlideUtil.getInstance().loadImage(holder.imageView, bannerNewData.get(position), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                            }
                        }).setOnBannerListener(new OnBannerListener<String>() {
                            @Override
                            public void OnBannerClick(String data, int position) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), AgreementIndexActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        }).setBannerRound(15)
                                .addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                                .setIndicator(new CircleIndicator(getActivity()));
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
            }

        }));
    }

    // 取新品拍品列表
    public void getApi310981NewProduct() {
        // New-item query ordered by "gmt_list desc", three per page. newData is replaced, not
        // refilled, and each item gets a type 1 lookup. Nothing here updates a view.
        Api310981 api = new Api310981().setStockCode("").setStockName("").setStatus("1").setCurrentPage("1")
                .setOrderStr("gmt_list desc").setPageSize("3").setHideFlag("0").setArtworkType("");
        EasyHttp.get(this).api(api).request(new HttpCallback<BaseModel>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                Log.d("1111", "getApi310981NewProduct onSucceed:" + result.toString());
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (baseModel.getData() != null) {
                    String baseDataString = baseModel.getData();
                    newData = gson.fromJson(baseDataString, new TypeToken<List<Model310981>>() {
                    }.getType());
                    // Type 1 lookups write into whatever list newData points to when each answer
                    // arrives, so a later replacement would not receive earlier answers.
                    for (int i = 0; i < newData.size(); i++) {
                        get619910(newData.get(i).getStock_code(), 1);
                    }
                }

            }

            @Override
            public void onFail(Exception e) {
            }

        }));
    }

    public void get310991() {
        // Sends the request with no parameters and replaces mModle310911 with the parsed list when
        // data is present; failures are ignored.
        Api310991 api310991 = new Api310991();
        EasyHttp.get(this).api(api310991).request(new HttpCallback<BaseModel>(new OnHttpListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onSucceed(Object result) {
                Log.d("1111", "get310991 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (baseModel.getData() != null) {
                    String baseDataString = baseModel.getData();
                    mModle310911.clear();
                    mModle310911 = gson.fromJson(baseDataString, new TypeToken<List<Model310991>>() {
                    }.getType());

                }
            }

            @Override
            public void onFail(Exception e) {
            }

        }));
    }

    // 取协议拍品轮播列表
    public void get319220() {
        // Same request as initNewProductBanner but for plate "0". It fills bannerAgreeData and
        // bannerAgree, and its taps pass type 0.
        Api319220 api319220 = new Api319220();
        api319220.setPageNo("1");
        api319220.setPageSize("3");
        api319220.setPlateCode("0");//pLATE_CODE 0：协议拍品  1：新品拍品
        EasyHttp.get(this).api(api319220).request(new HttpCallback<BaseModel>(new OnHttpListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onSucceed(Object result) {
                Log.d("1111", "get319220 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (baseModel.getData() != null) {
                    String baseDataString = baseModel.getData();
                    mModle319220.clear();
                    mModle319220 = gson.fromJson(baseDataString, new TypeToken<List<Model319220>>() {
                    }.getType());
                    if (mModle319220 != null && mModle319220.size() > 0) {
                        bannerAgreeData.clear();
                        for (int i = 0; i < mModle319220.size(); i++) {
                            Model319220 model319220 = mModle319220.get(i);
                            bannerAgreeData.add(model319220.getList_image());
                        }
                        // bannerAgreeData is refreshed even when the view is gone; only the
                        // adapter step is skipped.
                        if (bannerAgree == null) {
                            return;
                        }
                        bannerAgree.setAdapter(new BannerImageAdapter<String>(bannerAgreeData) {
                            @Override
                            public void onBindView(BannerImageHolder holder, String item, int position, int size) {
                                Log.d("1111", "协议拍品轮播图加载地址:" + bannerAgreeData.get(position));
                                GlideUtil.getInstance().loadImage(holder.imageView, bannerAgreeData.get(position), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                            }
                        }).setOnBannerListener(new OnBannerListener<String>() {
                            @Override
                            public void OnBannerClick(String data, int position) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), AgreementIndexActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 0);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        }).setBannerRound(15)
                                .addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                                .setIndicator(new CircleIndicator(getActivity()));
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
            }

        }));
    }


    /**
     * Asks for MANAGE_EXTERNAL_STORAGE through XXPermissions. The outcome comes back to this
     * fragment's onGranted or onDenied.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(this);
    }

    /**
     * Static, so it is shared by every instance and lasts for the process. Only the first full
     * grant starts a version check, and later grants skip it.
     */
    private static int mStatus = 1;


    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // all is true only when every requested permission was granted. A partial grant sends the
        // user to the permission settings page instead.
        if (all) {
            if (mStatus == 1) {//只检查一次版本更新
                mStatus++;
                UpdateUtils updateUtils = new UpdateUtils(this, getActivity(), false);
                updateUtils.updateVersion();
            }
        } else {
            // 部分授权时跳转到权限设置页
            XXPermissions.startPermissionActivity(context, permissions);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A permanent denial can only be changed in settings, so that page is opened. A plain
        // denial shows a toast and asks again, repeating until the user grants or permanently
        // denies.
        if (never) {
            MyToast.makeText(context, "版本更新需要存储权限，请手动授予存储权限").show();
            XXPermissions.startPermissionActivity(context, permissions);
        } else {
            MyToast.makeText(context, "版本更新需要存储权限，请先授予存储权限").show();
            requestPermission();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further 10002 posts once the fragment is destroyed.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from any screen opened here, restarts the whole load
        // chain, beginning with the base address request.
        getImageHttpUrl();
    }


}
