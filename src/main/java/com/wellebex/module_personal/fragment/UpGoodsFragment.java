/*
 * Runs a pickup-request form. On start it loads the stored login and fills the et1 suggestions
 * from a repertory query. Choosing a suggestion queries the deliverable amount into tvNum, and
 * typing in et2 fetches an order number into et5 and an address list for the et4 picker. The date
 * comes from a day-only time picker into tvDate. Submitting checks the required fields and posts
 * them through getUp, whose response decides which dialog appears. Each request goes through
 * EasyHttp with an OnHttpListener, and each response is turned into BaseResult by writing the raw
 * result to JSON and reading it back.
 */
package com.wellebex.module_personal.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.bean.BgAddress;
import com.wellebex.module_personal.bean.CompeteDisposeResult;
import com.wellebex.module_special.model.Model619008;
import com.wellebex.module_personal.request.BgAddressApi;
import com.wellebex.module_personal.request.BgCodeApi;
import com.wellebex.module_personal.request.QueryUpGoodApi;
import com.wellebex.module_personal.request.RepertoryInfoApi;
import com.wellebex.module_personal.request.UpGoodApi;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_fg.BaseFg;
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

/**
 * 提货申请
 */
public class UpGoodsFragment extends BaseFg {
    /**
     * Clicking this box is what enables or disables btnSubmit, through onWidgetClick.
     */
    @BindView(R2.id.cb)
    CheckBox cb;
    @BindView(R2.id.btnSubmit)
    Button btnSubmit;
    @BindView(R2.id.tvNum)
    TextView tvNum;
    @BindView(R2.id.tvDate)
    TextView tvDate;
    /**
     * Suggestions come from adapter, which getRepertory fills with otc_code values; choosing one
     * calls getCc.
     */
    @BindView(R2.id.et1)
    AutoCompleteTextView et1;
    @BindView(R2.id.et2)
    EditText et2;
    @BindView(R2.id.et3)
    EditText et3;
    @BindView(R2.id.et8)
    EditText et8;
    /**
     * et4 and et5 are filled by code rather than typed: et4 from the address picker, et5 from
     * getBgCode.
     */
    @BindView(R2.id.et4)
    TextView et4;
    @BindView(R2.id.et5)
    TextView et5;
    @BindView(R2.id.tvXy)
    TextView tvXy;

    /**
     * Holds the latest dialog so that dialog's own confirm callback can dismiss it; each new
     * dialog replaces the reference.
     */
    private SuccessDialog successDialog;
    /**
     * Null until getUserSp finds a stored user; getRepertory, getCc and getUp read the fund
     * account from it.
     */
    private LoginModel loginModel;

