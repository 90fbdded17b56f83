/*
 * Runs a bank-card screen where a logged-in user opens a fund account with a payment channel,
 * binds a phone, signs an agreement or unbinds a card, each through a remote request. Every flow
 * re-reads the login record stored as JSON under the "USER" preference key, sends one request
 * through EasyHttp, and turns the untyped reply into typed models by serializing it back to JSON
 * and parsing it again. On start, getCardStatusInfo chains into getCardInfo and then getBankBranch
 * to fill the form, while getNewCardStatusInfo runs on its own and sets hasCard, mStatus and
 * mCode, which decide what the bind button does. Text watchers recompute canBindCard after every
 * edit, and the send-code flow stores a sequence value and runs a 60 second countdown on a
 * Handler.
 */
package com.wellebex.module_personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.SpinnerCustomAdapter;
import com.wellebex.module_personal.bean.BankCardInfo;
import com.wellebex.module_personal.request.Api2010100041;
import com.wellebex.module_personal.request.Api2010100086;
import com.wellebex.module_personal.request.Api2010100090;
import com.wellebex.module_personal.request.BindBankCardApi;
import com.wellebex.module_personal.request.GetBankBranchApi;
import com.wellebex.module_personal.request.GetBankCardInfoApi;
import com.wellebex.module_personal.request.GetBankCardStatusApi;
import com.wellebex.module_personal.request.UnBindBankCardNewApi;
import com.wellebex.module_personal.result.BankBranchBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screen mode in fields (hasCard, mStatus, mCode, mYzmxh) that the network callbacks
 * write and the click handler reads, so the bind button's action depends on which status reply
 * arrived last.
 */
