/*
 * Shows, in a pull-to-refresh RecyclerView, the records for one code taken from the fragment
 * arguments. initViews sets up the adapter, the empty and error views and the refresh layout, then
 * starts a refresh. Every refresh runs getApi619007, whether it comes from startup, the pull
 * gesture or an activity result of 10001. Its callback replaces the adapter's rows with the parsed
 * response and ends the refresh animation on both success and failure.
 */
package com.wellebex.module_special.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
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

public class SpecialDetialChargeFragment extends BaseFg implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rcContent)
    RecyclerView mRvContent;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private SpecialRecordAdapter mAdapter;
    final int RESULT_SAVE = 10001;
    /**
     * Only the list first handed to the adapter. Later responses are parsed into a new list and
     * passed through addData, because reassigning this field does not change the list the adapter
     * was built with.
     */
    private List<Model619007> mDate = new ArrayList<>();
    private String mCode = "";
    /**
     * Sent as the request's position value, turned into text by concatenation, so 1 is sent as
     * "1".
     */
    private int mPositionStr = 1;
    //暂无数据
    private View mEmptyView;
    private TextView mEmptyText;
    private Button mEmptyBtn;
    //暂无网络
    private View mErrorView;
    private TextView mErrorText;
    private Button mErrorBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_charge;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Throws NullPointerException if the fragment has no arguments. A missing "code" key
        // leaves mCode null, and that null is passed to setOtcCode.
        mCode = getArguments().getString("code");
        mAdapter = new SpecialRecordAdapter(context, mDate);
        mRvContent.setLayoutManager(new LinearLayoutManager(context));
        mRvContent.setAdapter(mAdapter);

        //暂无数据
        mEmptyView = this.getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRvContent.getParent(), false);
        mEmptyText = mEmptyView.findViewById(R.id.text_empty);
        mEmptyBtn = mEmptyView.findViewById(R.id.btn_empty);

        //暂无网络
        mErrorView = this.getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) mRvContent.getParent(), false);

        mErrorText = mErrorView.findViewById(R.id.text_error);
        mErrorBtn = mErrorView.findViewById(R.id.btn_error);
        mEmptyText.setText("暂无数据~");
        mEmptyBtn.setText("点击刷新");
        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        mSmartRefreshLayout.autoRefresh();
        // With load-more off and refresh on, onRefresh is the only path that calls the API;
        // onLoadMore just closes its animation.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getApi619007();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child activity that finishes with 10001 reloads the
        // list.
        if (resultCode == RESULT_SAVE) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void getApi619007() {
        EasyHttp.get(this)
                .api(new Api619007()
                        .setOtcCode(mCode)
                        .setEntrust_bs("2")
                        .setEntrust_prop("L")
                        .setFundAccount("")
                        .setPositionStr(mPositionStr + "")
                        .setRequestNum("999")
                        .setIsLimitAccount("N")
                        .setQueryDirection("1")
                ).request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                // The result arrives as an untyped Object, so it is written back to JSON and read
                // again as BaseModel to get typed fields.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel model = gson.fromJson(gson.toJson(result), BaseModel.class);
                //刷新列表，填充数据
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                if (model.getData() != null) {
                    String s = model.getData();
                    // data holds a JSON string of its own; the TypeToken keeps the
                    // List<Model619007> element type that erasure would otherwise lose.
                    mDate = gson.fromJson(s, new TypeToken<List<Model619007>>() {
                    }.getType());
                    mAdapter.addData(mDate);
                }
                // The binding's unbind sets this field to null, so a response that arrives after
                // teardown skips the call instead of throwing.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed request keeps the current rows and only stops the refresh animation.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                }
            }
        }));
    }
}
