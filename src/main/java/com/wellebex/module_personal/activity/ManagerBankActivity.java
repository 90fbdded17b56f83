/*
 * Shows the steps a user follows to set up a bank card and sends the user to the matching screen
 * for each step. Each time the screen resumes, getNewCardStatusInfo reads the saved login user and
 * asks the server for card status. From the reply it switches between a company panel and a
 * personal panel, sets the personal step label and the step-bar position, and updates the IdKind
 * and IdPhone flags. The btn_add and btn_agreen handlers read those flags, so before the first
 * reply they act on the flags' earlier values.
 */
package com.wellebex.module_personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.request.Api2010100090;
import com.wellebex.module_personal.result.Model2010100090;
import com.wellebex.module_personal.utils.StepsView;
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

public class ManagerBankActivity extends BaseAc {
    @BindView(R2.id.btn_persion)
    CardView btnPersion;
    @BindView(R2.id.btn_agreen)
    CardView btnAgreen;
    @BindView(R2.id.mStepsView)
    StepsView mStepsView;
    @BindView(R2.id.mRelCompay)
    RelativeLayout mRelCompay;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.text_persion)
    TextView textPersion;
    @BindView(R2.id.mLinPersion)
    LinearLayout mLinPersion;
    @BindView(R2.id.btn_add)
    CardView btnAdd;
    /**
     * Dialogs are created anew on each use; the dismiss lambdas read the successDialog field when
     * they run, so they close the most recently assigned dialog.
     */
    private LoadingDialog loading;
    private SuccessDialog successDialog;
    private ConfirmDialog mConfirmDialog;
    /**
     * Labels for the four steps: open account, bind phone number, bind bank card, done. The
     * setCurrentPosition values 0 to 3 index into this array.
     */
    private String[] mSteps = { "开户", "绑定手机号", "绑定银行卡", "完成" };
    /**
     * Set true by a company (non-P) reply with status O and tax 1, and false by any other company
     * reply. Personal replies leave it unchanged. It gates btn_add.
     */
    private boolean IdKind = false;
    /**
     * Reset to false at the start of every status fetch, and set true only by a personal reply
     * with status O and tax 1. It gates btn_agreen.
     */
    private boolean IdPhone = false;

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }
    /**
     * Opens BankCardComapyActivity when IdKind is true; otherwise a dialog tells the user to
     * finish card binding for the company account on the web.
     */
    @OnClick(R2.id.btn_add)
    public void onBtnAdd() {
        if(IdKind){
            Intent intent = new Intent();
            intent.setClass(this, BankCardComapyActivity.class);
            startActivity(intent);
        }else{
            successDialog = new SuccessDialog(this, false, "企业账号请前往web端完成绑卡", () -> successDialog.dismiss());
            successDialog.show();
        }
    }
    /**
     * Opens the agreement binding screen only once IdPhone is true; otherwise a dialog asks the
     * user to bind a settlement card first.
     */
    @OnClick(R2.id.btn_agreen)
    public void onBtnAgreen() {
        if(IdPhone){
            Intent intent = new Intent();
            intent.setClass(this, BankCardBindAgreenActivity.class);
            startActivity(intent);
        }else{
            successDialog = new SuccessDialog(this, false, "请先绑定结算卡", () -> successDialog.dismiss());
            successDialog.show();
        }
    }
    /**
     * The personal card binding screen opens with no status check.
     */
    @OnClick(R2.id.btn_persion)
    public void onBtnPersion() {
        Intent intent = new Intent();
        intent.setClass(this, BankCardPersionActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_bank;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Draws the bar at position 0 with the same style settings the status reply reuses, so
        // later redraws change only the highlighted step.
        mStepsView.setSteps(mSteps)
                .setStepPadding(70)
                .setStepBarHeight(80)
                .setStepsColor(Color.parseColor("#bbbbbb"))
                .setProgressColor(Color.parseColor("#0099cc"))
                .setCurrentColor(Color.parseColor("#0099cc"))
                .setAnimationType(StepsView.AnimationType.Scale)
                .setTextMarginTop(30)
                .setCircleRadius(20)
                .setCircleStrokeWidth(12)
                .setLineHeight(12)
                .setTextMaxLine(2)
                .setCurrentPosition(0)
                .drawSteps()
        ;
    }
    /**
     * 获取绑卡信息
     */
    private void getNewCardStatusInfo() {
        // Cleared before the early return below, so a missing saved user leaves btn_agreen
        // blocked.
        IdPhone = false;
        // The saved user is a JSON string under key USER. With the empty default, Gson returns
        // null, which the next check catches.
        String spUser = (String) SPUtil.get(this, "USER", "");
        LoginModel userInfo = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(spUser, LoginModel.class);
        if (userInfo == null) {
            return;
        }

        // A fresh loading dialog is made on each call, and both callbacks dismiss it.
        loading = new LoadingDialog(this, "数据加载中...");
        loading.show();
        String fund_account = userInfo.getFund_account();
        // The query carries the fund account and user id from the saved login, with exchange_id
        // fixed.
        GetRequest request = EasyHttp.get(this).api(new Api2010100090()
                .setfund_account(fund_account).setexchange_id("0").setuser_id(userInfo.getUser_id()));

        request.request(new HttpCallback<Model2010100090>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                loading.dismiss();
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.enableComplexMapKeySerialization().create();
                // The listener receives an untyped object, so it is serialized back to JSON and
                // parsed into Model2010100090 to get typed getters.
                Model2010100090 cardModel = gson.fromJson(gson.toJson(result), Model2010100090.class);
                // Error_no "0" marks success. Any other code shows Error_msg if it is present, and
                // otherwise changes nothing.
                if ("0".equals(cardModel.getError_no())) {
                    // Only the first character of IdKind picks the panel. P selects the personal
                    // panel; any other character selects the company panel.
                    String idKind = "" + cardModel.getIdKind().charAt(0);
                    if (!idKind.equals("P")) {
                        mRelCompay.setVisibility(View.VISIBLE);
                        mLinPersion.setVisibility(View.GONE);
                        // For a company account the panel shows no step; only status O with tax 1
                        // enables btn_add.
                        if(cardModel.getStatus().equals("O")){
                            if(cardModel.getTax().equals("1")){//结算卡
                                IdKind = true;
                            }else{//不是结算卡
                                IdKind = false;
                            }
                        }else{
                            IdKind = false;
                        }
                    } else {
                        mRelCompay.setVisibility(View.GONE);
                        mLinPersion.setVisibility(View.VISIBLE);
                        // Under status O, tax 1, 5 or 6 moves the bar to position 3, 1 or 2 and
                        // sets the matching label; any other tax leaves the label and the bar as
                        // they were. Any status other than O puts the bar back at position 0,
                        // opening the account.
                        if(cardModel.getStatus().equals("O")){
                            if(cardModel.getTax().equals("1")){//结算卡
                                // This is the only branch that unblocks btn_agreen.
                                IdPhone = true;
                                textPersion.setText("（第四步）查看信息");
                                mStepsView.setSteps(mSteps)
                                        .setStepPadding(70)
                                        .setStepBarHeight(80)
                                        .setStepsColor(Color.parseColor("#bbbbbb"))
                                        .setProgressColor(Color.parseColor("#0099cc"))
                                        .setCurrentColor(Color.parseColor("#0099cc"))
                                        .setAnimationType(StepsView.AnimationType.Scale)
                                        .setTextMarginTop(30)
                                        .setCircleRadius(20)
                                        .setCircleStrokeWidth(12)
                                        .setLineHeight(12)
                                        .setTextMaxLine(2)
                                        .setCurrentPosition(3)
                                        .drawSteps()
                                ;
                            }else if(cardModel.getTax().equals("5")){//绑定手机号
                                textPersion.setText("（第二步）绑定手机号");
                                mStepsView.setSteps(mSteps)
                                        .setStepPadding(70)
                                        .setStepBarHeight(80)
                                        .setStepsColor(Color.parseColor("#bbbbbb"))
                                        .setProgressColor(Color.parseColor("#0099cc"))
                                        .setCurrentColor(Color.parseColor("#0099cc"))
                                        .setAnimationType(StepsView.AnimationType.Scale)
                                        .setTextMarginTop(30)
                                        .setCircleRadius(20)
                                        .setCircleStrokeWidth(12)
                                        .setLineHeight(12)
                                        .setTextMaxLine(2)
                                        .setCurrentPosition(1)
                                        .drawSteps()
                                ;
                            }else if(cardModel.getTax().equals("6")){//绑定银行卡
                                textPersion.setText("（第三步）绑定卡号");
                                mStepsView.setSteps(mSteps)
                                        .setStepPadding(70)
                                        .setStepBarHeight(80)
                                        .setStepsColor(Color.parseColor("#bbbbbb"))
                                        .setProgressColor(Color.parseColor("#0099cc"))
                                        .setCurrentColor(Color.parseColor("#0099cc"))
                                        .setAnimationType(StepsView.AnimationType.Scale)
                                        .setTextMarginTop(30)
                                        .setCircleRadius(20)
                                        .setCircleStrokeWidth(12)
                                        .setLineHeight(12)
                                        .setTextMaxLine(2)
                                        .setCurrentPosition(2)
                                        .drawSteps()
                                ;
                            }
                        }else{//开户
                            textPersion.setText("（第一步）开户");
                            mStepsView.setSteps(mSteps)
                                    .setStepPadding(70)
                                    .setStepBarHeight(80)
                                    .setStepsColor(Color.parseColor("#bbbbbb"))
                                    .setProgressColor(Color.parseColor("#0099cc"))
                                    .setCurrentColor(Color.parseColor("#0099cc"))
                                    .setAnimationType(StepsView.AnimationType.Scale)
                                    .setTextMarginTop(30)
                                    .setCircleRadius(20)
                                    .setCircleStrokeWidth(12)
                                    .setLineHeight(12)
                                    .setTextMaxLine(2)
                                    .setCurrentPosition(0)
                                    .drawSteps()
                            ;
                        }

                    }
                } else if (!TextUtils.isEmpty(cardModel.getError_msg())) {
                    // The error dialog leaves both flags as they were, except IdPhone, which was
                    // already reset at the start of the fetch.
                    successDialog = new SuccessDialog(ManagerBankActivity.this, false, cardModel.getError_msg(), () -> successDialog.dismiss());
                    successDialog.show();
                }
            }

            @Override
            public void onFail(Exception e) {
                // On a network failure, submitting the confirm dialog closes the screen, so the
                // steps are not left showing stale status.
                loading.dismiss();
                mConfirmDialog = new ConfirmDialog(ManagerBankActivity.this, "网络异常稍后重试");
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
        // Fetching again on every resume refreshes the steps after the user comes back from a
        // binding screen.
        getNewCardStatusInfo();
    }
}
