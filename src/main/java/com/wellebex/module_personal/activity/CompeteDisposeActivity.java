/*
 * Shows a filterable list of competition records for the logged-in account and lets the user
 * approve or reject each record from its row. The routed `title` picks the mode. When it equals
 * "代参拍申请", the adapter runs in mode 1 and loads through CompeteDispose2Api; otherwise it runs in
 * mode 0 and loads through CompeteDisposeApi. Filter values come from the two text fields, a
 * status picker and two date pickers, and they are read at the moment each request is built. A
 * row's tvYes or tvNo opens a confirmation dialog, then a CompeteApi request, then a reload in the
 * same mode. Error numbers -1002, -1001 and -2 show a dialog that leads to the login page and
 * closes this screen.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.CompeteDisposeAdapter;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.bean.CompeteDisposeResult;
import com.wellebex.module_personal.request.CompeteApi;
import com.wellebex.module_personal.request.CompeteDispose2Api;
import com.wellebex.module_personal.request.CompeteDisposeApi;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.tools.ToastUtils;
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

public class CompeteDisposeActivity extends BaseAc {

    @BindView(R2.id.statusBarView)
    View statusBarView; //沉浸式
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R2.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R2.id.btnSure)
    Button btnSure;
    @BindView(R2.id.btnClear)
    Button btnClear;
    @BindView(R2.id.etId)
    EditText etId;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.etStatus)
    TextView etStatus;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    /**
     * Injected by ARouter in initViews; it is compared against "代参拍申请" in several places, so it
     * decides the layout labels, the adapter mode and which list API every reload uses.
     */
    @Autowired
    String title;

    private SuccessDialog successDialog;
    private LoginModel loginModel;

    TimePickerView pvTime;  //时间
    /**
     * The date picker is shared by both date fields, so this flag records which field the next
     * picked date belongs to; onWidgetClick sets it just before showing the picker.
     */
    boolean showBieginTime = true;
    private OptionsPickerView pvOptions;
    CompeteDisposeAdapter mAdapter;
    /**
     * Status filter sent with list requests; it stays null until a status is picked and is reset
     * to null by the clear button.
     */
    private Integer status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compete_dispose;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Injection must run before `title` is read a few lines below, or the title would still be
        // unset.
        ARouter.getInstance().inject(this);
        //沉浸式
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));

        initTimePick();
        initStatusPick();

        tvTitle.setText(title);
        getUserSp();
        // Without a stored user, the screen only opens the login route, and no adapter or list
        // request is set up.
        if (loginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }else {


            // In this mode the adapter is built in mode 1, and the first column is relabelled so
            // that etId holds the bidder account rather than its default meaning.
            if ("代参拍申请".equals(title)) {
                mAdapter = new CompeteDisposeAdapter(this, listData, 1);
                tv1.setText("竞买人账号");
                etId.setHint("请输入竞买人账号");
                tv2.setText("拍品代码\n竞买人账号");
                getCompeteDispose2();
            } else {
                mAdapter = new CompeteDisposeAdapter(this, listData, 0);
                getCompeteDispose();
            }
            rv_view.setLayoutManager(new LinearLayoutManager(this));
            rv_view.setAdapter(mAdapter);
            // Only these two child views are registered, so clicks on other parts of a row never
            // reach the listener below.
            mAdapter.addChildClickViewIds(R.id.tvYes);
            mAdapter.addChildClickViewIds(R.id.tvNo);
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.tvYes) {
                        showWarnDialog(position, 1);
                    }
                    if (view.getId() == R.id.tvNo) {
                        showWarnDialog(position, 0);
                    }
                }
            });
        }


    }


    /**
     * Shows a two-button confirmation; `type` 1 means agree and 0 means disagree, and it is passed
     * unchanged to getCompeteSure only when ok is tapped, after the dialog is dismissed.
     */
    private void showWarnDialog(int position, int type) {
        CustomDialog.show(CompeteDisposeActivity.this, R.layout.dialog_sure, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView ok = (TextView) v.findViewById(R.id.ok);
                TextView content = (TextView) v.findViewById(R.id.content);
                if (type == 1) {
                    content.setText("确认同意？");
                } else {
                    content.setText("确认不同意？");
                }
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        getCompeteSure(position, type);
                    }
                });
                TextView tvcancel = (TextView) v.findViewById(R.id.cancel);
                tvcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });
    }

    /**
     * Reads the stored "USER" JSON into loginModel; on an empty or missing value loginModel keeps
     * its previous value, which is null on first use.
     */
    private void getUserSp() {
        //获取用户信息
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String userJson = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(userJson)) {

            loginModel = gson.fromJson(userJson, LoginModel.class);
        }
    }

    /**
     * Builds the status picker once; the list items are added after build() but before setPicker,
     * which is what the picker shows.
     */
    private void initStatusPick() {
        pvOptions = new OptionsPickerBuilder(CompeteDisposeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                etStatus.setText(options1Items.get(options1));
                // The picked index becomes the status code directly, except the last entry (index
                // 5), which is sent as -1. For example, picking index 2 sends 2, and picking index
                // 5 sends -1.
                status = options1;
                if (options1 == 5) {
                    status = -1;
                }

            }
        }).build();
        options1Items.add(new String("待管理员审核"));
        options1Items.add(new String("已绑"));
        options1Items.add(new String("到期"));
        options1Items.add(new String("撤销"));
        options1Items.add(new String("拒绝绑定"));
        options1Items.add(new String("待被绑方审核"));
        pvOptions.setPicker(options1Items);
    }

    /**
     * Returns the app versionName prefixed with a label, or a fixed message if the package lookup
     * throws; the result is sent as a request parameter.
     */
    public String getVersion() {
        try {
            String pName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return "版本：" + pName;
        } catch (Exception e) {
            e.printStackTrace();
            return "找不到版本号";
        }
    }

    /**
     * Sends the decision for the row at `position`, using that row's paid id from the adapter and
     * the account from loginModel, then reloads the list on success.
     */
    private void getCompeteSure(int position, int type) {
        EasyHttp.get(this)
                .api(new CompeteApi(loginModel.getFund_account(),
                        mAdapter.getItem(position).getPaid_id(),
                        type,
                        getVersion()))
                .request(new HttpCallback<BaseResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object o) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The callback delivers an untyped object, so it is serialised back to
                        // JSON and parsed again to get a BaseResult.
                        BaseResult result = gson.fromJson(gson.toJson(o), BaseResult.class);
                        if ("-1002".equals(result.getError_no()) || "-1001".equals(result.getError_no()) || "-2".equals(result.getError_no())) {
                            successDialog = new SuccessDialog(CompeteDisposeActivity.this, false, result.getError_info(), () -> {
                                successDialog.dismiss();
                                //去登录页
                                ARouter.getInstance().build("/module_Login/login").navigation();
                                finish();
                            });
                            successDialog.show();
                        }
                        // Success is accepted as "0" or "0.0" here; the list loaders below accept
                        // only "0".
                        if ("0".equals(result.getError_no()) || "0.0".equals(result.getError_no())) {
                            successDialog = new SuccessDialog(CompeteDisposeActivity.this, true, "操作成功", () -> {
                                successDialog.dismiss();
                                // The reload goes back to the same API the screen started with, so
                                // the list keeps its current filters.
                                if ("代参拍申请".equals(title)) {
                                    getCompeteDispose2();
                                } else {
                                    getCompeteDispose();
                                }
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.s(CompeteDisposeActivity.this, "操作失败");
                    }
                }));

    }

    /**
     * Loads the list in the default mode, passing account, etId, etCode, status and the two date
     * texts; empty date fields are sent as empty strings.
     */
    private void getCompeteDispose() {
        EasyHttp.get(this)
                .api(new CompeteDisposeApi(loginModel.getFund_account(),
                        etId.getText().toString(), etCode.getText().toString(),
                        status, tvStartTime.getText().toString(),//开始时间
                        tvEndTime.getText().toString() //结束时间
                ))
                .request(new HttpCallback<BaseResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object o) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        BaseResult result = gson.fromJson(gson.toJson(o), BaseResult.class);
                        // listData is replaced before the error check, so it holds whatever the
                        // response's data parsed to, even when the error number is not "0".
                        listData = gson.fromJson(result.getData(), new TypeToken<List<CompeteDisposeResult>>() {
                        }.getType());
                        if ("-1002".equals(result.getError_no()) || "-1001".equals(result.getError_no()) || "-2".equals(result.getError_no())) {
                            successDialog = new SuccessDialog(CompeteDisposeActivity.this, false, result.getError_info(), () -> {
                                successDialog.dismiss();
                                //去登录页
                                ARouter.getInstance().build("/module_Login/login").navigation();
                                finish();
                            });
                            successDialog.show();
                        }
                        // Only on "0" is the adapter refreshed; a null parse result clears the
                        // list instead of keeping the old rows.
                        if ("0".equals(result.getError_no())) {
                            if (listData != null) {
                                mAdapter.setNewData(listData);
                            } else {
                                mAdapter.setNewData(null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.s(CompeteDisposeActivity.this, "加载失败");
                    }
                }));

    }

    /**
     * The list handed to the adapter at setup; each successful load replaces the reference with
     * the newly parsed list.
     */
    List<CompeteDisposeResult> listData = new ArrayList<>();

    /**
     * Same flow as getCompeteDispose, but for the "代参拍申请" mode: etId comes first and the account
     * second in the request.
     */
    private void getCompeteDispose2() {
        EasyHttp.get(this)
                .api(new CompeteDispose2Api(
                        etId.getText().toString(), loginModel.getFund_account()
                        , etCode.getText().toString(),
                        status, tvStartTime.getText().toString(),//开始时间
                        tvEndTime.getText().toString() //结束时间
                ))
                .request(new HttpCallback<BaseResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object o) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        BaseResult result = gson.fromJson(gson.toJson(o), BaseResult.class);
                        listData = gson.fromJson(result.getData(), new TypeToken<List<CompeteDisposeResult>>() {
                        }.getType());

                        if ("-1002".equals(result.getError_no()) || "-1001".equals(result.getError_no()) || "-2".equals(result.getError_no())) {
                            successDialog = new SuccessDialog(CompeteDisposeActivity.this, false, result.getError_info(), () -> {
                                successDialog.dismiss();
                                //去登录页
                                ARouter.getInstance().build("/module_Login/login").navigation();
                                finish();
                            });
                            successDialog.show();
                        }
                        if ("0".equals(result.getError_no())) {

                            if (listData != null) {
                                mAdapter.setNewData(listData);
                            } else {
                                mAdapter.setNewData(null);
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.s(CompeteDisposeActivity.this, "加载失败");
                    }
                }));

    }

    /**
     * Sets up a year-month-day picker that covers 1 January three years before the current year
     * through today. For example, if the current year is Y, picking starts on 1 January of Y-3.
     */
    private void initTimePick() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DATE);
        // Calendar months start at 0, so 0 here is January.
        startDate.set(startDate.get(Calendar.YEAR) - 3, 0, 1);
        endDate.set(year, month, day);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A start date is accepted without comparing it to the end date already shown.
                if (showBieginTime) {
                    tvStartTime.setText(getTime(date));
                } else {
                    // The end date is compared with the start field's text parsed as yyyy-MM-dd.
                    // If that text is empty or unparseable, endTime stays 0, so any end date
                    // passes.
                    String startCalendar = tvStartTime.getText().toString();
                    long timems = date.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    long endTime = 0;
                    try {
                        endTime = sdf.parse(startCalendar).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // An end date earlier than the start date only shows a toast and leaves
                    // tvEndTime unchanged; an equal date is accepted.
                    if (timems < endTime) {
                        ToastUtils.s(CompeteDisposeActivity.this, "结束时间应大于开始时间");
                    } else {
                        tvEndTime.setText(getTime(date));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setContentTextSize(16)//字体大小
                .setSubmitColor(Color.parseColor("#108EE9"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#108EE9"))//取消按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setOutSideColor(Color.WHITE)//屏幕外颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats as yyyy-MM-dd, the same pattern the end-date check and onWidgetClick parse back.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * One handler serves all six bound views; each branch tests the id, and the login check sits
     * before search and clear so that those two never run without a user.
     */
    @OnClick({R2.id.img_back, R2.id.tvStartTime, R2.id.tvEndTime, R2.id.etStatus, R2.id.btnSure, R2.id.btnClear})
    void onWidgetClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
        //选择开始时间
        if (view.getId() == R.id.tvStartTime && pvTime != null) {
            Calendar calendar = Calendar.getInstance(); //获取当前时间
            String startCalendar = tvStartTime.getText().toString();
            if (!TextUtils.isEmpty(startCalendar)) {
                // Reopens the picker on the date already shown. The text must split into exactly
                // three parts; otherwise the picker opens on the current time.
                String[] s = startCalendar.split("-");
                if (s.length == 3) {
                    int endYear = Integer.parseInt(s[0]);
                    // The text holds months 1 to 12 while Calendar uses 0 to 11, so 5 in the text
                    // becomes Calendar month 4.
                    int endMonth = Integer.parseInt(s[1]) - 1;
                    int endDay = Integer.parseInt(s[2]);
                    calendar.set(endYear, endMonth, endDay);
                }
            }
            // Must be set before show() so that onTimeSelect writes to the start field.
            showBieginTime = true;
            pvTime.setDate(calendar);
            pvTime.show();
        }
        //选择结束时间
        if (view.getId() == R.id.tvEndTime && pvTime != null) {
            Calendar calendar = Calendar.getInstance(); //获取当前时间
            String startCalendar = tvEndTime.getText().toString();
            if (!TextUtils.isEmpty(startCalendar)) {
                String[] s = startCalendar.split("-");
                if (s.length == 3) {
                    int endYear = Integer.parseInt(s[0]);
                    int endMonth = Integer.parseInt(s[1]) - 1;
                    int endDay = Integer.parseInt(s[2]);
                    calendar.set(endYear, endMonth, endDay);
                }
            }
            showBieginTime = false;
            pvTime.setDate(calendar);
            pvTime.show();
        }
        //选状态
        if (view.getId() == R.id.etStatus) {
            pvOptions.show();
        }
        // Search and clear need loginModel for the account parameter, so they redirect to login
        // and return early when it is null.
        if ((view.getId() == R.id.btnSure || view.getId() == R.id.btnClear) && loginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
            return;
        }
        //搜索
        if (view.getId() == R.id.btnSure) {
            if ("代参拍申请".equals(title)) {
                getCompeteDispose2();
            } else {
                getCompeteDispose();
            }
        }
        //清空
        if (view.getId() == R.id.btnClear) {
            // Clearing empties every filter, including the status code, then reloads, so the new
            // request goes out with empty text and a null status.
            tvStartTime.setText(null);
            tvEndTime.setText(null);
            etCode.setText(null);
            etId.setText(null);
            etStatus.setText(null);
            status = null;
            if ("代参拍申请".equals(title)) {
                getCompeteDispose2();
            } else {
                getCompeteDispose();
            }
        }

    }

    /**
     * Labels for the status picker; a label's index is the status code sent, except the last
     * entry, which initStatusPick maps to -1.
     */
    private List<String> options1Items = new ArrayList<>();


}
