/*
 * Shows the current user's watched stock codes as a pull-to-refresh list. At view setup it reads
 * the logged-in user from shared preferences, takes that user's codes from the MMKV-stored
 * options, then starts a refresh. Each refresh clears the shared list, bumps a generation counter
 * and sends one OptinalApi request per code; each success appends the first returned row and
 * chains an Api619910 request that attaches extra data to the row with the matching code.
 * Successful replies from an older generation are dropped, and the empty or error view is shown
 * when there are no codes, no data or a failure, both retrying through autoRefresh.
 */
package com.wellebex.module_optional.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.wellebex.module_optional.R;
import com.wellebex.module_optional.R2;
import com.wellebex.module_optional.adapter.SpecialHomeAdapter;
import com.wellebex.module_optional.api.Api619910;
import com.wellebex.module_optional.api.OptinalApi;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_optional.bean.Model310981;
import com.wellebex.module_optional.bean.Model619910;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.model.Optional;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class OptionalFragment extends BaseFg implements OnRefreshLoadMoreListener {
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    private SpecialHomeAdapter adapter;
    /**
     * Same list instance the adapter displays, so clearing or appending here changes what the list
     * shows once notifyDataSetChanged runs.
     */
    private List<Model310981> listData = new ArrayList<>();
    private LoginModel mLoginModel = new LoginModel();
    /**
     * Stock codes of the logged-in user, filled in initViews; stays null when no user is stored,
     * which onRefresh treats like an empty list.
     */
    private List<String> mList;
    /**
     * Incremented on every refresh and captured by getOptional when it sends, so a success that
     * arrives after a newer refresh is ignored. Example: the first refresh sends with 1, a second
     * pull raises it to 2, and a late reply carrying 1 is discarded.
     */
    private int mRefreshGeneration;
    private View mEmptyView;
    private Button mEmptyBtn;
    private TextView mEmptyText;
    private ImageView mEmptyImage;

    private View mErrorView;
    private Button mErrorBtn;
    private TextView mErrorText;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_optional;
    }


    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reassigned before the adapter is built so the adapter and this field hold the same list.
        listData = new ArrayList<>();
        rv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SpecialHomeAdapter(getActivity(), listData);
        rv_view.setAdapter(adapter);

        // Inflated against rv_view's parent for its layout params but not attached; the adapter
        // shows it later through setEmptyView.
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rv_view.getParent(), false);
        mEmptyText = mEmptyView.findViewById(R.id.text_empty);
        mEmptyBtn = mEmptyView.findViewById(R.id.btn_empty);
        mEmptyImage = mEmptyView.findViewById(R.id.image_empty);
        mEmptyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_collection));

        mErrorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) rv_view.getParent(), false);
        mErrorText = mErrorView.findViewById(R.id.text_error);
        mErrorBtn = mErrorView.findViewById(R.id.btn_error);

        mEmptyText.setText("暂无数据~");
        mEmptyBtn.setText("点击刷新");
        // Retry from the empty view goes through autoRefresh, so it runs the same onRefresh path
        // as a pull.
        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        mErrorText.setText("暂无网络~");
        mErrorBtn.setText("点击刷新");
        mErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        // Clicks on rv_info reach the listener only after this registration; the position indexes
        // listData directly because the adapter shares that list.
        adapter.addChildClickViewIds(R.id.rv_info);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rv_info) {
                    String stockCode = listData.get(position).getStock_code();
                    // Opens the detail screen, passing the clicked row's stock code under the key
                    // "code".
                    ARouter.getInstance().build("/module_special/Detials")
                            .withString("code", stockCode)
                            .navigation();
                }
            }
        });

        // Must run before the loop below because it sets mLoginModel, possibly to null, which
        // decides whether mList is created at all.
        getUserSp();
        List<Optional> optionallist = MMkvHelper.getInstance().getOptions(Optional.class);
        if (mLoginModel != null) {
            mList = new ArrayList<>();
            // only the first entry belonging to the current user is used
            for (Optional optional : optionallist) {
                if (mLoginModel.getUser_id().equals(optional.getUserId())) {
                    mList.addAll(optional.getCodes());
                    break;
                }
            }
        }

        // Runs after mList is built, since the refresh it starts reads mList to decide which
        // requests to send.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Static setter, so the classic header becomes the default for refresh layouts created
        // afterwards rather than for this one alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
    }

    /**
     * Fetches one stock code; onRefresh calls this once per code, and every call finishes the
     * refresh on success or failure.
     */
    private void getOptional(String stocks) {
        final int generation = mRefreshGeneration;
        EasyHttp.get(this)
                .api(new OptinalApi(stocks))
                .request(new HttpCallback<BaseModel>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        if (generation != mRefreshGeneration) {
                            return;
                        }
                        // The callback data is serialized back to JSON and reparsed as BaseModel,
                        // then its data field is parsed again as a list of rows.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String model = gson.toJson(data);
                        BaseModel baseModel = gson.fromJson(model, BaseModel.class);
                        if (baseModel.getData() != null) {
                            List<Model310981> listModel = gson.fromJson(baseModel.getData(), new TypeToken<List<Model310981>>() {
                            }.getType());
                            // Only the first returned row is kept, and its own code is used to
                            // start the follow-up request that fills extra fields.
                            if (!listModel.isEmpty()) {
                                listData.add(listModel.get(0));
                                get31981(listModel.get(0).getStock_code());
                            }
                        } else {
                            // A missing data field shows the empty view; the notify and
                            // finishRefresh below run in both branches.
                            adapter.setEmptyView(mEmptyView);
                        }
                        adapter.notifyDataSetChanged();
                        // Guarded because the binding's unbind sets this field to null, and a
                        // reply can arrive after that.
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Any failure swaps in the no-network view; the list itself is left as it
                        // was.
                        adapter.setEmptyView(mErrorView);
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }
                }));
    }

    /**
     * Looks up supplementary data for one code and attaches the first result to every row whose
     * stock code equals that result's otc code.
     */
    public void get31981(String code) {
        EasyHttp.get(this)
                .api(new Api619910().setOtcCode(code))
                .request(new HttpCallback<BaseModel>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String model = gson.toJson(data);
                        BaseModel baseModel = gson.fromJson(model, BaseModel.class);
                        if (baseModel.getData() != null) {
                            List<Model619910> listModel31 = gson.fromJson(baseModel.getData(), new TypeToken<List<Model619910>>() {
                            }.getType());
                            // The empty check in the loop condition skips all rows when nothing
                            // came back. Example: rows with codes A and B and a reply with otc
                            // code B update only the second row.
                            for (int i = 0; !listModel31.isEmpty() && i < listData.size(); i++) {
                                if (listData.get(i).getStock_code().equals(listModel31.get(0).getOtc_code())) {
                                    listData.get(i).setModel619910(listModel31.get(0));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is disabled in initViews, so this only ends any load-more state.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing before the counter increment means replies from the previous round carry an old
        // generation and cannot append to the new list.
        listData.clear();
        mRefreshGeneration++;
        if (mList != null && mList.size() > 0) {
            for (String codes : mList) {
                getOptional(codes);
            }
        } else {
            // No codes means no request will finish the refresh, so it is finished here directly.
            adapter.setEmptyView(mEmptyView);
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R2.id.tv_search})
    void goSearch(View v) {
        // Opens the search screen; bound to tv_search through the view binding.
        ARouter.getInstance().build("/module_special/Search").navigation();
    }

    /**
     * 获取sp中登录的账户信息
     */
    private void getUserSp() {
        //获得sp中存取的用户信息；
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        // Reads the "USER" key with an empty default; an empty value leaves mLoginModel null, so
        // no codes are loaded.
        String json = (String) SPUtil.get(getActivity(), "USER", "");
        if (!TextUtils.isEmpty(json)) {
            LoginModel loginModel = gson.fromJson(json, LoginModel.class);
            mLoginModel = loginModel;
        } else {
            mLoginModel = null;
        }
    }

    /**
     * Only delegates to the base class; nothing in this fragment is released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
