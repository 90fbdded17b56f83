/*
 * Offers four bank card setup actions as buttons and, each time the screen resumes, fetches card
 * status to decide which buttons stay usable. getNewCardStatusInfo reads the saved login user,
 * queries the server, and sets isPerson from the first character of the reply's IdKind. It also
 * greys out and disables tv_open_card and tv_bind_phone for steps already done or not open to
 * company accounts. The open-account and bind-phone handlers also check isPerson, so they refuse
 * until a personal reply arrives. tv_bind_jiesuan and tv_bind_yinlian always open their screens.
 */
package com.wellebex.module_personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.request.Api2010100090;
import com.wellebex.module_personal.result.Model2010100090;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.ConfirmDialog;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.request.GetRequest;

/**
 * 绑定银行卡页面
 */

public class ManagerBankActivity2 extends BaseAc {

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.tv_bind_phone)
    TextView tv_bind_phone;
    @BindView(R2.id.tv_open_card)
    TextView tv_open_card;
    private LoadingDialog loading;
    private SuccessDialog successDialog;
    private ConfirmDialog mConfirmDialog;
    /**
     * False until a reply whose IdKind starts with P arrives. Only then do the open-account and
     * bind-phone handlers navigate.
     */
    private boolean isPerson;
    private String[] mSteps = { "开户", "绑定手机号", "绑定银行卡", "完成" };
    private boolean IdKind = false;
    private boolean IdPhone = false;

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    /**
     * 开户
     */
    @OnClick(R2.id.tv_open_card)
    public void onOpenCard() {
        // Company users, and anyone before a personal reply arrives, get a toast pointing them to
        // the web instead.
        if(isPerson){
            Intent intent = new Intent();
            intent.setClass(this, OpenCardActivity.class);
            startActivity(intent);
        }else{
            ToastUtils.s(this,"企业用户请到web端完成操作");
        }
    }

    /**
     * 绑定手机号
     */
    @OnClick(R2.id.tv_bind_phone)
    public void onBindPhone() {
        if(isPerson){
            Intent intent = new Intent();
            intent.setClass(this, BindPhoneActivity.class);
            startActivity(intent);
        }else{
            ToastUtils.s(this,"企业用户请到web端完成操作");
        }
    }

    /**
     * No status check: the settlement card screen opens for every user.
     */
    @OnClick(R2.id.tv_bind_jiesuan)
    public void onBindJiesuan() {
        Intent intent = new Intent();
        intent.setClass(this, BankCardPersionActivity.class);
        startActivity(intent);
    }

    /**
     * Also opens with no status check.
     */
    @OnClick(R2.id.tv_bind_yinlian)
    public void onBindYinlian() {
        Intent intent = new Intent();
        intent.setClass(this, BankCardBind02Activity.class);
        startActivity(intent);
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_bank2;
    }

    @Override
    public void initViews() {
        super.initViews();
    }
    /**
     * 获取绑卡信息
     */
    private void getNewCardStatusInfo() {
        IdPhone = false;
        // The saved user is a JSON string under key USER; with the empty default Gson returns null
        // and the method returns early without a request.
        String spUser = (String) SPUtil.get(this, "USER", "");
        LoginModel userInfo = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(spUser, LoginModel.class);
        if (userInfo == null) {
            return;
        }

        loading = new LoadingDialog(this, "数据加载中...");
        loading.show();
        String fund_account = userInfo.getFund_account();
        GetRequest request = EasyHttp.get(this).api(new Api2010100090()
                .setfund_account(fund_account).setexchange_id("0").setuser_id(userInfo.getUser_id()));

        request.request(new HttpCallback<Model2010100090>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                loading.dismiss();
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.enableComplexMapKeySerialization().create();
                // Round-trips the untyped result through JSON to get a typed model.
                Model2010100090 cardModel = gson.fromJson(gson.toJson(result), Model2010100090.class);
                if ("0".equals(cardModel.getError_no())) {
                    String idKind = "" + cardModel.getIdKind().charAt(0);
                    // For company accounts, the open-account and bind-phone buttons are disabled
                    // whatever the status.
                    if (!idKind.equals("P")) {
                        isPerson = false;
                        if(cardModel.getStatus().equals("O")){
                            if(cardModel.getTax().equals("1")){//结算卡
                                IdKind = true;
                            }else{//不是结算卡
                                IdKind = false;
                            }
                        }else{
                            IdKind = false;
                        }
                        tv_open_card.setBackgroundResource(R.drawable.bg_oval_grey);
                        tv_open_card.setEnabled(false);
                        tv_bind_phone.setBackgroundResource(R.drawable.bg_oval_grey);
                        tv_bind_phone.setEnabled(false);
                    } else {
                        isPerson = true;
                        // For personal accounts, status O disables the open-account button. Tax 1
                        // or 6 also disables bind-phone, while tax 5 leaves it enabled as the next
                        // step. No branch re-enables a button, so once disabled it stays disabled
                        // for the life of this screen.
                        if(cardModel.getStatus().equals("O")){
                            tv_open_card.setBackgroundResource(R.drawable.bg_oval_grey);
                            tv_open_card.setEnabled(false);
                            if(cardModel.getTax().equals("1")){//绑定完成
                                IdPhone = true;
                                tv_bind_phone.setBackgroundResource(R.drawable.bg_oval_grey);
                                tv_bind_phone.setEnabled(false);
                            }else if(cardModel.getTax().equals("5")){//绑定手机号

                            }else if(cardModel.getTax().equals("6")){//绑定银行卡
                                tv_bind_phone.setBackgroundResource(R.drawable.bg_oval_grey);
                                tv_bind_phone.setEnabled(false);
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(cardModel.getError_msg())) {
                    // Shown only when the reply carries a message; buttons and isPerson keep their
                    // earlier state.
                    successDialog = new SuccessDialog(ManagerBankActivity2.this, false, cardModel.getError_msg(), () -> successDialog.dismiss());
                    successDialog.show();
                }
            }

            @Override
            public void onFail(Exception e) {
                // On a network failure, submitting the confirm dialog closes the screen.
                loading.dismiss();
                mConfirmDialog = new ConfirmDialog(ManagerBankActivity2.this, "网络异常稍后重试");
                mConfirmDialog.show();
                mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                    @Override
                    public void onSubmit() {
                        finish();
                    }
                });

            }
        }));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume updates the buttons after the user returns from a setup
        // screen.
        getNewCardStatusInfo();
    }
}
