/*
 * Shows the logged-in user's history deal records for a date range, one page at a time, in a
 * pull-to-refresh list. The range is the text of the two date views, set by a preset radio button
 * (1, 3, 6 or 12 months back to today) or by the date picker and then confirmed with the sure
 * button. getRecord reads the stored user, requests a page for the user's fund account, and in the
 * callback replaces or extends listData and switches between the list and the no-data view. page
 * and the refresh layout's two spinners are shared by the refresh, load-more, preset and button
 * handlers and by the request callback.
 */
package com.wellebex.module_personal.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.wellebex.module_personal.adapter.HistoryDropDealAdapter;
import com.wellebex.module_personal.request.HistoryDealApi;
import com.wellebex.module_personal.result.CommonResult;
import com.wellebex.module_personal.result.HistoryDealBean;
import com.wellebex.module_personal.util.DateTimeUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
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

public class HistoryDropDealActivity extends BaseAc implements OnRefreshLoadMoreListener {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    @BindView(R.id.tv_beigintime)
    TextView tv_beigintime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.rg_time)
    RadioGroup rg_time;
    /**
     * Tells the shared picker's callback which date view to write; the click handler sets it
     * before showing the picker.
     */
    boolean showBieginTime = true;
    HistoryDropDealAdapter adapter;
    List<HistoryDealBean> listData;
    TimePickerView pvTime;
    SuccessDialog successDialog;

    /**
     * Page size sent with every request.
     */
    int PAGE_NUM=20;
    /**
     * 1-based page number; a successful page-1 response clears listData before adding the new
     * rows.
     */
    int page=1;
    //0：代表近一个月  1 近3个月 2 近半年 3 近一年  4自选时间段日期
    int type = 0;
    boolean refresh=true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_dropdeal;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        listData = new ArrayList<HistoryDealBean>();
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryDropDealAdapter(this, listData);
        rv_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new HistoryDropDealAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (position >= 0) {
                    listData.size();
                }
            }
        });
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This is a static setter, so it affects SmartRefreshLayouts created after this call
        // rather than only this screen's layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {            //设置全局默认Header
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //开始设置 全局的Header构建器
                return new ClassicsHeader(context);
            }
        });
        // The end date starts as today in yyyy-MM-dd, the format that getRecord strips dashes from
        // and that the picker click handlers split.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String format = simpleDateFormat.format(System.currentTimeMillis());
        tv_endtime.setText(format);
        tv_beigintime.setText(DateTimeUtil.getDateBeforeMonth());
        // Each preset resets page to 1, sets the begin date to stepMonth of its month count and
        // the end date to today, then reloads.
        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_month_1) {
                    refresh=true;
                    type=0;
                    page=1;
                    tv_beigintime.setText(stepMonth(1));
                    tv_endtime.setText(DateTimeUtil.getCurrentDate());
                    mSmartRefreshLayout.autoRefresh();
                    getRecord();
                } else if (checkedId == R.id.rb_month_3) {
                    refresh=true;
                    type=1;
                    page=1;
                    tv_beigintime.setText(stepMonth(3));
                    tv_endtime.setText(DateTimeUtil.getCurrentDate());
                    mSmartRefreshLayout.autoRefresh();
                    getRecord();
                } else if (checkedId == R.id.rb_month_6) {
                    refresh=true;
                    type=2;
                    page=1;
                    tv_beigintime.setText(stepMonth(6));
                    tv_endtime.setText(DateTimeUtil.getCurrentDate());
                    mSmartRefreshLayout.autoRefresh();
                    getRecord();
                } else if (checkedId == R.id.rb_year) {
                    refresh=true;
                    type=3;
                    page=1;
                    tv_beigintime.setText(stepMonth(12));
                    tv_endtime.setText(DateTimeUtil.getCurrentDate());
                    mSmartRefreshLayout.autoRefresh();
                    getRecord();
                }
            }
        });
        initTimePick();
    }

    /**
     * Ends early with the no-data view and both spinners stopped when the stored user string
     * yields no LoginModel.
     */
    private void getRecord() {
        String userMsg = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(userMsg, LoginModel.class);
        if (loginModel==null){
            rv_view.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        String start=tv_beigintime.getText().toString();
        String end=tv_endtime.getText().toString();
        String fund_account=loginModel.getFund_account();
        // Records the page this request is sent for, so the callback can tell whether a later
        // refresh or load-more has moved page on.
        final int reqPage = page;
        // Dates are sent as yyyyMMdd with the dashes removed, and page and page size are sent as
        // strings.
        EasyHttp.get(this)
                .api(new HistoryDealApi(fund_account,"",start.replace("-",""),end.replace("-",""),page+"",PAGE_NUM+"",""))
                .request(new HttpCallback<CommonResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The callback delivers an untyped object, so it is serialised back to
                        // JSON and read again as CommonResult.
                        CommonResult commonResult = gson.fromJson(gson.toJson(result), CommonResult.class);
                        // Drops a stale response. For example, if load-more sends page 3 and a
                        // refresh then resets page to 1, the page-3 reply has reqPage 3, not 1, so
                        // it only stops the load-more spinner and leaves the list alone.
                        if (reqPage != page) {
                            if (reqPage == 1) {
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        // An error_no of "0" marks success; data holds the rows as a JSON array
                        // string.
                        if ("0".equals(commonResult.getError_no())){
                            List<HistoryDealBean> list=gson.fromJson(commonResult.getData(),new TypeToken<List<HistoryDealBean>>(){}.getType());
                            if (page==1){
                                listData.clear();
                            }
                            // An empty page turns load-more off and a non-empty one turns it back
                            // on, so the end of the list is detected by an empty page.
                            if (list!=null&&list.size()!=0){
                                mSmartRefreshLayout.setEnableLoadMore(true);
                                listData.addAll(list);
                            }else {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            }
                            adapter.notifyDataSetChanged();
                            // Checked after the merge, so an empty later page keeps earlier rows
                            // visible.
                            if (listData.size()==0){//无数据
                                rv_view.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                            }else {//有数据
                                rv_view.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            }
                        }else {
                            // Undoes the page++ from onLoadMore. If page 3 fails, page goes back
                            // to 2 and the next load-more asks for page 3 again.
                            if (reqPage == page && reqPage > 1) {
                                page = reqPage - 1;
                            }
                            // The error dialog appears only when the server gives error_info;
                            // otherwise the failure is silent apart from the spinner stopping.
                            if (!TextUtils.isEmpty(commonResult.getError_info())){
                                successDialog=new SuccessDialog(HistoryDropDealActivity.this, false, commonResult.getError_info(),
                                        () -> successDialog.dismiss());
                                successDialog.show();
                            }
                        }
                        // reqPage decides which spinner is stopped, as it holds the value the
                        // request was sent with.
                        if (reqPage==1){
                            mSmartRefreshLayout.finishRefresh();
                        }else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        // A transport failure rolls page back the same way as a server error.
                        if (reqPage == page && reqPage > 1) {
                            page = reqPage - 1;
                        }
                        if (reqPage==1){
                            mSmartRefreshLayout.finishRefresh();
                        }else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                }));

    }


    /**
     * The picker allows dates from January 1 three years back (month 0 is January) through today,
     * with only the year, month and day wheels shown.
     */
    private void initTimePick() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(startDate.get(Calendar.YEAR) - 3, 0, 1);
        endDate.set(year, month, day);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Choosing any date clears the preset radio; the new range is only fetched when
                // the sure button is pressed.
                if (showBieginTime) {
                    rg_time.clearCheck();
                    tv_beigintime.setText(getTime(date));
                } else {
                    //所选时间不允许小于开始时间
                    rg_time.clearCheck();
                    // An end date earlier than the begin date is refused with a toast, and the end
                    // view keeps its old text.
                    String bieginTime = tv_beigintime.getText().toString();
                    long currentTime = date.getTime();
                    long bieginTime_ = 0;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // If the begin text fails to parse, bieginTime_ stays 0 and every end date
                        // is accepted.
                        bieginTime_ = simpleDateFormat.parse(bieginTime).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (currentTime<bieginTime_){
                        ToastUtils.s(HistoryDropDealActivity.this,"结束时间应大于开始时间");
                    }else {
                        tv_endtime.setText(getTime(date));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setContentTextSize(16).setSubmitColor(Color.parseColor("#108EE9")).setCancelColor(Color.parseColor("#108EE9"))
                .setSubCalSize(16).setOutSideColor(0xffffffff).setTitleBgColor(0xffffffff).setRangDate(startDate, endDate).isDialog(false)
                .build();
    }

    /**
     * Formats as yyyy-MM-dd, matching the text that the click handlers split and the end check
     * parses.
     */
    private String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String format = formatter.format(date);
        return format;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refresh=false;
        // page advances before the request, and onFail steps it back.
        page=page+1;
        getRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh=true;
        page=1;
        getRecord();
    }

    @OnClick({R.id.img_back, R.id.tv_beigintime, R.id.tv_endtime, R.id.tv_sure})
    void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.tv_beigintime) {
            // Opens the picker on the date the view shows. With yyyy-MM-dd text, month 03 becomes
            // Calendar month 2; text that does not split into three parts leaves the picker on
            // today.
            if (pvTime != null) {
                Calendar calendar = Calendar.getInstance();
                String timeStr = tv_beigintime.getText().toString();
                if (!TextUtils.isEmpty(timeStr)) {
                    String[] split = timeStr.split("-");
                    if (split.length == 3) {
                        calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                    }
                }
                // Must be set before show, because onTimeSelect reads it to pick which view to
                // write.
                showBieginTime = true;
                pvTime.setDate(calendar);
                pvTime.show();
            }
        } else if (id == R.id.tv_endtime) {
            if (pvTime != null) {
                Calendar calendar = Calendar.getInstance();
                String timeStr = tv_endtime.getText().toString();
                if (!TextUtils.isEmpty(timeStr)) {
                    String[] split = timeStr.split("-");
                    if (split.length == 3) {
                        calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                    }
                }
                showBieginTime = false;
                pvTime.setDate(calendar);
                pvTime.show();
            }
        } else if (id == R.id.tv_sure) {
            // Fetches page 1 for whatever range the two date views hold.
            refresh=true;
            type=4;
            page=1;
            getRecord();
        }
    }

    /**
     * Returns today minus the given number of months as yyyy-MM-dd, using the device's default
     * time zone. Calendar.add clamps the day, so stepping one month back from the 31st into a
     * 30-day month gives the 30th.
     */
    public static String stepMonth(int month) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);// 把当前时间赋给日历
        calendar.add(Calendar.MONTH, -month);// 往前推 month 个月
        date = calendar.getTime();
        return sdf.format(date);
    }
}
