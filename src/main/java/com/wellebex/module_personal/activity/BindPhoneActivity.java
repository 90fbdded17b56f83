/*
 * Takes a logged-in user through account setup: the user requests an SMS code, then submits it
 * along with their name and ID-card number. On start, initViews reads the stored login JSON, shows
 * the fund account and calls getNewCardStatusInfo, which sets hasCard, mStatus and mCode.
 * changeBindTextStatus then picks the label and background of tv_bind. btnSend calls sendCode,
 * which keeps the returned mYzmxh and starts a 60-second countdown. A tv_bind tap calls
 * getRegisterMobile with sub-transaction 000505 when mStatus is "5" and 010505 when it is "6", so
 * the status reply must arrive before tv_bind submits anything.
 */
package com.wellebex.module_personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.bean.BankCardInfo;
import com.wellebex.module_personal.request.Api2010100041;
import com.wellebex.module_personal.request.Api2010100086;
import com.wellebex.module_personal.request.Api2010100090;
import com.wellebex.module_personal.result.CommonResult;
import com.wellebex.module_personal.result.Model2010100090;
import com.wellebex.module_personal.result.ModelBase;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

public class BindPhoneActivity extends BaseAc {
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.tv_cardnumber)
    TextView tv_cardnumber;
    @BindView(R2.id.et_username)
    EditText et_username;
    @BindView(R2.id.et_phonenumber)
    EditText et_phonenumber;
    @BindView(R2.id.et_usercardnumber)
    EditText et_usercardnumber;
    @BindView(R2.id.tv_bind)
    TextView tv_bind;
    @BindView(R2.id.btnSend)
    Button btnSend;
    @BindView(R2.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R2.id.et_mobile_code)
    EditText et_mobile_code;
    BankCardInfo cardInfo;
    /**
     * Each result path replaces this field with a new dialog, and the dismiss lambdas read the
     * field when they run, so they dismiss whichever dialog was assigned last.
     */
    SuccessDialog successDialog;
    /**
     * 选择银行的请求code
     */
    final int REQ_SELECT_BBANK = 100;
    /**
     * Filled only by a RESULT_OK reply from SelectBankCardActivity in onActivityResult.
     */
    String bankBranch, bankClientNo;
    /**
     * Set true only when the status reply is "O" with a non-empty area other than "0". It fixes
     * the tv_bind look, and a tv_bind tap then only clears the code field.
     */
    boolean hasCard = false;
    /**
     * Carries the name and ID-number check from changeBindTextStatus to the click handler. It
     * starts true, so until that check runs with hasCard false, empty fields do not block a
     * submission.
     */
    boolean canBindCard = true;
    private String mBankNo;
    private String mChannelBankNo;
    /**
     * Starts at "0" until the status reply arrives; it selects both the tv_bind label and which
     * request a tap sends.
     */
    private String mStatus = "0";
    /**
     * Code type sent with the SMS request: "3" when mStatus is "6", otherwise "0".
     */
    private String mCode = "0";
    private String mBankProCode;
    /**
     * Kept from the last successful code request and sent back only with the 010505 submission;
     * the 000505 one sends an empty string instead.
     */
    private String mYzmxh;
    /**
     * Recreated on every sendCode call.
     */
    private LoadingDialog mLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // All three watchers rerun changeBindTextStatus after each edit. Only the name and
        // ID-number fields affect the background; the phone field only triggers a refresh.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBindTextStatus();
            }
        });
        et_phonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBindTextStatus();
            }
        });
        et_usercardnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBindTextStatus();
            }
        });
        // The login lives as JSON under "USER". If it parses to null, initViews shows a dialog
        // that only dismisses itself and returns, so no status request is made and mStatus stays
        // "0".
        String us = (String) SPUtil.get(this, "USER", "");
        LoginModel users = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(us, LoginModel.class);
        if (users == null) {
            successDialog = new SuccessDialog(BindPhoneActivity.this, false, "请先登录", () -> {
                successDialog.dismiss();
            });
            successDialog.show();
            return;
        } else {
            tv_cardnumber.setText(users.getFund_account());
            getNewCardStatusInfo(users);
        }
    }

    /**
     * Sets hasCard, mStatus and mCode from the account state (2010100090), as BankCardBind02Activity does: "P" is "0"
     * (open account), "O" with a usable area is "1" (bound), "O" with tax "5" is "5" (bind phone), else "6".
     */
    private void getNewCardStatusInfo(LoginModel login) {
        // Queries with exchange_id "0" plus the stored fund account and user id. Any error_no
        // other than "0" returns early, leaving state and button unchanged.
        EasyHttp.get(this)
                .api(new Api2010100090()
                        .setfund_account(login.getFund_account())
                        .setexchange_id("0")
                        .setuser_id(login.getUser_id()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        Model2010100090 result = gson.fromJson(gson.toJson(data), Model2010100090.class);
                        if (!"0".equals(result.getError_no())) {
                            return;
                        }
                        // For example, status "O" with area "" and tax "5" gives hasCard false,
                        // mStatus "5" and mCode "0". Area "12" gives hasCard true and mStatus "1".
                        // Tax "2" with an empty area gives mStatus "6" and mCode "3".
                        if ("P".equals(result.getStatus())) {
                            hasCard = false;
                            mStatus = "0";
                            mCode = "0";
                        } else if ("O".equals(result.getStatus())) {
                            hasCard = !TextUtils.isEmpty(result.getArea()) && !result.getArea().equals("0");
                            mStatus = hasCard ? "1" : "5".equals(result.getTax()) ? "5" : "6";
                            mCode = "6".equals(mStatus) ? "3" : "0";
                        }
                        // Runs even when the status is neither "P" nor "O"; in that case the
                        // earlier values stand.
                        changeBindTextStatus();
                    }

                    @Override
                    public void onFail(Exception e) {
                        MyToast.makeText(BindPhoneActivity.this, "获取账户状态失败");
                    }
                }));
    }

    /**
     * Submits the typed SMS code for the step named by subTransCode, with processType "O" and the
     * user id as stock_account. It rereads the stored login on each call and does nothing if none
     * is stored.
     */
    private void getRegisterMobile(String yzmxh, String subTransCode) {
        String us = (String) SPUtil.get(this, "USER", "");
        LoginModel users = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(us, LoginModel.class);
        if (users == null) {
            return;
        }
        String fundAccount = users.getFund_account();
        EasyHttp.get(this)
                .api(new Api2010100041()
                        .setstock_account(users.getUser_id())
                        .setdxyzm(et_mobile_code.getText().toString())
                        .setbankProCode(mBankProCode)
                        .setsubTransCode(subTransCode)
                        .setprocessType("O")
                        .setyzmxh(yzmxh)
                        .setfundAccount(fundAccount))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        CommonResult rst = gson.fromJson(gson.toJson(result), CommonResult.class);
                        // Success is judged by enum_fund_code "0000", not error_no. Which dialog
                        // appears, and that dismissing it finishes the activity, depends on the
                        // sub-transaction code that was sent.
                        if ("0000".equals(rst.getEnum_fund_code())) {
                            if (subTransCode.equals("000505")) {
                                successDialog = new SuccessDialog(BindPhoneActivity.this, true, "手机绑定成功", () -> {
                                    successDialog.dismiss();
                                    finish();
                                });
                            }
                            if (subTransCode.equals("010505")) {
                                successDialog = new SuccessDialog(BindPhoneActivity.this, true, "银盛绑卡成功", () -> {
                                    successDialog.dismiss();
                                    finish();
                                });
                            }
                            // show() relies on one of the two branches above having assigned
                            // successDialog; onWidgetClick passes only those two codes.
                            successDialog.show();
                        } else if (!TextUtils.isEmpty(rst.getEnum_fund_desc())) {
                            ToastUtils.s(BindPhoneActivity.this, rst.getEnum_fund_desc());
                        } else if (!TextUtils.isEmpty(rst.getError_info())) {
                            successDialog = new SuccessDialog(BindPhoneActivity.this, false, rst.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        MyToast.makeText(BindPhoneActivity.this, "绑定失败，请重试");
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and null data change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SELECT_BBANK && data != null) {
                data.getStringExtra("bank");
                bankBranch = data.getStringExtra("bankBranch");
                bankClientNo = data.getStringExtra("bankClientNo");
            }
        }
    }

    /**
     * The bank name or its arrow opens the bank picker for a result; tv_bind acts according to
     * hasCard and mStatus.
     */
    @OnClick({R2.id.tv_place, R2.id.iv_palce_arrow, R2.id.tv_bankname, R2.id.iv_bank_arrow, R2.id.tv_bind})
    void onWidgetClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_bankname || id == R.id.iv_bank_arrow) {
            Intent intent = new Intent(this, SelectBankCardActivity.class);
            startActivityForResult(intent, REQ_SELECT_BBANK);
        } else if (id == R.id.tv_bind) {
            // With a bound card, the tap only clears the code field, and only when mStatus is "1".
            if (hasCard) {//已有绑定的银行卡
                if (mStatus.equals("1"))
                    et_mobile_code.setText("");

            } else {//没有绑卡就绑卡
                // Status "0" likewise only clears the code field.
                if (mStatus.equals("0"))
                    et_mobile_code.setText("");
                // The empty-name/ID guard runs first, then the code must be non-empty. Clearing
                // the field right after the call is safe because getRegisterMobile reads the text
                // while building the request.
                if (mStatus.equals("5")) {
                    if (!canBindCard) {
                        ToastUtils.s(this, "请先填写信息");
                        return;
                    }
                    if (!TextUtils.isEmpty(et_mobile_code.getText().toString())){
                        getRegisterMobile("","000505");
                        et_mobile_code.setText("");
                    }else{
                        MyToast.makeText(this,"请输入短信验证码");
                    }
                }
                // Same steps as status "5", but with 010505 and the mYzmxh from the last code
                // request.
                if (mStatus.equals("6")) {
                    if (!canBindCard) {
                        ToastUtils.s(this, "请先填写信息");
                        return;
                    }
                    if (!TextUtils.isEmpty(et_mobile_code.getText().toString())){
                        getRegisterMobile(mYzmxh,"010505");
                        et_mobile_code.setText("");
                    }else{
                        MyToast.makeText(this,"请输入短信验证码");
                    }
                }
            }
        }
    }

    /**
     * 修改绑卡按钮状态
     */
    private void changeBindTextStatus() {
        // With a card, the label and background are fixed and canBindCard is left as it was.
        if (hasCard) {
            tv_bind.setText("解绑");
            tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
        } else {
            if (mStatus.equals("0"))
                tv_bind.setText("开户");
            else if (mStatus.equals("5"))
                tv_bind.setText("绑定手机号");
            else if (mStatus.equals("6"))
                tv_bind.setText("绑卡");
            // The phone number is not part of this check. For example, name "A" with an empty ID
            // gives canBind false and a grey background, and a tap in status "5" or "6" shows a
            // toast instead of submitting.
            boolean canBind = true;
            if (TextUtils.isEmpty(et_username.getText().toString()))
                canBind = false;
            if (TextUtils.isEmpty(et_usercardnumber.getText().toString()))
                canBind = false;
            canBindCard = canBind;
            if (canBind)
                tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
            else
                tv_bind.setBackgroundResource(R.drawable.shape_unable_bg_rect_4_d8d8d8);
        }
    }

    /**
     * sec counts down from 60, one step per second on a handler made on the thread that
     * constructed the activity, and is reset to 60 when it reaches zero.
     */
    private Runnable runnable;
    private Handler handler = new Handler();
    private int sec = 60;

    /**
     * 获取验证码请求
     */

    private void sendCode() {
        // The loading dialog is shown before the login check, so every exit dismisses it: no
        // login, success, error reply or failure.
        mLoading = new LoadingDialog(this, "获取短信验证码中...");
        mLoading.show();
        String us = (String) SPUtil.get(this, "USER", "");
        LoginModel users = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(us, LoginModel.class);
        if (users == null) {
            mLoading.dismiss();
            return;
        }
        // Sends the ID number and name with mCode as the code type, so the type depends on the
        // status reply having arrived (default "0").
        EasyHttp.get(this)
                .api(new Api2010100086()
                        .setCodeType(mCode)
                        .setReprIdCode(et_usercardnumber.getText().toString())
                        .setReprName(et_username.getText().toString())
                        .setFundAccount(users.getFund_account())
                        .setChannelBankNo("ysepay")
                )
                .request(new HttpCallback<>(new OnHttpListener() {

                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        ModelBase rst = gson.fromJson(gson.toJson(result), ModelBase.class);
                        // On error_no "0", the returned yzmxh replaces mYzmxh and the countdown
                        // starts. Otherwise error_msg is toasted and no countdown starts.
                        if (rst.getError_no().equals("0")) {//返回成功
                            mYzmxh = rst.getYzmxh();
                            startTimer();
                        } else {
                            MyToast.makeText(BindPhoneActivity.this, "" + rst.getError_msg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                    }
                }));
    }

    /**
     * 验证码 倒计时
     */

    private void startTimer() {
        // Each tick decrements first, so the first one shows "59 S". The tick that reaches 0
        // restores the label, re-enables the button, clears pending posts and resets sec, after 60
        // ticks in all.
        runnable = new Runnable() {
            @Override
            public void run() {
                sec--;
                if (sec == 0) {
                    btnSend.setText("发送验证码");
                    handler.removeCallbacksAndMessages(null);
                    btnSend.setEnabled(true);
                    sec = 60;
                } else {
                    btnSend.setText(sec + "\tS");
                    btnSend.setEnabled(false);
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
        MyToast.makeText(BindPhoneActivity.this, "发送成功"); // once per code sent, not on every tick
        // The first tick runs after one second, so the button keeps its text until then, but it is
        // disabled at once.
        btnSend.setEnabled(false);
        handler.postDelayed(runnable, 1000);
    }

    @OnClick(R2.id.btnSend)
    public void OnBtnSend() {
        sendCode();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the runnable does not touch btnSend after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
