/*
 * Shows the full Model619007 record list for the "code" argument and reloads it on
 * pull-to-refresh. Setup matches SpecialBritishFragment, except that it does not call the request
 * directly. Instead it calls autoRefresh and enables refresh, so the first load and every later
 * pull go through onRefresh to getApi619007. The query uses entrust_bs "1" with a request count of
 * "999". Success and failure both end the refresh state, and a RESULT_SAVE activity result starts
 * the same refresh path.
 */
package com.wellebex.module_special.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.adapter.SpecialRecordAdapter;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model619007;
import com.wellebex.module_special.request.Api619007;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetialBritishFragment extends BaseFg implements OnRefreshLoadMoreListener {

    @BindView(2867)
    RecyclerView mRvContent;
    @BindView(2941)
    SmartRefreshLayout mSmartRefreshLayout;
    private SpecialRecordAdapter mAdapter;
    private View mEmptyView, mErrorView;
    private Button mEmptyBtn, mErrorBtn;
    private TextView mEmptyText,mErrorText;
    /**
     * resultCode is matched against this; a match calls autoRefresh, which reloads through
     * onRefresh.
     */
    final int RESULT_SAVE = 10001;
    /**
     * This starts as the adapter's list and is replaced by each parsed reply.
     */
    private List<Model619007>mDate = new ArrayList<>();
    private String mCode = "";
    /**
     * Sent unchanged as "1" on every refresh.
     */
    private int mPositionStr = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_brithish;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing "code" entry leaves mCode null instead of "".
        mCode = getArguments().getString("code");
        mAdapter = new SpecialRecordAdapter(context,mDate);
        mRvContent.setLayoutManager(new LinearLayoutManager(context));
        mRvContent.setAdapter(mAdapter);
        // The empty view is inflated against the list's parent for layout params only, without
        // being attached.
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRvContent.getParent(), false);
        mEmptyText = mEmptyView.findViewById(R.id.text_empty);
        mEmptyBtn = mEmptyView.findViewById(R.id.btn_empty);
        mErrorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) mRvContent.getParent(), false);
        mErrorText = mErrorView.findViewById(R.id.text_error);
        mErrorBtn = mErrorView.findViewById(R.id.btn_error);
        mEmptyText.setText("暂无数据~");
        mEmptyBtn.setText("点击刷新");
        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This ends the refresh animation only; it does not call getApi619007.
                mSmartRefreshLayout.finishRefresh();
            }
        });

        mErrorText.setText("暂无网络~");
        mErrorBtn.setText("点击刷新");
        mErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartRefreshLayout.finishLoadMore();
            }
        });
        // This starts the first load. The layout's refresh reaches onRefresh, which sends the
        // request, so the data is not fetched directly from initViews.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Refresh stays enabled so the user can pull to reload, while load-more remains off.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each refresh, automatic or pulled, sends a new request. The refresh state is closed in
        // the request callbacks, not here.
        getApi619007();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_SAVE) {
            mSmartRefreshLayout.autoRefresh();
        }
    }
    /**
     * This matches the SpecialBritishFragment query except for the request count: "999" instead of
     * "5", so one reply can hold far more records.
     */
    public void getApi619007() {
        //委托查询
        EasyHttp.get(this)
                .api(new Api619007()
                            .setOtcCode(mCode)
                            .setEntrust_bs("1")
                            .setEntrust_prop("L")
                            .setFundAccount("")
                            .setPositionStr(""+mPositionStr)
                            .setRequestNum("999")
                            .setIsLimitAccount("N")
                            .setQueryDirection("1")
                ).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                // The callback's untyped result is converted to BaseModel by serializing it back
                // to JSON and parsing that text.
                BaseModel models = gson.fromJson(gson.toJson(result), BaseModel.class);
                mAdapter.getData().clear();
                // The adapter is notified right after clearing, so old rows disappear even when
                // the reply carries no data.
                mAdapter.notifyDataSetChanged();
                if (models.getData() != null) {
                    String open = models.getData();
                    // The data string is a JSON array, parsed with a TypeToken into Model619007
                    // elements.
                    mDate = gson.fromJson(open, new TypeToken<List< Model619007 >>() {}.getType());
                    mAdapter.addData(mDate);
                }
                // unbind in the view binding sets this field to null, so a reply arriving after
                // that must not call finishRefresh.
                if (mSmartRefreshLayout != null){
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the refresh is still ended so the spinner stops, and the list keeps
                // whatever it showed before.
                if (mSmartRefreshLayout != null){
                    mSmartRefreshLayout.finishRefresh();
                }
            }

        }));
    }
}
