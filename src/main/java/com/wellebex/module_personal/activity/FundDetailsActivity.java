/*
 * Shows fund detail rows for the logged-in fund account between a begin date and an end date. Both
 * dates are kept as yyyy-MM-dd text in two TextViews and are edited through one shared date
 * picker, and showBieginTime tells the picker which field to write. Every reload comes from the
 * confirm, clear, empty-view or error-view buttons or the pull gesture, and each goes through the
 * refresh layout to getApi332251. That method sends both dates without dashes and replaces the
 * list with the parsed rows. An empty data field shows the empty view, and a failed request shows
 * the error view.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.FundDetailsAdapter;
import com.wellebex.module_personal.request.Api332251;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_personal.result.Model332251;
import com.wellebex.module_personal.util.DateTimeUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FundDetailsActivity extends BaseAc implements OnRefreshLoadMoreListener {


    @BindView(R2.id.img_back)
    ImageView mImageBack;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.tv_beigintime)
    TextView tv_beigintime;
    @BindView(R2.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R2.id.tv_sure)
    TextView tv_sure;
    @BindView(R2.id.tv_clear)
    TextView tv_clear;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;

    private TimePickerView pvTime;

    /**
     * True when the picker was opened from the begin-date field; onTimeSelect reads it to decide
     * which TextView gets the chosen date.
     */
    private boolean showBieginTime = true;

    //当前数据页数
    private int mCurrentPageNum = 1;

    //登录用户
    private LoginModel mLoginModel=new LoginModel();

    //适配器
    private FundDetailsAdapter mAdapter;

    //数据
    private List<Model332251> mDate=new ArrayList<>();

    /**
     * Holds the latest dialog so that its own dismiss lambda can close it.
     */
    private SuccessDialog successDialog;

    //空view
    private View mEmptyView;
    private TextView mEmptyText;
    private Button mEmptyBtn;

    //错误view
    private View mErrorView;
    private TextView mErrorText;
    private Button mErrorBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_details;
    }




    /**
     * 返回
     */
    @OnClick(R2.id.img_back)
    public void onImageBack(){
        finish();
    }

    /**
     * 结束时间
     */
    @OnClick(R2.id.tv_endtime)
    public void onTvEndTime(){
        if (pvTime != null){
            String trim;
            Calendar selectedDate = Calendar.getInstance();
            trim = tv_endtime.getText().toString();

            // Prefills the picker from the field by splitting its text on dashes into year, month
            // and day. The month is lowered by one because Calendar months start at 0, so a month
            // part of 03 selects index 2. Text of any other shape leaves the picker on today.
            if(!TextUtils.isEmpty(trim)){
                String[] arr = trim.split("-");
                if(arr.length == 3) {
                    selectedDate.set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
                }
            }
            // Set before the picker opens so that the selection callback writes the end field and
            // runs the ordering check.
            showBieginTime = false;
            pvTime.setDate(selectedDate);
            pvTime.show();
        }

    }

    /**
     * 开始时间
     */
    @OnClick(R2.id.tv_beigintime)
    public void onTvBeginTime(){
        if (pvTime != null){
            String trim;
            Calendar selectedDate = Calendar.getInstance();
            trim = tv_beigintime.getText().toString();

            if(!TextUtils.isEmpty(trim)){
                String[] arr = trim.split("-");
                if(arr.length == 3) {
                    selectedDate.set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
                }
            }
            // Set before the picker opens so that the selection callback writes the begin field.
            showBieginTime = true;
            pvTime.setDate(selectedDate);
            pvTime.show();
        }

    }
    /**
     * 确定
     */
    @OnClick(R2.id.tv_sure)
    public void onTvSure(){
        // Starts the refresh, which calls onRefresh and reloads using the dates currently shown.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 清空
     */
    @OnClick(R2.id.tv_clear)
    public void onTvClear(){
        // Resets both fields to DateTimeUtil's current date and then reloads.
        tv_beigintime.setText(DateTimeUtil.getCurrentDate());
        tv_endtime.setText(DateTimeUtil.getCurrentDate());
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void initViews() {
        super.initViews();
        //获取用户信息
        getUserSp();
        tv_beigintime.setText(DateTimeUtil.getCurrentDate());
        tv_endtime.setText(DateTimeUtil.getCurrentDate());
        //创建时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        // The selectable range runs from 1 January three years back to today; if the current year
        // is Y, the earliest date that can be picked is 1 January of Y-3.
        startDate.set(startDate.get(Calendar.YEAR) - 3, 0, 1);
        endDate.set(year, month, day);
        // The booleans passed to setType show the year, month and day columns and hide hour,
        // minute and second.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked begin date is written without being checked against the end date.
                if(showBieginTime){
                    tv_beigintime.setText(getTime(date));
                }else{
                    // The begin text is parsed with the same yyyy-MM-dd pattern and compared in
                    // milliseconds; if parsing fails, timestamp stays 0 and any chosen end date
                    // passes.
                    String bT=tv_beigintime.getText().toString();
                    long bTimestamp=date.getTime();
                    long timestamp = 0;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        timestamp = sdf.parse(bT).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // An end date before the begin date leaves the old end text in place and only
                    // shows a toast.
                    if(bTimestamp<timestamp){
                        ToastUtils.s(FundDetailsActivity.this,"结束时间应大于开始时间");
                    }else{
                        tv_endtime.setText(getTime(date));
                    }
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(Color.parseColor("#108EE9"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#108EE9"))//取消按钮文字颜色
                .setSubCalSize(16)
                .setOutSideColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setRangDate(startDate,endDate)
                .isDialog(false)
                .build();
        //设置Adapter
        mAdapter = new FundDetailsAdapter(this, mDate);
        //设置布局管理器
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        rv_view.setAdapter(mAdapter);
        //添加EmptyView
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rv_view.getParent(), false);
        // mEmptyView is inflated with rv_view's parent only to get layout parameters and is not
        // attached; the adapter takes it as its empty view when a load returns no data.
        mEmptyText = mEmptyView.findViewById(R.id.text_empty);
        mEmptyBtn = mEmptyView.findViewById(R.id.btn_empty);
        //添加ErrorView
        mErrorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) rv_view.getParent(), false);
        mErrorText = mErrorView.findViewById(R.id.text_error);
        mErrorBtn = mErrorView.findViewById(R.id.btn_error);

        // Both buttons call autoRefresh, which ends in getApi332251 just like the pull gesture.
        mEmptyText.setText("暂无数据~");
        mEmptyBtn.setText("点击刷新");
        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSmartRefreshLayout.autoRefresh();
            }
        });
        mErrorText.setText("暂无网络~");
        mErrorBtn.setText("点击刷新");
        mErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        mSmartRefreshLayout.autoRefresh();//第一次进入触发自动刷新
        // Load more is turned off, so only onRefresh reaches getApi332251 in practice.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        //设置刷新监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    /**
     * Repeats the same full query as onRefresh, because no page number is sent to Api332251.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getApi332251();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getApi332251();

    }

    /**
     * 获取数据
     */
    public void getApi332251(){
        // mLoginModel is null only when getUserSp found no stored user; both spinners are stopped
        // so that the layout does not stay in its loading state.
        if (mLoginModel == null) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
            return;
        }
        // Removing the dashes turns the yyyy-MM-dd text into the eight-digit yyyyMMdd form that is
        // sent as the start and end dates.
        String beginDate=tv_beigintime.getText().toString().replace("-","");
        String endDate=tv_endtime.getText().toString().replace("-","");
        EasyHttp.get(this)
                .api(new Api332251().
                        setFundAccount(mLoginModel.getFund_account())
                        .setStartDate(beginDate)
                        .setEndDate(endDate))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {
                            // Clearing both lists first means each response fully replaces the
                            // rows.
                            mAdapter.getData().clear();
                            mDate.clear();
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            // The untyped result goes through Gson into BaseModel, whose data
                            // field is a JSON string holding the row array.
                            BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                            if(!TextUtils.isEmpty(baseModel.getData())){
                                String stringJson=baseModel.getData();
                                // Reassigns mDate to the parsed list, so after the first success
                                // it is no longer the list given to the adapter's constructor.
                                mDate = gson.fromJson(stringJson,
                                        new TypeToken<List<Model332251>>() {
                                        }.getType());
                                // An error is reported inside the first row: a non-empty error_no
                                // there shows its error_info in a dialog and empties the list, so
                                // addData then adds no rows.
                                if(!mDate.isEmpty() && !TextUtils.isEmpty(mDate.get(0).getError_no())){
                                    successDialog=new SuccessDialog(FundDetailsActivity.this,false,mDate.get(0).getError_info(),()->{
                                        successDialog.dismiss();
                                    });
                                    successDialog.show();
                                    mDate.clear();
                                }
                                mAdapter.addData(mDate);
                            }else {
                                // An empty or missing data string leaves the list cleared and
                                // shows the empty view with its refresh button.
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Both finish calls run so that whichever gesture started the load has
                            // its spinner stopped.
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.finishLoadMore();
                            }



                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the error view is swapped in and both spinners are stopped;
                        // rows from an earlier load are not cleared here.
                        mAdapter.setEmptyView(mErrorView);
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }
    /**
     * Produces the yyyy-MM-dd text that the tap handlers split on dashes and that getApi332251
     * strips.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * A missing USER entry sets mLoginModel to null, replacing the field's initial empty
     * LoginModel, and getApi332251 uses that null to skip the request.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String userJson = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(userJson)) {
            mLoginModel = gson.fromJson(userJson, LoginModel.class);
        } else {
            mLoginModel = null;
        }
    }
}
