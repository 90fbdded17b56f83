/*
 * Shows a list of Model619007 records for the "code" fragment argument, loaded once while the
 * views are set up. initViews reads the argument, attaches SpecialRecordAdapter over the shared
 * mDate list, prepares the empty and error views, switches both pull gestures off and then calls
 * getApi619007. On success, the reply's data string is parsed into a list that replaces the
 * adapter's contents. A RESULT_SAVE activity result calls autoRefresh, but onRefresh only closes
 * the refresh state and does not reload.
 */
package com.wellebex.module_special.fragment;

import android.content.Intent;
import android.util.Log;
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

public class SpecialBritishFragment extends BaseFg implements OnRefreshLoadMoreListener {

    /**
     * SpecialBritishFragment_ViewBinding fills this field and mSmartRefreshLayout from the
     * rcContent and smartRefreshLayout views; initViews uses both at once, so they must be bound
     * before it runs.
     */
    @BindView(2867)
    RecyclerView mRvContent;
    @BindView(2941)
    SmartRefreshLayout mSmartRefreshLayout;
    private SpecialRecordAdapter mAdapter;
    private View mEmptyView, mErrorView;
    private Button mEmptyBtn, mErrorBtn;
    private TextView mEmptyText,mErrorText;
    /**
     * onActivityResult compares this against resultCode, not requestCode, so any started activity
     * that returns 10001 triggers the refresh.
     */
    final int RESULT_SAVE = 10001;
    /**
     * The adapter is built over this list, so it is empty at first. onSucceed later points the
     * field at a freshly parsed list, and the adapter's own list is reached through getData().
     */
    private List<Model619007>mDate = new ArrayList<>();
    private String mCode = "";
    /**
     * Sent as the position string "1". Nothing here changes it, so every request starts from the
     * same position.
     */
    private int mPositionStr = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_brithish;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getString returns null when the arguments hold no "code" entry; mCode then becomes null
        // instead of keeping its "" default.
        mCode = getArguments().getString("code");
        Log.e("mCode",""+mCode);
        mAdapter = new SpecialRecordAdapter(context,mDate);
        mRvContent.setLayoutManager(new LinearLayoutManager(context));
        mRvContent.setAdapter(mAdapter);
        // The view is inflated with the RecyclerView's parent so its layout params are resolved
        // there. Because attachToRoot is false, it is not added to that parent.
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
                // This only closes a running refresh animation; the tap does not issue a new
                // request.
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
        // Both gestures are off, so data arrives only from the direct call below and from
        // autoRefresh in onActivityResult.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This runs after the adapter is attached, because onSucceed clears and fills mAdapter.
        getApi619007();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_SAVE) {
            mSmartRefreshLayout.autoRefresh();
        }
    }
    /**
     * Sends the record query with fixed options: entrust_bs "1", entrust_prop "L", an empty fund
     * account, request count "5", limit-account "N" and query direction "1". Only mCode and
     * mPositionStr vary between calls.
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
                        .setRequestNum("5")
                        .setIsLimitAccount("N")
                        .setQueryDirection("1")
                ).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                // The untyped result is written back to JSON and read again as BaseModel. This
                // turns whatever structure the callback produced into the model type.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                BaseModel models = gson.fromJson(gson.toJson(result), BaseModel.class);
                // The list is cleared before the null check, so a reply without data leaves it
                // empty instead of showing the previous records.
                mAdapter.getData().clear();
                if (models.getData() != null) {
                    String open = models.getData();
                    // getData holds the records as a JSON string. It is parsed a second time with
                    // a TypeToken so the elements come back as Model619007 rather than maps.
                    mDate = gson.fromJson(open, new TypeToken<List< Model619007 >>() {}.getType());
                    mAdapter.addData(mDate);
                }
            }

            @Override
            public void onFail(Exception e) {

            }

        }));
    }
}
