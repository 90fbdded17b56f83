/*
 * Withdrawal screen: it reads the logged-in user from shared preferences, fetches the withdrawable
 * balance and the settlement-card status from the server, and lets the user submit an amount with
 * a payment password. The balance reply fills mTx and the balance text, and the card-status reply
 * sets withdraw. A valid submit sends the deposit request only after both replies have arrived and
 * allowed it. Replies with error codes -1002, -1001 or -2 show the server message and, on dismiss,
 * route to login and close this screen. With no stored user, the screen routes to login without
 * loading anything.
 */
package com.wellebex.module_personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.bean.BalanceModel;
import com.wellebex.module_personal.request.Api2010100090;
import com.wellebex.module_personal.request.BalanceApi;
import com.wellebex.module_personal.request.DepositApi;
import com.wellebex.module_personal.result.Model2010100090;
import com.wellebex.module_special.utils.MoneyValueFilter;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.ConfirmDialog;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class WithdrawDepositActivity extends BaseAc {

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.statusBarView)
    View statusBarView;

    //可提现金
    private BigDecimal mTx;
    /**
     * Shared by the deposit and card-status requests; each call replaces it, and the callbacks
     * read the field when they run, so a dismiss closes whichever dialog was created last.
     */
    private LoadingDialog mLoading;
    /**
     * Reused for every message; each dismiss lambda reads this field when run, so it closes the
     * dialog most recently assigned.
     */
    private SuccessDialog successDialog;
    /**
     * Set by getUserSp from the USER preference entry and left null when that entry is empty,
     * which makes initViews route to login.
     */
    private LoginModel loginModel;
    private ConfirmDialog mConfirmDialog;
    /**
     * Becomes true only when the card-status reply has error_no "0" and tax "1"; until then a
     * submit that passes every amount check sends nothing.
     */
    private boolean withdraw = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        getUserSp();
        // Both requests read loginModel's fund account, so they run only after a stored user has
        // been parsed.
        if (loginModel != null) {
            getBalance();
            getNewCardStatusInfo();
        } else {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }

        etNum.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Each watcher checks the other field's text, because onTextChanged reports only its own
        // field; together they enable the button exactly while both fields are non-empty. Example:
        // amount "10" with an empty password keeps it disabled, and typing one password character
        // enables it.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence perfectionDetails, int i, int i1, int i2) {
                if (perfectionDetails.length() > 0 && !TextUtils.isEmpty(etPwd.getText().toString())) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence perfectionDetails, int i, int i1, int i2) {
                if (perfectionDetails.length() > 0 && !TextUtils.isEmpty(etNum.getText().toString())) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * One handler serves the back image, the forget-password link, the all-balance link and the
     * submit button, and it switches on the clicked view's id.
     */
    @OnClick({R.id.tvAll, R.id.tvForget, R.id.btnSubmit,R.id.img_back})
    void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.tvForget:
                // Opens the reset-password route and passes a title string as an extra.
                ARouter.getInstance().build("/module_personal/setting/reset/pwd")
                        .withString("title", "支付").navigation();
                break;
            case R.id.tvAll:
                etNum.setText(tvBalance.getText().toString());
                break;
            // The checks run in this order: empty amount, amount not above zero, balance not yet
            // loaded, and amount above mTx. Example: with mTx at 100.00, "150" shows the
            // over-balance dialog, "0" the not-above-zero dialog, and "50" goes on to the withdraw
            // flag check.
            case R.id.btnSubmit:
                Log.e("etNum", etNum.getText().toString() + "");
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    successDialog = new SuccessDialog(WithdrawDepositActivity.this,
                            false,
                            "请输入提现金额",
                            () -> successDialog.dismiss()
                    );
                    successDialog.show();
                } else if (new BigDecimal(etNum.getText().toString()).compareTo(new BigDecimal(0)) <= 0) {
                    Log.e("etNum", "1111");
                    successDialog = new SuccessDialog(WithdrawDepositActivity.this,
                            false,
                            "输入金额不能小于等于0",
                            () -> successDialog.dismiss()
                    );
                    successDialog.show();
                } else if (mTx == null) {
                    ToastUtils.s(WithdrawDepositActivity.this, "网络异常稍后重试！");
                } else if (new BigDecimal(etNum.getText().toString()).compareTo(mTx) > 0) {
                    Log.e("etNum", "22222");
                    successDialog = new SuccessDialog(WithdrawDepositActivity.this,
                            false,
                            "输入金额不能大于可提现金额",
                            () -> successDialog.dismiss()
                    );
                    successDialog.show();
                } else {
                    Log.e("etNum", "33333");
                    if (withdraw) {
                        getDeposit();
                    }
                }
                break;
        }
    }

    /**
     * Leaves loginModel null when the stored string is empty, so callers must check it before
     * using it.
     */
    private void getUserSp() {
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String sp = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(sp)) {
            loginModel = mGson.fromJson(sp, LoginModel.class);
        }
    }

    //获取可提现金请求
    private void getBalance() {
        // Requests the withdrawable balance for the stored user's fund account; the result feeds
        // both the balance label and the amount check in onWidgetClick.
        EasyHttp.get(this)
                .api(new BalanceApi(loginModel.getFund_account()))
                .request(new HttpCallback<BalanceModel>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The listener delivers an untyped result, so it is written back to JSON
                        // and parsed again as BalanceModel to get typed getters.
                        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = mGson.toJson(result);
                        BalanceModel model = mGson.fromJson(jsonString, BalanceModel.class);
                        Log.e("jsonString", jsonString);


                        // In these three cases the method returns before mTx is set, so submit
                        // keeps showing the network-retry toast until the screen closes.
                        if ("-1002".equals(model.getError_no()) || "-1001".equals(model.getError_no()) ||
                                "-2".equals(model.getError_no())) {
                            successDialog = new SuccessDialog(WithdrawDepositActivity.this,
                                    false,
                                    model.getError_info(),
                                    () -> {
                                        successDialog.dismiss();
                                        ARouter.getInstance().build("/module_Login/login").navigation();
                                        finish();
                                    }
                            );
                            successDialog.show();
                            return;
                        }

                        // Held as BigDecimal so the comparison against the typed amount is exact
                        // decimal arithmetic with no floating-point rounding.
                        BigDecimal bigDecimal = new BigDecimal(model.getFetch_balance());
                        mTx = bigDecimal;
                        // Example: 1234.5 is shown as "1,234.50" and 0.5 as "0.50".
                        DecimalFormat df = new DecimalFormat("#,##0.00");
                        tvBalance.setText(df.format(bigDecimal));
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.s(WithdrawDepositActivity.this, "网络异常稍后重试！");
                    }
                }));
    }

    //提现请求
    private void getDeposit() {
        // The loading dialog stays up until either callback dismisses it.
        mLoading = new LoadingDialog(this, "提现中...");
        mLoading.show();
        // Sends the amount exactly as typed, and the password passed through DesUtils.encrypt,
        // never the plain text.
        EasyHttp.post(this)
                .api(new DepositApi(loginModel.getFund_account(), "2", etNum.getText().toString(),
                        DesUtils.encrypt(etPwd.getText().toString())))
                .request(new HttpCallback<BalanceModel>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonstring = mGson.toJson(result);
                        BalanceModel model = mGson.fromJson(jsonstring, BalanceModel.class);

                        // Same handling of login error codes as getBalance: show the message, then
                        // on dismiss open login and finish.
                        if ("-1002".equals(model.getError_no()) || "-1001".equals(model.getError_no()) ||
                                "-2".equals(model.getError_no())) {
                            successDialog = new SuccessDialog(WithdrawDepositActivity.this,
                                    false,
                                    model.getError_info(),
                                    () -> {
                                        successDialog.dismiss();
                                        ARouter.getInstance().build("/module_Login/login").navigation();
                                        finish();
                                    }
                            );
                            successDialog.show();
                        } else if ("0".equals(model.getError_no())) {
                            successDialog = new SuccessDialog(WithdrawDepositActivity.this,
                                    true,
                                    model.getError_info(),
                                    () -> {
                                        successDialog.dismiss();
                                        finish();
                                    }
                            );
                            successDialog.show();
                        } else {
                            successDialog = new SuccessDialog(WithdrawDepositActivity.this,
                                    false,
                                    model.getError_info(),
                                    () -> {
                                        successDialog.dismiss();
                                    }
                            );
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                        ToastUtils.s(WithdrawDepositActivity.this, "网络异常稍后重试！");
                    }
                }));
    }


    /**
     * Reads the stored user again instead of using the loginModel field, and returns early when
     * parsing gives no user.
     */
    private void getNewCardStatusInfo() {
        String sp = (String) SPUtil.get(this, "USER", "");
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = mGson.fromJson(sp, LoginModel.class);
        if (loginModel == null) {
            return;
        }
        // Assigns the shared mLoading, so a dismiss in this request's callback acts on whichever
        // loading dialog is current.
        mLoading = new LoadingDialog(this, "提现中...");
        mLoading.show();
        String fund_account = loginModel.getFund_account();

        EasyHttp.get(this)
                .api(new Api2010100090().setfund_account(fund_account).setexchange_id("0").setuser_id(loginModel.getUser_id()))
                .request(new HttpCallback<Model2010100090>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonstring = mGson.toJson(result);
                        Model2010100090 model2010100090 = mGson.fromJson(jsonstring, Model2010100090.class);
                        // Only a reply with error_no "0" can enable withdrawal. A tax of "1" sets
                        // withdraw; any other value asks the user to bind a settlement card, and
                        // confirming opens ManagerBankActivity2 and closes this screen.
                        if ("0".equals(model2010100090.getError_no())) {
                            if (model2010100090.getTax().equals("1")) {
                                withdraw = true;
                            } else {
                                mConfirmDialog = new ConfirmDialog(WithdrawDepositActivity.this,
                                        "请先绑定结算卡");
                                mConfirmDialog.show();
                                mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                                    @Override
                                    public void onSubmit() {
                                        Intent intent = new Intent();
                                        intent.setClass(WithdrawDepositActivity.this, ManagerBankActivity2.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        } else if (!TextUtils.isEmpty(model2010100090.getError_msg())) {
                            successDialog = new SuccessDialog(WithdrawDepositActivity.this,
                                    false,
                                    model2010100090.getError_msg(),
                                    () -> {
                                        successDialog.dismiss();
                                    }
                            );
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                        ToastUtils.s(WithdrawDepositActivity.this, "网络异常稍后重试！");
                    }
                }));
    }


}