public class BankCardBind02Activity extends BaseAc {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.tv_cardnumber)
    TextView tv_cardnumber;
    @BindView(R2.id.et_username)
    EditText et_username;
    @BindView(R2.id.tv_bankname)
    TextView tv_bankname;
    @BindView(R2.id.et_banknumber)
    EditText et_banknumber;
    @BindView(R2.id.et_usercardnumber)
    EditText et_usercardnumber;
    @BindView(R2.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R2.id.tv_usertype)
    TextView tv_usertype;
    @BindView(R2.id.tv_place)
    TextView tv_place;
    @BindView(R2.id.et_mobile_code)
    EditText et_mobile_code;
    @BindView(R2.id.btnSend)
    Button btnSend;
    @BindView(R2.id.tv_bind)
    TextView tv_bind;
    @BindView(R2.id.sp)
    AppCompatSpinner mSp;
    /**
     * Bank code for the chosen bank, set either by the branch lookup in getBankBranch or by the
     * bank picker result, and sent as the client number in bindCard.
     */
    String bankClientNo;
    /**
     * Branch number, filled from the same two sources as bankClientNo and sent with the
     * open-account request.
     */
    String bankBranch;
    @BindView(R2.id.iv_bank_arrow)
    ImageView iv_bank_arrow;
    @BindView(R2.id.fm)
    LinearLayout mFm;

    @BindView(R2.id.fmc)
    LinearLayout mFmc;

    /**
     * Card record parsed in getCardStatusInfo and then overwritten in getCardInfo; its bank_branch
     * value feeds getBankBranch.
     */
    BankCardInfo cardInfo;
    /**
     * Most recently shown dialog; each new message replaces it, and the dismiss lambdas read this
     * field, so they close whichever dialog is current.
     */
    SuccessDialog successDialog;
    /**
     * Request code that pairs the bank picker launch in onWidgetClick with its result in
     * onActivityResult.
     */
    final int REQ_SELECT_BBANK = 100;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_bind_02;
    }

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    /**
     * The watchers are attached before any field is filled by code, so the setText calls made
     * later from network replies also run changeBindTextStatus.
     */
    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));

        // All three watchers feed the same check; only afterTextChanged is used, so the check runs
        // once per edit with the final text.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeBindTextStatus();
            }
        });

        et_banknumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeBindTextStatus();
            }
        });

        et_usercardnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeBindTextStatus();
            }
        });

        String userJson = (String) SPUtil.get(this, "USER", "");
        Gson gson2 = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel login = gson2.fromJson(userJson, LoginModel.class);
        // Without a parsed login record, setup stops after a notice dialog, so the spinner stays
        // empty and neither status request is sent.
        if (login == null) {
            successDialog = new SuccessDialog(BankCardBind02Activity.this, false, "请先登录", () -> successDialog.dismiss());
            successDialog.show();
            return;
        }
        tv_cardnumber.setText(login.getFund_account());

        // The spinner holds a single channel entry at index 0, which the selection listener maps
        // to the codes used by the open and sign requests.
        List<String> dataList = new ArrayList<>();
        dataList.add(0, "银盛支付");

        SpinnerCustomAdapter adapter = new SpinnerCustomAdapter(BankCardBind02Activity.this,dataList);

        mSp.setAdapter(adapter);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only index 0 is handled; it sets the three codes read by bindCard and
                // getRegisterMobile, hides mFm and shows mFmc.
                if(position == 0){
                    mBankProCode = "ysepay";
                    mChannelBankNo = "ysepay";
                    mBankNo = "0052";
                    mFm.setVisibility(View.GONE);
                    mFmc.setVisibility(View.VISIBLE);

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selecting index 0 here is what fills mBankNo, mChannelBankNo and mBankProCode through
        // the listener above; until a selection event fires those fields keep their default null.
        mSp.setSelection(0, true);
        // The two status requests run independently, so their replies can arrive in either order,
        // and both can change the button label and which fields are enabled.
        getCardStatusInfo();
        getNewCardStatusInfo();

    }
    /**
     * Loads the stored card record and fills the form. The loading dialog shown here is closed at
     * the end of the chain: by getBankBranch when a reply arrives, or by whichever step fails or
     * returns an error first.
     */
    private void getCardStatusInfo(){
        mLoading = new LoadingDialog(this, "数据加载中...");
        mLoading.show();
        String userJson = (String) SPUtil.get(this, "USER", "");
        Gson gson2 = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel login = gson2.fromJson(userJson, LoginModel.class);
        if (login == null) {
            mLoading.dismiss();
            return;
        }
        String fundAccount = login.getFund_account();
        GetBankCardStatusApi api = new GetBankCardStatusApi(login.getUser_id(),fundAccount,"0");
        EasyHttp.get(this).api(api).request(new HttpCallback<CommonResult>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                // The callback hands back an untyped object, so it is serialized to JSON and
                // parsed twice: once as CommonResult to read the error number, then as
                // BankCardInfo for the card fields.
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                String json = gson.toJson(data);
                CommonResult result = gson.fromJson(json, CommonResult.class);
                // error_no "0" means success; a non-empty error_info is shown in a dialog, and any
                // other reply only closes the loading dialog.
                if ("0".equals(result.getError_no())) {
                    cardInfo = gson.fromJson(json, BankCardInfo.class);
                    // Status "O" fills the form and locks it. The disables must come after the
                    // setText calls: each setText fires a watcher whose changeBindTextStatus
                    // re-enables et_banknumber while hasCard is false, which would undo an earlier
                    // disable.
                    if ("O".equals(cardInfo.getStatus())){
                        tv_cardnumber.setText(cardInfo.getFund_account());
                        et_username.setText(cardInfo.getHolder_name());
                        // A null busi_license throws on trim; the catch leaves the bank number
                        // field as it was and lets the rest of the form fill.
                        try {
                            et_banknumber.setText(cardInfo.getBusi_license().trim());
                        } catch (Exception e) {

                        }
                        et_usercardnumber.setText(cardInfo.getId_no());
                        et_username.setEnabled(false);
                        tv_bankname.setEnabled(false);
                        iv_bank_arrow.setEnabled(false);
                        et_banknumber.setEnabled(false);
                        et_usercardnumber.setEnabled(false);
                    }
                    // Called whether or not the status was "O", so the lookup chain always
                    // continues after a successful status reply and the loading dialog stays open
                    // until it ends.
                    getCardInfo();

                } else if (!TextUtils.isEmpty(result.getError_info())) {
                    mLoading.dismiss();
                    successDialog = new SuccessDialog(BankCardBind02Activity.this, false, result.getError_info(), () -> successDialog.dismiss());
                    successDialog.show();
                } else {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoading.dismiss();
            }
        }));
    }
    /**
     * Second step of the startup chain; it shows no dialog of its own and relies on mLoading
     * created by getCardStatusInfo.
     */
    private void getCardInfo() {
        String userJson = (String) SPUtil.get(this, "USER", "");
        Gson gson2 = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel login = gson2.fromJson(userJson, LoginModel.class);
        if (login == null) {
            return;
        }
        String fundAccount = login.getFund_account();
        GetBankCardInfoApi api = new GetBankCardInfoApi(login.getUser_id(),fundAccount,"0");
        EasyHttp.get(this).api(api).request(new HttpCallback<CommonResult>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                String json = gson.toJson(data);
                CommonResult result = gson.fromJson(json, CommonResult.class);
                if ("0".equals(result.getError_no())) {
                    cardInfo = gson.fromJson(json, BankCardInfo.class);
                    // The form is refilled only when the record carries a bank account, and here
                    // only the ID number field is locked.
                    if (!TextUtils.isEmpty(cardInfo.getBank_account())){
                        tv_cardnumber.setText(cardInfo.getFund_account());
                        et_username.setText(cardInfo.getHolder_name());
                        et_banknumber.setText(cardInfo.getBusi_license().trim());
                        et_usercardnumber.setText(cardInfo.getId_no());
                        et_usercardnumber.setEnabled(false);
                    }
                    // The branch lookup runs even when no account is on record, passing whatever
                    // bank_branch holds.
                    getBankBranch(cardInfo.getBank_branch());
                } else if (!TextUtils.isEmpty(result.getError_info())) {
                    mLoading.dismiss();
                    successDialog = new SuccessDialog(BankCardBind02Activity.this, false, result.getError_info(), () -> successDialog.dismiss());
                    successDialog.show();
                } else {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoading.dismiss();
            }
        }));
    }


    /**
     * Last step of the startup chain: closes the loading dialog as soon as a reply arrives, then
     * shows the bank's full name and stores the branch number and bank code for bindCard.
     */
    private void getBankBranch(String bankBranchNo) {

        GetBankBranchApi api = new GetBankBranchApi(bankBranchNo);
        EasyHttp.get(this).api(api).request(new HttpCallback<CommonResult>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                mLoading.dismiss();
                Gson gson2 = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                String json2 = gson2.toJson(data);
                CommonResult result = gson2.fromJson(json2, CommonResult.class);
                if ("0".equals(result.getError_no())) {
                    // The branch details arrive inside result_obj and are parsed from it; a null
                    // result ends the callback without changing the form.
                    BankBranchBean bankBranchBean = gson2.fromJson(result.getResult_obj(), BankBranchBean.class);
                    if (bankBranchBean == null) return;
                    tv_bankname.setText(bankBranchBean.getBankFullName());
                    bankBranch = bankBranchBean.getBankBranchNo();
                    bankClientNo = bankBranchBean.getBankCode();
                } else if (!TextUtils.isEmpty(result.getError_info())) {
                    successDialog = new SuccessDialog(BankCardBind02Activity.this, false, result.getError_info(), () -> successDialog.dismiss());
                    successDialog.show();
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoading.dismiss();
            }
        }));
    }
    /**
     * True only after the account status reply reports status "O" with a usable area value; it
     * makes the bind button unbind and makes changeBindTextStatus lock the bank number.
     */
    boolean hasCard = false;
    /**
     * Reads the account status and sets the screen mode: "P" gives mStatus "0" (open account); "O"
     * with an area other than null, "" or "0" gives mStatus "1" (unbind); otherwise "O" with tax
     * "5" gives mStatus "5" (bind phone, code type "0"); any other "O" reply gives mStatus "6"
     * (sign agreement, code type "3"). It is called again when each success dialog from open,
     * unbind, bind or sign is dismissed, so the mode follows the server's new status.
     */
    private void getNewCardStatusInfo(){
        String userJson = (String) SPUtil.get(this, "USER", "");
        Gson gson2 = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel login = gson2.fromJson(userJson, LoginModel.class);
        if (login == null) {
            return;
        }
        String fundAccount = login.getFund_account();
        Api2010100090 api = new Api2010100090()
                .setfund_account(fundAccount)
                .setexchange_id("0")
                .setuser_id(login.getUser_id());
        EasyHttp.get(this).api(api).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                Gson gson2 = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                String json2 = gson2.toJson(data);
                Model2010100090 result = gson2.fromJson(json2, Model2010100090.class);
                if ("0".equals(result.getError_no())) {
                    // Example: status "O", area "0", tax "5" skips the first branch and lands in
                    // mStatus "5"; the same reply with tax "2" falls through to mStatus "6".
                    if(result.getStatus().equals("P")){
                        hasCard = false;
                        mStatus = "0";
                        mCode = "0";
                        tv_bind.setText("开户");
                        mFmc.setVisibility(View.GONE);
                    }else if(result.getStatus().equals("O")){
                        if(result.getArea() != null && !result.getArea().equals("0") && !result.getArea().equals("")){
                            hasCard = true;
                            mStatus = "1";
                            tv_bind.setText("解绑");
                            mFmc.setVisibility(View.GONE);
                        }else if(result.getTax().equals("5")){
                            hasCard = false;
                            mStatus = "5";
                            mCode = "0";
                            tv_bind.setText("绑定手机");
                            et_usercardnumber.setEnabled(false);
                            mFmc.setVisibility(View.VISIBLE);
                        }else if(result.getArea() == null || result.getArea().equals("0") || result.getArea().equals("")){
                            // This condition is the negation of the first one, so this branch
                            // catches every "O" reply whose tax is not "5".
                            hasCard = false;
                            mStatus = "6";
                            mCode = "3";
                            tv_bind.setText("协议签约");
                            et_usercardnumber.setEnabled(false);
                            mFmc.setVisibility(View.VISIBLE);
                        }
                    }

                } else if (!TextUtils.isEmpty(result.getError_msg())) {
                    // Errors here come from error_msg rather than error_info, because the reply is
                    // parsed into Model2010100090.
                    successDialog = new SuccessDialog(BankCardBind02Activity.this, false, result.getError_msg(), () -> successDialog.dismiss());
                    successDialog.show();
                }
            }

            // A network failure leaves the previous mode and button label unchanged.
            @Override
            public void onFail(Exception e) {

            }
        }));
    }
    /**
     * Opens the account in mode "0" from the form fields, the codes set by the spinner, and the
     * bank code and branch from the lookup or the picker; the literal codes are passed as given.
     */
    private void bindCard() {
        String userJson = (String) SPUtil.get(this, "USER", "");
        Gson gson2 = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel login = gson2.fromJson(userJson, LoginModel.class);
        if (login == null) {
            return;
        }
        String fundAccount = login.getFund_account();
        String userId = login.getUser_id();
        String userCardId = et_usercardnumber.getText().toString().trim();
        String bankNumber = et_banknumber.getText().toString().trim();
        BindBankCardApi api = new BindBankCardApi(
                fundAccount,
                userId,
                "P01",
                userCardId,
                mBankNo,
                mBankProCode,
                mChannelBankNo,
                bankNumber,
                bankClientNo,
                "010502",
                bankBranch,
                "0",
                et_mobile_code.getText().toString().trim());
        EasyHttp.get(this).api(api).request(new HttpCallback<CommonResult>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                Gson gson2 = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                String json2 = gson2.toJson(data);
                CommonResult result = gson2.fromJson(json2, CommonResult.class);
                // Either "0000" or "2106" in enum_fund_code counts as success; dismissing the
                // success dialog re-queries the status so the mode follows the server.
                if ("0000".equals(result.getEnum_fund_code())||"2106".equals(result.getEnum_fund_code())) {
                    successDialog = new SuccessDialog(BankCardBind02Activity.this, true, "开户成功，去绑定开户手机", () -> {
                        successDialog.dismiss();
                        getNewCardStatusInfo();
                    });
                    successDialog.show();
                } else if (!TextUtils.isEmpty(result.getEnum_fund_desc())) {
                    // Otherwise a fund description is shown as a toast, and only when there is
                    // none does error_info get a dialog.
                    ToastUtils.s(BankCardBind02Activity.this, result.getEnum_fund_desc());
                } else if (!TextUtils.isEmpty(result.getError_info())) {
                    successDialog = new SuccessDialog(BankCardBind02Activity.this, false, result.getError_info(), () -> successDialog.dismiss());
                    successDialog.show();
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        }));
    }

    /**
     * Single loading dialog reference shared by the startup chain, unbinding and code sending;
     * each of these replaces it with a new dialog, so a dismiss closes the most recent one.
     */
    private LoadingDialog mLoading;

    /**
     * Unbinds using the fund account and the channel string; success clears hasCard, relabels the
     * button and re-enables the form fields, and dismissing its dialog refreshes the status.
     */
    private void unbindCardNew(){
        mLoading = new LoadingDialog(this, "解绑中...");
        mLoading.show();
        String userJson = (String) SPUtil.get(this, "USER", "");
        Gson gson2 = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel login = gson2.fromJson(userJson, LoginModel.class);
        if (login == null) {
            return;
        }

        UnBindBankCardNewApi api = new UnBindBankCardNewApi(
                login.getFund_account(),
                "ysepay");

        EasyHttp.get(this).api(api).request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                mLoading.dismiss();
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                CommonResult result = gson.fromJson(gson.toJson(data), CommonResult.class);
                // Uses the same two success codes as bindCard.
                if ("0000".equals(result.getEnum_fund_code())||"2106".equals(result.getEnum_fund_code())) {
                    hasCard = false;
                    tv_bind.setText("绑定");
                    et_username.setEnabled(true);
                    iv_bank_arrow.setEnabled(true);
                    et_banknumber.setEnabled(true);
                    et_usercardnumber.setEnabled(true);
                    successDialog = new SuccessDialog(BankCardBind02Activity.this, true, "操作成功，请重新登录查看银行反馈是否解绑成功！", () -> {
                        successDialog.dismiss();
                        getNewCardStatusInfo();
                    });
                    successDialog.show();
                } else if (!TextUtils.isEmpty(result.getEnum_fund_desc())) {
                    mLoading.dismiss();
                    ToastUtils.s(BankCardBind02Activity.this, result.getEnum_fund_desc());
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoading.dismiss();
            }
        }));
    }


    //绑定手机和协议签约
    private void getRegisterMobile(String yzmxh, String subTransCode){
        // Binds the phone or signs the agreement depending on subTransCode; the SMS code and bank
        // number are read from the fields while the request is built, which is why the click
        // handler can clear the code field right after calling this.
        String userJson = (String) SPUtil.get(this, "USER", "");
        Gson gson2 = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel login = gson2.fromJson(userJson, LoginModel.class);
        if (login == null) {
            return;
        }
        String fundAccount = login.getFund_account();
        String bankNumber = et_banknumber.getText().toString().trim();

        // yzmxh is the sequence value saved from the send-code reply when signing, and an empty
        // string when binding the phone, as passed by onWidgetClick.
        Api2010100041 api = new Api2010100041()
                .setbankAccount(bankNumber)
                .setstock_account(login.getUser_id())
                .setbankNo(mBankNo)
                .setchannelBankNo(mChannelBankNo)
                .setdxyzm(et_mobile_code.getText().toString().trim())
                .setbankProCode(mBankProCode)
                .setsubTransCode(subTransCode)
                .setprocessType("O")
                .setyzmxh(yzmxh)
                .setfundAccount(fundAccount);
        EasyHttp.get(this).api(api).request(new HttpCallback<CommonResult>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                Gson gson2 = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                String json2 = gson2.toJson(data);
                CommonResult result = gson2.fromJson(json2, CommonResult.class);
                // Only "0000" counts as success here, whereas bindCard and unbindCardNew also
                // accept "2106".
                if ("0000".equals(result.getEnum_fund_code())) {
                    // The success message is picked by subTransCode, and each of these dialogs
                    // re-queries the status when dismissed.
                    if(subTransCode.equals("000505")){
                        successDialog = new SuccessDialog(BankCardBind02Activity.this, true, "手机绑定成功", () -> {
                            successDialog.dismiss();
                            getNewCardStatusInfo();
                        });
                    }
                    if(subTransCode.equals("010505")){
                        successDialog = new SuccessDialog(BankCardBind02Activity.this, true, "银盛绑卡成功", () -> {
                            successDialog.dismiss();
                            getNewCardStatusInfo();
                        });
                    }
                    if(subTransCode.equals("000504")){
                        successDialog = new SuccessDialog(BankCardBind02Activity.this, true, "银联签约成功", () -> {
                            successDialog.dismiss();
                            getNewCardStatusInfo();
                        });
                    }

                    successDialog.show();
                } else if (!TextUtils.isEmpty(result.getEnum_fund_desc())) {
                    ToastUtils.s(BankCardBind02Activity.this, result.getEnum_fund_desc());
                } else if (!TextUtils.isEmpty(result.getError_info())) {
                    successDialog = new SuccessDialog(BankCardBind02Activity.this, false, result.getError_info(), () -> successDialog.dismiss());
                    successDialog.show();
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        }));
    }



    /**
     * Takes the bank chosen in SelectBankCardActivity; its bank and branch codes replace those
     * from getBankBranch, so whichever source answered last is what bindCard sends.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A cancelled pick or any other request code leaves the current bank unchanged.
            if (requestCode == REQ_SELECT_BBANK && data != null) {
                String bank = data.getStringExtra("bank");
                bankBranch = data.getStringExtra("bankBranch");
                bankClientNo = data.getStringExtra("bankClientNo");
                tv_bankname.setText(bank);
            }
        }
    }

    @OnClick({R2.id.tv_place, 2962, R2.id.tv_bankname, R2.id.iv_bank_arrow, R2.id.tv_bind})
    void onWidgetClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_bankname || id == R.id.iv_bank_arrow) {
            startActivityForResult(new Intent(this, SelectBankCardActivity.class), REQ_SELECT_BBANK);
        } else if (id == R.id.tv_bind) {
            // The action follows the mode: with hasCard only mode "1" unbinds; otherwise mode "0"
            // opens the account, and modes "5" and "6" need canBindCard and a non-empty SMS code
            // before submitting.
            if (hasCard) {//如果有卡 解绑
                if(mStatus.equals("1")){
                    tv_bind.setText("解绑");
                    unbindCardNew();
                    et_mobile_code.setText("");
                }
            } else {//没有卡
                // Opening the account checks neither canBindCard nor the SMS code.
                if(mStatus.equals("0")){
                    bindCard();
                    et_mobile_code.setText("");
                }
                // Phone binding passes an empty sequence value.
                if(mStatus.equals("5")){
                    if (canBindCard) {
                        if(!TextUtils.isEmpty(et_mobile_code.getText().toString().trim())){
                                getRegisterMobile("","000505");
                                et_mobile_code.setText("");
                        }else{
                            MyToast.makeText(this,"请输入短信验证码");
                        }
                    } else {
                        ToastUtils.s(this, "请先填写信息");
                    }
                }

                // Signing passes mYzmxh, which holds the sequence from the latest successful
                // send-code reply on this screen.
                if(mStatus.equals("6")){
                    if (canBindCard) {
                        if(!TextUtils.isEmpty(et_mobile_code.getText().toString().trim())){
                            getRegisterMobile(mYzmxh,"000504");
                            et_mobile_code.setText("");
                        }else{
                            MyToast.makeText(this,"请输入短信验证码");
                        }
                    } else {
                        ToastUtils.s(this, "请先填写信息");
                    }
                }
            }
        }
    }


    boolean canBindCard = true;//可绑定卡：当前页面无缺失信息可提交
    /**
     * Bank number, channel and product codes, set only by the spinner listener for index 0 and
     * sent with the open and sign requests.
     */
    private String mBankNo;
    private String mChannelBankNo;
    private String mBankProCode;
    /**
     * Screen mode set by getNewCardStatusInfo: "0" open account, "1" unbind, "5" bind phone, "6"
     * sign agreement; it stays "0" until a status reply changes it.
     */
    private String mStatus = "0";
    /**
     * Sequence value from the last successful send-code reply, passed when signing.
     */
    private String mYzmxh;
    /**
     * Code type sent with the SMS request: "0" for opening and phone binding, "3" for signing.
     */
    private String mCode = "0";

    //开户状态 如果有卡 状态变成 解绑 并且无法修改 其他一些东西
    private void changeBindTextStatus(){
        // Runs after every edit of the three watched fields. With a card it only relabels the
        // button and locks the bank number; without one it relabels from mStatus, re-enables the
        // bank number and recomputes canBindCard.
        if(hasCard){
            tv_bind.setText("解绑");
            tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
            et_banknumber.setEnabled(false);
        }else{
            if(mStatus.equals("0")){
                tv_bind.setText("开户");
            }else if(mStatus.equals("5")){
                tv_bind.setText("绑定手机号");
            }else if(mStatus.equals("6")){
                tv_bind.setText("协议签约");
            }

            et_banknumber.setEnabled(true);
            // All three fields must be non-empty, but only the name is checked without trimming,
            // so a name of only spaces still counts as filled, while a card number of only spaces
            // does not.
            boolean canBindCard_b = true;
            if (TextUtils.isEmpty(et_username.getText().toString())) {
                canBindCard_b = false;
            }
            if (TextUtils.isEmpty(et_banknumber.getText().toString().trim())) {
                canBindCard_b = false;
            }
            if (TextUtils.isEmpty(et_usercardnumber.getText().toString().trim())) {
                canBindCard_b = false;
            }
            // Stored for the mode "5" and "6" checks in onWidgetClick; the button background
            // mirrors it.
            canBindCard = canBindCard_b;
            if (canBindCard_b) {
                tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
            } else {
                tv_bind.setBackgroundResource(R.drawable.shape_unable_bg_rect_4_d8d8d8);
            }
        }
    }
    /**
     * Created on the activity's thread, so the countdown ticks can update the button directly.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left on the countdown; set back to 60 when it reaches zero.
     */
    private int sec = 60;
    private Runnable runnable;
    /**
     * Asks for an SMS code using the code type in mCode and the name, ID and bank number currently
     * in the form; on error_no "0" it stores the sequence value and starts the countdown,
     * otherwise it shows the error text.
     */
    private void sendCode(){

        mLoading = new LoadingDialog(this, "获取短信验证码中...");
        mLoading.show();
        String userJson = (String) SPUtil.get(this, "USER", "");
        Gson gson2 = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel login = gson2.fromJson(userJson, LoginModel.class);
        if (login == null) {
            mLoading.dismiss();
            return;
        }

        Api2010100086 api = new Api2010100086()
                .setCodeType(mCode)
                .setReprIdCode(et_usercardnumber.getText().toString().trim())
                .setReprName(et_username.getText().toString())
                .setBankAccount(et_banknumber.getText().toString().trim())
                .setFundAccount(login.getFund_account())
                .setChannelBankNo("ysepay")

        ;
        EasyHttp.get(this).api(api).request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                mLoading.dismiss();
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                ModelBase itemBean = gson.fromJson(gson.toJson(data), ModelBase.class);
                if(itemBean.getError_no().equals("0")){
                    mYzmxh = itemBean.getYzmxh();
                    startTimer();
                }else{
                    MyToast.makeText(BankCardBind02Activity.this,itemBean.getError() + "");
                }

            }

            @Override
            public void onFail(Exception e) {
                mLoading.dismiss();
            }
        }));
    }
    /**
     * Clears any pending tick first so a second start cannot run two countdowns at once. First
     * tick after one second: sec 60 becomes 59, the button shows 59, a tab and S, and is disabled;
     * each tick reposts itself until sec reaches 0, when the label and enabled state are restored
     * and sec goes back to 60.
     */
    private void startTimer(){
        handler.removeCallbacksAndMessages(null);
        runnable = new Runnable() {
            @Override
            public void run() {
                sec--;
                // The runnable reposts itself through the field, so only this branch ends the
                // chain of ticks.
                if(sec == 0){
                    btnSend.setText("发送验证码");
                    handler.removeCallbacksAndMessages(null);
                    btnSend.setEnabled(true);
                    sec = 60;
                }else {
                    btnSend.setText(sec+"\tS");
                    btnSend.setEnabled(false);
                    handler.postDelayed(runnable,1000);
                }
            }
        };
        MyToast.makeText(BankCardBind02Activity.this, "发送成功"); // once per code sent, not on every tick
        handler.postDelayed(runnable,1000);
    }
    @OnClick(R2.id.btnSend)
    public void OnBtnSend(){
        sendCode();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the countdown does not touch the button after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
