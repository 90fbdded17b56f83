/*
 * Runs a delivery-request form for a logged-in account. On start it restores the stored login,
 * loads the account's codes into the first field's suggestions, and fetches a storage order number
 * each time the second field changes. Picking a suggestion queries the quantity shown in tvNum,
 * the date field opens a year-month-day picker, and the checkbox gates the submit button.
 * Submitting checks that the required fields are filled and posts them, and each response's error
 * codes choose which SuccessDialog appears; three codes lead to the login route. The code,
 * quantity and submit requests use the account from loginModel, so initViews must load it before
 * they start.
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.bean.CompeteDisposeResult;
import com.wellebex.module_special.model.Model619008;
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

public class DistributionFragment extends BaseFg {
    /**
     * Static, so one list is shared by every instance of this fragment; it is the list handed to
     * adapter, which getRepertory refills through clear and add.
     */
    private static final List<String> data = new ArrayList<String>();
    @BindView(R2.id.et1)
    AutoCompleteTextView et1;
    @BindView(R2.id.et2)
    EditText et2;
    @BindView(R2.id.et3)
    EditText et3;
    @BindView(R2.id.et4)
    EditText et4;
    @BindView(R2.id.et5)
    TextView et5;
    @BindView(R2.id.et8)
    EditText et8;
    @BindView(R2.id.et7)
    TextView et7;
    @BindView(R2.id.cb)
    CheckBox cb;
    @BindView(R2.id.btnSubmit)
    Button btnSubmit;
    @BindView(R2.id.tvNum)
    TextView tvNum;
    @BindView(R2.id.tvDate)
    TextView tvDate;
    @BindView(R2.id.tvXy)
    TextView tvXy;
    TimePickerView pvTime;
    /**
     * Chooses how a picked date is handled in initTimePick: true writes it straight into tvDate,
     * false first compares it with the date already there; onWidgetClick sets it to true before
     * each show.
     */
    boolean showBieginTime = true;
    private SuccessDialog successDialog;
    private LoginModel loginModel;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the entries from the last successful getRepertory response and is replaced as a whole
     * each time; it is null when the data yields no list.
     */
    private List<Model619008> list;

    //校验用户名格式：小写字母开头，后接11位小写字母或数字1-4
    public static boolean checkUsername(String username) {
        // matches() must cover the whole string, so exactly twelve characters pass: "abcd1234abcd"
        // is accepted, while "abcd5234abcd" fails on the 5 and a leading digit fails at once.
        if (username == null) return false;
        return username.matches("([a-z])([a-z1-4]){11}");
    }

    //校验用户名格式：6-20位字母和数字的组合
    public static boolean checkUsername2(String username) {
        // The two lookaheads reject strings made only of digits or only of letters, so "abc123"
        // passes while "123456" and "abcdef" fail; anything outside 6 to 20 characters or holding
        // other symbols also fails.
        if (username == null) return false;
        return username.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The picker is built before the login check, so pvTime exists even when this method
        // returns early.
        initTimePick();
        // Must run before the check below, because that check and every account-based request read
        // loginModel.
        getUserSp();
        // Without a stored login only the login route opens; the calls below need the account.
        if (loginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
            return;
        }
        // Suggestions start from whatever the shared data list holds and are replaced once
        // getRepertory answers.
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, data);
        et1.setAdapter(adapter);
        et1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a suggestion sends the chosen code with the account to fetch the
                // quantity for tvNum.
                getCc();
            }
        });

        // Runs after adapter is set, because its callback clears and refills adapter.
        getRepertory();
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change, including every typed character, sends its own getBgCode
                // request; clearing the field sends none, so et7 keeps the last number received.
                if (s.length() > 0) {
                    getBgCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        // Reads the JSON stored under "USER"; the empty default leaves loginModel null, which
        // initViews treats as not logged in.
        String saveModel = (String) SPUtil.get(getContext(), "USER", "");
        if (!TextUtils.isEmpty(saveModel)) {
            loginModel = gson.fromJson(saveModel, LoginModel.class);
        }
    }

    private void getCc() {
        // Relies on loginModel being set, which initViews checks before wiring this call to item
        // clicks.
        EasyHttp.get(this).api(
                new QueryUpGoodApi(loginModel.getFund_account(), et1.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The response arrives as a generic object, so it is written back to JSON
                        // and read again to get typed fields.
                        BaseResult bs = gson.fromJson(gson.toJson(result), BaseResult.class);
                        // These three error codes open a dialog whose confirm action dismisses it
                        // and opens the login route.
                        if ("-1002".equals(bs.getError_no()) || "-1001".equals(bs.getError_no()) || "-2".equals(bs.getError_no())) {
                            successDialog = new SuccessDialog(getContext(), false, bs.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                            });
                            successDialog.show();
                        }
                        // The data field is itself a JSON string, parsed a second time into a
                        // list; only the first entry's delivery amount is shown, and a null or
                        // empty list shows a dash instead.
                        List<CompeteDisposeResult> list = gson.fromJson(bs.getData(), new TypeToken<List<CompeteDisposeResult>>() {
                        }.getType());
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

    private void getRepertory() {
        EasyHttp.get(this).api(
                new RepertoryInfoApi(loginModel.getFund_account()))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        BaseResult bs = gson.fromJson(gson.toJson(result), BaseResult.class);
                        String data = bs.getData();
                        // Cleared before parsing, so old codes disappear even when the new data
                        // yields no list.
                        adapter.clear();
                        list = gson.fromJson(data, new TypeToken<List<Model619008>>() {
                        }.getType());
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // One suggestion per entry, in response order; repeated codes are
                                // added again.
                                adapter.add(list.get(i).getOtc_code());
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    private void getBgCode() {
        EasyHttp.get(this).api(
                new BgCodeApi(et1.getText().toString(), et2.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        BaseResult bs = gson.fromJson(gson.toJson(result), BaseResult.class);
                        // On these codes the method stops after the login dialog, leaving et7
                        // unchanged.
                        if ("-1002".equals(bs.getError_no()) || "-1001".equals(bs.getError_no()) || "-2".equals(bs.getError_no())) {
                            successDialog = new SuccessDialog(getContext(), false, bs.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                            });
                            successDialog.show();
                            return;
                        }
                        // Otherwise et7 shows the storage order number from the outer result.
                        et7.setText(bs.getStorage_order_no());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    private void getUp() {
        // The arguments go in the order UpGoodApi's constructor expects, starting with the account
        // and the code and ending with a fixed operation name.
        EasyHttp.post(this).api(
                new UpGoodApi(loginModel.getFund_account(), et1.getText().toString(),
                        et2.getText().toString(), tvDate.getText().toString(), et5.getText().toString(),
                        et3.getText().toString(), et4.getText().toString(), et5.getText().toString(), et8.getText().toString(), "DispatchingDilivery"))

                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        BaseResult bs = gson.fromJson(gson.toJson(result), BaseResult.class);
                        // Parsed before the code check so the branches below can read the first
                        // inner entry's own code.
                        List<BaseResult> list = gson.fromJson(bs.getData(), new TypeToken<List<BaseResult>>() {
                        }.getType());
                        if ("-1002".equals(bs.getError_no()) || "-1001".equals(bs.getError_no()) || "-2".equals(bs.getError_no())) {
                            successDialog = new SuccessDialog(getContext(), false, bs.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                            });
                            successDialog.show();
                            return;
                        }
                        // Any other non-"0" outer code, or a "0" code without a data entry, ends in
                        // the generic failure dialog.
                        if ("0".equals(bs.getError_no()) && list != null && !list.isEmpty()) {
                            // The first inner entry's code picks the dialog: 110001 shows a fixed
                            // message, 180002 and 150007 show the server's text, "0" shows a
                            // success dialog, and any other inner code shows nothing.
                            if ("110001".equals(list.get(0).getError_no())) {
                                successDialog = new SuccessDialog(getContext(), false, "可提货数量不足", () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                            if ("180002".equals(list.get(0).getError_no())) {
                                successDialog = new SuccessDialog(getContext(), false, list.get(0).getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                            if ("150007".equals(list.get(0).getError_no())) {
                                successDialog = new SuccessDialog(getContext(), false, list.get(0).getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                            if ("0".equals(list.get(0).getError_no())) {
                                // The only dialog in this method created with true, marking the
                                // success case.
                                successDialog = new SuccessDialog(getContext(), true, list.get(0).getError_info(), () -> {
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
                        // A failed request ends in the same generic failure dialog as an unusable
                        // response.
                        successDialog = new SuccessDialog(getContext(), false, "操作失败", () -> {
                            successDialog.dismiss();
                        });
                        successDialog.show();
                    }
                }));
    }

    private void initTimePick() {
        // Both calendars start at the current time; startDate keeps today as the earliest pickable
        // day.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        int year_new = startDate.get(Calendar.YEAR);
        int year_max_date = year_new + 3;
        // Calendar months count from 0, so with current year Y the range ends on January 1 of Y+3.
        endDate.set(year_max_date, 0, 1);
        startDate.set(year, month, day);
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With the flag true the picked date is written as yyyyMMdd.
                if (showBieginTime) {
                    tvDate.setText(getTime(date));
                } else {
                    // The text in tvDate is parsed as yyyy-MM-dd; if that fails, d2 stays 0 and
                    // any picked date passes the comparison below.
                    String bDate = tvDate.getText().toString();
                    long d1 = date.getTime();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    long d2 = 0;
                    try {
                        d2 = df.parse(bDate).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (d1 < d2) {
                        ToastUtils.s(getContext(), "结束时间应大于开始时间");
                    } else {
                        tvDate.setText(getTime(date));
                    }
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)
                .setSubmitColor(Color.parseColor("#108EE9"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#108EE9"))//取消按钮文字颜色
                .setSubCalSize(16)
                .setOutSideColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .build();
    }

    private String getTime(Date date) {
        // Produces eight digits with no separators, year then month then day, in the device's
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    @OnClick({R2.id.cb, R2.id.tvDate, R2.id.btnSubmit, R2.id.tvXy})
    void onWidgetClick(View view) {
        // Each id is tested in its own if, and the ids differ, so one click runs at most one
        // branch.
        int id = view.getId();
        if (id == R.id.cb) {
            // The submit button follows the checkbox, so it is enabled only while the box is
            // ticked.
            btnSubmit.setEnabled(cb.isChecked());
        }
        if (id == R.id.tvXy) {//进入协议界面
            ARouter.getInstance().build("/module_Login/web").withString("name", "diliveryNotice").navigation();
        }
        if (id == R.id.tvDate) {
            // pvTime is built in initTimePick, so this only guards a click that arrives before
            // that ran.
            if (pvTime == null) return;
            Calendar calendar = Calendar.getInstance();
            String date = tvDate.getText().toString();
            if (!TextUtils.isEmpty(date)) {
                // A three-part text split on "-" presets the picker, each part numeric; otherwise
                // the text is read as yyyyMMdd, and on a parse failure the picker opens on today.
                String[] strs = date.split("-");
                if (strs.length == 3) {
                    calendar.set(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]) - 1, Integer.parseInt(strs[2]));
                } else {
                    try {
                        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reset so the picked date is written straight into tvDate.
            showBieginTime = true;
            // Without a parsable date in tvDate the picker opens on the current date.
            pvTime.setDate(calendar);
            pvTime.show();
        }
        if (id == R.id.btnSubmit) {
            // et7 and et8 are not required; et7 only shows what getBgCode returned.
            if (TextUtils.isEmpty(et1.getText().toString()) || TextUtils.isEmpty(et2.getText().toString())
                    || TextUtils.isEmpty(et3.getText().toString())
                    || TextUtils.isEmpty(et4.getText().toString())
                    || TextUtils.isEmpty(et5.getText().toString())
                    || TextUtils.isEmpty(tvDate.getText().toString())) {
                successDialog = new SuccessDialog(getContext(), false, "输入内容不能为空", () -> {
                    successDialog.dismiss();
                });
                successDialog.show();
            } else {
                // The outcome is reported only through the dialogs built in getUp.
                getUp();
            }

        }
    }
}
