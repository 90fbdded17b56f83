/*
 * Collects a card number and holder name for the logged-in user, shows their fund account, and
 * sends a bind-card request to the server. initViews reads the stored login JSON to fill the
 * account field. bindCard reads it again when the user submits and combines it with the typed card
 * number, the fixed channel fields, and the branch values returned by SelectBankCardActivity
 * through onActivityResult. Both text watchers call changeBindTextStatus, which controls the bind
 * button. Server replies arrive through EasyHttp callbacks and end in a dialog, a toast or nothing
 * at all.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.bean.BankCardInfo;
import com.wellebex.module_personal.request.BindBankCardApi;
import com.wellebex.module_personal.result.CommonResult;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class OpenCardActivity extends BaseAc {

    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.tv_cardnumber)
    TextView tv_cardnumber;
    @BindView(R2.id.et_username)
    EditText et_username;
    @BindView(R2.id.et_usercardnumber)
    EditText et_usercardnumber;
    @BindView(R2.id.tv_bind)
    TextView tv_bind;
    /**
     * Request code shared by the startActivityForResult call in onWidgetClick and the check in
     * onActivityResult. Both must use the same value, or the picked branch is ignored.
     */
    final int REQ_SELECT_BBANK = 100;
    SuccessDialog successDialog;
    private Handler handler = new Handler();
    private Runnable runnable;
    private int sec = 60;
    private LoadingDialog mLoading;
    /**
     * Set only in onActivityResult. Until a bank is picked, this and bankClientNo are null, and
     * they are passed to BindBankCardApi as they are.
     */
    String bankBranch;
    String bankClientNo;
    BankCardInfo cardInfo;

    boolean hasCard = false;
    boolean canBindCard = true;
    private String mStatus = "0";
    private String mCode = "0";
    private String mYzmxh;
    // The deposit channel, 银盛支付, as the card binding screens pick it.
    private String mBankNo = "0052";
    /**
     * Sent as both the product code and the channel bank number in every bind request. Nothing in
     * this class changes them.
     */
    private String mBankProCode = "ysepay";
    private String mChannelBankNo = "ysepay";

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_card;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // Both watchers re-check the bind button after every edit. Before the first edit, the
        // button's state comes from the layout, because changeBindTextStatus is not called here.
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
        // The login is stored as JSON under "USER". When parsing gives null, the screen shows a
        // login prompt and returns early, so the account field is never filled.
        String mUser = (String) SPUtil.get(OpenCardActivity.this, "USER", "");
        LoginModel user = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(mUser,
                LoginModel.class);
        if (user == null) {
            // The lambda reads the successDialog field only when clicked, and by then the
            // assignment has finished. Dismissing the dialog leaves the activity open.
            successDialog = new SuccessDialog(OpenCardActivity.this, false, "请先登录", () -> {
                successDialog.dismiss();
            });
            successDialog.show();
            return;
        }
        tv_cardnumber.setText(user.getFund_account());
        List<String> list = new ArrayList<>();
        list.add(0,"银盛支付");
    }

    /**
     * Runs only from the bind button. It rereads the stored login when the user submits instead of
     * reusing what initViews read. It returns silently with no request when no login can be
     * parsed.
     */
    private void bindCard() {

        String mUser = (String) SPUtil.get(OpenCardActivity.this, "USER", "");
        LoginModel user = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(mUser,
                LoginModel.class);
        if (user == null) {
            return;
        }
        String fundAccount = user.getFund_account();
        String user_id = user.getUser_id();
        // Sent exactly as typed. The only check is the non-empty gate in changeBindTextStatus.
        String bankCardNo = et_usercardnumber.getText().toString();

        // Arguments are positional and must follow BindBankCardApi's constructor order. The
        // literal codes and empty strings are the same on every call.
        BindBankCardApi api = new BindBankCardApi(fundAccount, user_id, "P01", bankCardNo, mBankNo, mBankProCode,
                mChannelBankNo, "", bankClientNo, "010502", bankBranch,
                "0", "");
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object o) {
                        // The reply arrives as a plain Object. Converting it to JSON and back
                        // turns it into a CommonResult without needing a typed callback.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String s = gson.toJson(o);
                        CommonResult result = gson.fromJson(s, CommonResult.class);
                        // Either code counts as success. Both open the success dialog, and
                        // confirming it closes this screen.
                        if ("0000".equals(result.getEnum_fund_code()) || "2106".equals(result.getEnum_fund_code())) {
                            successDialog = new SuccessDialog(OpenCardActivity.this, true, "开户成功，去绑定开户手机", () -> {
                                successDialog.dismiss();
                                finish();
                            });
                            successDialog.show();
                        } else {
                            // Errors are reported in this order: enum_fund_desc as a toast,
                            // otherwise error_info as a dialog. If both are empty, the user sees
                            // nothing.
                            if (!TextUtils.isEmpty(result.getEnum_fund_desc())) {
                                ToastUtils.s(OpenCardActivity.this, result.getEnum_fund_desc());
                            } else if (!TextUtils.isEmpty(result.getError_info())) {
                                successDialog = new SuccessDialog(OpenCardActivity.this, false, result.getError_info()
                                        , () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Request failures end here with a fixed retry message. The typed input
                        // stays in the form.
                        ToastUtils.s(OpenCardActivity.this, "绑卡失败，请稍后重试");
                    }
                }));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from SelectBankCardActivity updates the branch fields. A
        // cancelled pick keeps any earlier choice.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SELECT_BBANK) {
            if (data != null) {
                bankBranch = data.getStringExtra("bankBranch");
                bankClientNo = data.getStringExtra("bankClientNo");

            }
        }
    }

    /**
     * tv_place and iv_palce_arrow are bound here but match neither branch below, so tapping them
     * does nothing.
     */
    @OnClick({R2.id.tv_place, R2.id.iv_palce_arrow, R2.id.tv_bankname, R2.id.iv_bank_arrow, R2.id.tv_bind})
    void onWidgetClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_bankname || viewId == R.id.iv_bank_arrow) {
            startActivityForResult(new Intent(OpenCardActivity.this, SelectBankCardActivity.class), REQ_SELECT_BBANK);
        } else if (viewId == R.id.tv_bind) {
            bindCard();
        }
    }

    /**
     * Enables the button only when both fields are non-empty. Spaces count as content, because
     * TextUtils.isEmpty checks only for null or zero length.
     */
    private void changeBindTextStatus() {
        if (TextUtils.isEmpty(et_username.getText().toString()) || TextUtils.isEmpty(et_usercardnumber.getText().toString()
        )) {
            tv_bind.setEnabled(false);
            tv_bind.setBackgroundResource(R.drawable.shape_unable_bg_rect_4_d8d8d8);
        } else {
            tv_bind.setEnabled(true);
            tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
        }

    }


}
