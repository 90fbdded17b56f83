/*
 * Delivery form screen that looks up values from the server as the user types. initViews first
 * restores the saved login. When a login is present, text changes in et1 trigger a quantity query
 * shown in tvNum, and text changes in et2 trigger a number query, using both et1 and et2, whose
 * result fills et5. Every response is re-parsed from the untyped callback object into BaseResult.
 * Error codes -1002, -1001 and -2 replace normal handling with a dialog that leads to the login
 * route. The agreement checkbox gates the submit button, which sends nothing and only shows a
 * notice.
 */
package com.wellebex.module_personal.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.wellebex.module_personal.request.BgAddressApi;
import com.wellebex.module_personal.request.BgCodeApi;
import com.wellebex.module_personal.request.QueryUpGoodApi;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BT交付
 */


public class BtCoreFragment extends BaseFg {
    TimePickerView pvTime;
    @BindView(R2.id.cb)
    CheckBox cb;
    @BindView(R2.id.btnSubmit)
    Button btnSubmit;
    @BindView(R2.id.tvNum)
    TextView tvNum;
    @BindView(R2.id.et1)
    EditText et1;
    @BindView(R2.id.et2)
    EditText et2;
    @BindView(R2.id.et3)
    EditText et3;
    @BindView(R2.id.et8)
    EditText et8;
    @BindView(R2.id.et5)
    TextView et5;
    @BindView(R2.id.tvXy)
    TextView tvXy;