    /**
     * Static list that adapter wraps, so adapter.clear and adapter.add change this list in place.
     */
    private static final List<String> data = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_up_goods;
    }

    /**
     * Order matters: both pickers are built before any click can show them, getUserSp runs before
     * the login check, and the adapter is attached before getRepertory fills it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initTimePick();
        getUserSp();
        initStatusPick();
        adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_dropdown_item_1line, data);
        et1.setAdapter(adapter);
        et1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getCc();
            }
        });
        // With no stored login, the user is sent to the login route (and nothing is loaded).
        if (loginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
            return;
        }
        getRepertory();
        // Any change that leaves et2 non-empty sends both lookups, so each typed character fires
        // two requests built from the current et1 and et2 text.
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    getBgCode();
                    getBgAddress();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the USER preference as JSON into LoginModel; an empty or absent value leaves
     * loginModel null, which makes initViews go to the login route.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String user = (String) SPUtil.get(getContext(), "USER", "");
        if (!TextUtils.isEmpty(user)) {
            loginModel = gson.fromJson(user, LoginModel.class);
        }
    }

    /**
     * Entries from the last repertory response, replaced as a whole on each success.
     */
    private List<Model619008> list = new ArrayList<>();

    private void getRepertory() {
        EasyHttp.get(this)
                .api(new RepertoryInfoApi(loginModel.getFund_account()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // Writing the callback's object to JSON and parsing it again yields a
                        // BaseResult; its data is itself a JSON string, parsed a second time
                        // below.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String string = gson.toJson(result);
                        BaseResult baseResult = gson.fromJson(string, BaseResult.class);
                        String data = baseResult.getData();
                        if (list != null) {
                            list.clear();
                        }
                        // Clearing first keeps a repeated load from duplicating suggestions.
                        adapter.clear();
                        // Gson yields null for a null data string, which the following null check
                        // handles.
                        list = gson.fromJson(data, new TypeToken<List<Model619008>>() {
                        }.getType());
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                adapter.add(list.get(i).getOtc_code());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    /**
     * Queries the deliverable amount for the fund account and the current et1 text, and writes it
     * into tvNum.
     */
    private void getCc() {
        EasyHttp.get(this)
                .api(new QueryUpGoodApi(loginModel.getFund_account(), et1.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String string = gson.toJson(result);
                        BaseResult baseResult = gson.fromJson(string, BaseResult.class);
                        // The codes -1002, -1001 and -2 show the server's error_info, and
                        // confirming it opens the login route; parsing of data still continues
                        // below.
                        if ("-1002".equals(baseResult.getError_no()) || "-1001".equals(baseResult.getError_no()) || "-2".equals(baseResult.getError_no())) {
                            successDialog = new SuccessDialog(getContext(), false, baseResult.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                            });
                            successDialog.show();
                        }
                        List<CompeteDisposeResult> list = gson.fromJson(baseResult.getData(), new TypeToken<List<CompeteDisposeResult>>() {
                        }.getType());
                        // Only the first entry's delivery_amount is shown; a missing or empty list
                        // shows a dash instead.
                        if (list != null && !list.isEmpty()) {
                            tvNum.setText("可提货数量：" + list.get(0).getDelivery_amount());
                        } else {
                            tvNum.setText("可提货数量：—");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {


                    }
                }));
    }

    /**
     * Looks up an order number from the et1 and et2 text and places it in et5.
     */
    private void getBgCode() {
        EasyHttp.get(this)
                .api(new BgCodeApi(et1.getText().toString(), et2.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String string = gson.toJson(result);
                        BaseResult baseResult = gson.fromJson(string, BaseResult.class);
                        if ("-1002".equals(baseResult.getError_no()) || "-1001".equals(baseResult.getError_no()) || "-2".equals(baseResult.getError_no())) {
                            successDialog = new SuccessDialog(getContext(), false, baseResult.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                            // On those codes et5 keeps its previous text, so if it was empty the
                            // submit check stays blocked.
                            return;
                        }
                        et5.setText(baseResult.getStorage_order_no());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    /**
     * Rebuilds the address choices for the et4 picker from the et1 text.
     */
    private void getBgAddress() {
        EasyHttp.get(this)
                .api(new BgAddressApi(et1.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // Old addresses are dropped first so the picker never mixes entries from
                        // two responses.
                        if (options1Items.size() > 0) {
                            options1Items.clear();
                        }
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String string = gson.toJson(result);
                        BaseResult baseResult = gson.fromJson(string, BaseResult.class);
                        if ("-1002".equals(baseResult.getError_no()) || "-1001".equals(baseResult.getError_no()) || "-2".equals(baseResult.getError_no())) {
                            successDialog = new SuccessDialog(getContext(), false, baseResult.getError_info(), () -> {
                                successDialog.dismiss();

                            });
                            successDialog.show();
                        }
                        List<BgAddress> list = gson.fromJson(baseResult.getData(), new TypeToken<List<BgAddress>>() {
                        }.getType());
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                options1Items.add(list.get(i).getPicking_address());
                            }
                        }
                        // Hands the rebuilt list to the picker; an empty or missing data list
                        // leaves it with nothing to choose.
                        pvOptions.setPicker(options1Items);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    /**
     * Posts the form: fund account, et1, et2, the tvDate text, the et4 address, two null
     * arguments, et3, et8 and the fixed delivery type SelfDilivery.
     */
    private void getUp() {
        EasyHttp.post(this)
                .api(new UpGoodApi(loginModel.getFund_account(), et1.getText().toString(), et2.getText().toString(), tvDate.getText().toString(),
                        et4.getText().toString(), null, null, et3.getText().toString(), et8.getText().toString(), "SelfDilivery"))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String string = gson.toJson(result);
                        BaseResult baseResult = gson.fromJson(string, BaseResult.class);
                        // A top-level "0" code without a data entry ends in the generic failure
                        // dialog, as any other code does.
                        List<BaseResult> list1 = gson.fromJson(baseResult.getData(), new TypeToken<List<BaseResult>>() {
                        }.getType());
                        // The same three codes as in getCc show error_info and lead to login; the
                        // return skips the outcome checks below.
                        if ("-1002".equals(baseResult.getError_no()) || "-1001".equals(baseResult.getError_no()) || "-2".equals(baseResult.getError_no())) {
                            successDialog = new SuccessDialog(getContext(), false, baseResult.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                            });
                            successDialog.show();
                            return;
                        }
                        // The outcome depends on the first entry of data: 110001 shows a fixed
                        // message, 180002 and 150007 show that entry's error_info, and 0 shows a
                        // success dialog. Any other first-entry code shows no dialog at all.
                        if ("0".equals(baseResult.getError_no()) && list1 != null && !list1.isEmpty()) {
                            if ("110001".equals(list1.get(0).getError_no())) {
                                successDialog = new SuccessDialog(getContext(), false, "可提货数量不足", () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                            if ("180002".equals(list1.get(0).getError_no())) {
                                successDialog = new SuccessDialog(getContext(), false, list1.get(0).getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                            if ("150007".equals(list1.get(0).getError_no())) {
                                successDialog = new SuccessDialog(getContext(), false, list1.get(0).getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                            if ("0".equals(list1.get(0).getError_no())) {
                                // Confirming success clears every input and resets tvNum, so the
                                // next request starts from a blank form.
                                successDialog = new SuccessDialog(getContext(), true, list1.get(0).getError_info(), () -> {
                                    tvNum.setText("可提货数量：—");
                                    tvDate.setText("");
                                    et1.setText("");
                                    et2.setText("");
                                    et3.setText("");
                                    et8.setText("");
                                    et4.setText("");
                                    et5.setText("");
                                    successDialog.dismiss();

                                });
                                successDialog.show();
                            }
                        } else {
                            successDialog = new SuccessDialog(getContext(), false, "操作失败", () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure shows the same generic failure text as an
                        // unrecognised response.
                        successDialog = new SuccessDialog(getContext(), false, "操作失败", () -> {
                            successDialog.dismiss();
                        });
                        successDialog.show();
                    }
                }));
    }

    private List<String> options1Items = new ArrayList<>();
    private OptionsPickerView pvOptions;

    /**
     * Builds a single-level picker over options1Items; only the first selection index is used.
     */
    private void initStatusPick() {
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1Items != null && options1 < options1Items.size()) {
                    // The bounds check covers an index left from an older, longer list after
                    // getBgAddress has rebuilt it.
                    et4.setText(options1Items.get(options1));
                }
            }
        })
                .build();
    }

    /**
     * Built once in initTimePick and shown again on each tvDate click.
     */
    TimePickerView pvTime;
    /**
     * Set true before each show; while true, the chosen day goes straight into tvDate.
     */
    boolean showBieginTime = true;

    /**
     * Limits choices from today to January 1 of the year three years on; if the current year is Y,
     * the last selectable day is January 1 of Y+3, because month 0 is January. Only the year,
     * month and day wheels are shown.
     */
    private void initTimePick() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        int y = selectedDate.get(Calendar.YEAR);
        endDate.set(y + 3, 0, 1);
        selectedDate.set(year, month, day);
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (showBieginTime) {
                    tvDate.setText(getTime(date));
                } else {
                    // Compares the pick with tvDate parsed as yyyy-MM-dd; if that parse fails, the
                    // bound stays 0 and any pick is accepted.
                    String s = tvDate.getText().toString();
                    long time = date.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    long ss = 0;
                    try {
                        ss = sdf.parse(s).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (time < ss) {
                        ToastUtils.s(getContext(), "结束时间应大于开始时间");
                    } else {
                        tvDate.setText(getTime(date));
                    }
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)//滚轮文字大小
                .setSubmitColor(Color.parseColor("#108EE9"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#108EE9"))//取消按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setOutSideColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Produces eight digits with no separators, year then month then day, the same form the tvDate
     * click handler parses back with yyyyMMdd.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    /**
     * Shared click handler for the five bound views; each branch tests the id, so a click runs
     * only the branch for its own view.
     */
    @OnClick({R2.id.cb, R2.id.tvDate, R2.id.btnSubmit, R2.id.et4, R2.id.tvXy})
    void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.cb) {
            // btnSubmit follows the checkbox state after each click on cb.
            btnSubmit.setEnabled(cb.isChecked());
        }
        if (id == R.id.tvXy) {
            ARouter.getInstance().build("/module_Login/web").withString("name", "diliveryNotice").navigation();
        }

        if (id == R.id.tvDate) {
            if (pvTime != null) {
                Calendar calendar = Calendar.getInstance();
                String s = tvDate.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    // Text made of three '-'-separated numbers, or a yyyyMMdd date, moves the
                    // picker to that day. Any other text leaves it on today.
                    String[] split = s.split("-");
                    if (split.length == 3) {
                        // Calendar months start at 0, so a middle part of 03 becomes month index
                        // 2.
                        calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                    } else {
                        try {
                            calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(s));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reset so the chosen day is written directly into tvDate.
                showBieginTime = true;
                pvTime.setDate(calendar);
                pvTime.show();
            }

        }
        if (id == R.id.et4) {
            pvOptions.show();
        }

        if (id == R.id.btnSubmit) {
            // et3 and et8 are optional; the other five fields must be non-empty, including et5,
            // which only getBgCode fills.
            if (TextUtils.isEmpty(et1.getText().toString()) || TextUtils.isEmpty(et2.getText().toString()) ||
                    TextUtils.isEmpty(et4.getText().toString()) || TextUtils.isEmpty(et5.getText().toString()) || TextUtils.isEmpty(tvDate.getText().toString())) {
                successDialog = new SuccessDialog(getContext(), false, "输入内容不能为空", () -> {
                    successDialog.dismiss();
                });
                successDialog.show();
            } else {
                getUp();
            }
        }
    }

    /**
     * 判断用户名合法性(小写字母开头，共12位)
     */
    public static boolean checkUsername(String username) {
        if (username == null) {
            return false;
        }
        // matches needs the whole string to fit: a lowercase letter, then exactly 11 characters
        // from a to z or the digits 1 to 4, 12 in all. A followed by eleven 1s passes; any 0, any
        // digit from 5 to 9, or any uppercase letter fails.
        String regex = "([a-z])([a-z1-4]){11}";
        return username.matches(regex);
    }

    /**
     * 判断密码合法性(6-20位数字+字母)
     */
    public static boolean checkUsername2(String username) {
        if (username == null) {
            return false;
        }
        // Accepts 6 to 20 ASCII letters or digits, and the two lookaheads reject strings made only
        // of digits or only of letters: abc123 passes, while 123456 and abcdef fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        return username.matches(regex);
    }
}