    boolean showBieginTime = true;
    /**
     * Kept in a field so the dialog's own confirm lambda can dismiss it. Each expired-session
     * response builds a new dialog and overwrites the reference.
     */
    private SuccessDialog successDialog;
    /**
     * Null until getUserSp finds stored JSON. getCc dereferences it without a check, which is why
     * initViews returns before adding the text watchers when it is null.
     */
    private LoginModel loginModel;
    //条件选择器
    private OptionsPickerView pvOptions;
    private List<String> options1Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bt_core;
    }

    /**
     * Loads the stored login first, because getCc reads the fund account from it. If none is
     * stored, the login screen opens instead.
     */
    @Override
    protected void initViews() {
        super.initViews();
        getUserSp();
        if (loginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
            return;
        }

        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change once the text is longer than two characters. Typing "ABCD"
                // sends nothing at "A" or "AB", then one request at "ABC" and another at "ABCD".
                // Each request uses the whole current text, not only the changed part.
                if (s.length() > 2) {
                    getCc();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty et2 sends a request, reading et1 as it is at that moment. Clearing
                // et2 sends nothing, so et5 keeps its last value.
                if (s.length() > 0) {
                    getBgCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Reads the JSON saved under key "USER", defaulting to an empty string. Empty data leaves
     * loginModel unchanged, so on a fresh start it stays null.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String json = (String) SPUtil.get(getContext(), "USER", "");
        if (!TextUtils.isEmpty(json)) {
            loginModel = gson.fromJson(json, LoginModel.class);
        }
    }

    /**
     * 获取CC
     */
    private void getCc() {
        // Sends the fund account and the full et1 text. The callback hands back an untyped object,
        // so it is serialized to JSON and parsed again as BaseResult before any field is read.
        EasyHttp.get(this)
                .api(new QueryUpGoodApi(loginModel.getFund_account(), et1.getText().toString()))
                .request(new HttpCallback<BaseResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object obj) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        //json转对象
                        String json = gson.toJson(obj);
                        BaseResult data = gson.fromJson(json, BaseResult.class);
                        //处理token过期
                        if ("-1002".equals(data.getError_no()) || "-1001".equals(data.getError_no()) || "-2".equals(data.getError_no())) {
                            // For codes -1002, -1001 or -2, the dialog shows error_info and its
                            // confirm opens the login route. The return below leaves tvNum
                            // untouched.
                            successDialog = new SuccessDialog(getContext(), false, data.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                            });
                            successDialog.show();
                            return;
                        }

                        //业务流程
                        String listJson = data.getData();
                        Type type = new TypeToken<List<CompeteDisposeResult>>() {
                        }.getType();
                        // data holds a JSON array as a string. Gson returns null for a null
                        // string, so both a missing array and an empty one fall to the dash
                        // branch. Only the first element's current_amount is shown:
                        // [{current_amount:"50"},{current_amount:"80"}] displays 50.
                        List<CompeteDisposeResult> list = gson.fromJson(listJson, type);
                        if (list != null && !list.isEmpty()) {
                            tvNum.setText("可提货数量：" + list.get(0).getCurrent_amount());
                        } else {
                            tvNum.setText("可提货数量：—");
                        }
                    }

                    @Override
                    public void onFail(Exception throwable) {
                        //失败回调
                        tvNum.setText("可提货数量：—");
                        // A failed request resets the label to the dash, so an amount from an
                        // earlier lookup is not left on screen.
                        ToastUtils.s(getContext(), "查询失败");

                    }
                }));
    }

    /**
     * 获取编号
     */
    private void getBgCode() {
        // Sends the current et1 and et2 texts together. Success writes storage_order_no into et5,
        // and failure clears it.
        EasyHttp.get(this)
                .api(new BgCodeApi(et1.getText().toString(), et2.getText().toString()))
                .request(new HttpCallback<BaseResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object obj) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        //json转对象
                        String json = gson.toJson(obj);
                        BaseResult data = gson.fromJson(json, BaseResult.class);
                        //处理token过期
                        if ("-1002".equals(data.getError_no()) || "-1001".equals(data.getError_no()) || "-2".equals(data.getError_no())) {
                            // Same expired-session handling as in getCc; returning here keeps et5
                            // from being overwritten.
                            successDialog = new SuccessDialog(getContext(), false, data.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                            });
                            successDialog.show();
                            return;
                        }

                        //业务流程
                        et5.setText(data.getStorage_order_no());
                    }

                    @Override
                    public void onFail(Exception throwable) {
                        //失败回调
                        et5.setText("");
                        ToastUtils.s(getContext(), "查询失败");

                    }
                }));
    }

    /**
     * 获取提货地址
     */
    private void getBgAddress() {
        EasyHttp.get(this)
                .api(new BgAddressApi(et1.getText().toString()))
                .request(new HttpCallback<BaseResult>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object obj) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        //json转对象
                        String json = gson.toJson(obj);
                        BaseResult data = gson.fromJson(json, BaseResult.class);
                        //处理token过期
                        if ("-1002".equals(data.getError_no()) || "-1001".equals(data.getError_no()) || "-2".equals(data.getError_no())) {
                            successDialog = new SuccessDialog(getContext(), false, data.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_Login/login").navigation();
                            });
                            successDialog.show();
                        }

                        //业务流程
                        String listJson = data.getData();
                        Type type = new TypeToken<List<BgAddress>>() {
                        }.getType();
                        List<BgAddress> list = gson.fromJson(listJson, type);
                        for (int i = 0; i < list.size(); i++) {
                            options1Items.add(list.get(i).getPicking_address());
                        }
                        pvOptions.setPicker(options1Items);
                    }

                    @Override
                    public void onFail(Exception throwable) {
                        //失败回调

                    }
                }));
    }


    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }


    /**
     * Shared handler for the three views that the view binding wires to it. Ids are matched
     * against R.id at runtime while the annotation uses R2.id, because annotations in a library
     * module need constant values.
     */
    @OnClick({R2.id.cb, R2.id.btnSubmit, R2.id.tvXy})
    void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.cb) {
            // Submit is enabled exactly when the box is checked, read after the click has toggled
            // it. Its state before the first click comes from the layout.
            btnSubmit.setEnabled(cb.isChecked());
        }
        if (id == R.id.tvXy) {
            // Opens the web route with name "diliveryNotice" as its only extra.
            ARouter.getInstance().build("/module_Login/web").withString("name", "diliveryNotice").navigation();
        }
        if (id == R.id.btnSubmit) {
            // Pressing submit sends no request and does not read the form. It only shows a toast
            // saying the product does not support this delivery method.
            ToastUtils.s(getContext(), "当前产品暂不支持此提货方式");
        }
    }
}
