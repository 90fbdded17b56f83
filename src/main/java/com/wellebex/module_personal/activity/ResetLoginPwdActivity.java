/*
 * First step of resetting the login password: the user enters an account value and types back a
 * four-digit code shown on screen, then the account is looked up and, on success, the second step
 * opens with it. randomCode fills tvCode at start and again on each tap of it. The login button
 * checks that both inputs are non-empty and that the typed code matches the displayed one before
 * updatePwd sends the lookup. updatePwd branches on the returned error_no, showing a dialog for
 * known failure codes and routing onward on "0".
 */
package com.wellebex.module_personal.activity;

import android.text.TextUtils;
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
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.request.GetPhoneApi;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

public class ResetLoginPwdActivity extends BaseAc {


    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.etYzm)
    EditText etYzm;
    @BindView(R2.id.tvCode)
    TextView tvCode;
    @BindView(R2.id.btnLogin)
    Button btnLogin;

    private SuccessDialog successDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_login_pwd;
    }
    @Override
    public void initViews() {
        super.initViews();
        randomCode();

    }

    private void updatePwd() {
        EasyHttp.get(this).api(new GetPhoneApi(etPhone.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String json = gson.toJson(result);
                BaseResult baseResult = gson.fromJson(json, BaseResult.class);
                // The error_no checks are independent ifs, but each compares with a different
                // constant, so at most one matches; any other value shows nothing.
                if ("120001".equals(baseResult.getError_no())) {
                    successDialog = new SuccessDialog(ResetLoginPwdActivity.this, false, baseResult.getError_info(), () -> {
                        successDialog.dismiss();
                    });
                    successDialog.show();
                }
                if ("0".equals(baseResult.getError_no())) {
                    // The typed value becomes found, which the next step sends with its requests,
                    // while the mobile number from the response becomes phone, which the next step
                    // only displays.
                    ARouter.getInstance().build("/module_personal/setting/reset/login/pwd2")
                            .withString("found", etPhone.getText().toString())
                            .withString("phone",baseResult.getMobile())
                            .navigation();
                }
                if ("".equals(baseResult.getError_no())) {
                    // This branch shows error_msg, while the other failure branch shows
                    // error_info.
                    successDialog = new SuccessDialog(ResetLoginPwdActivity.this, false, baseResult.getError_msg(), () -> {
                        successDialog.dismiss();
                    });
                    successDialog.show();
                } if ("-1".equals(baseResult.getError_no())) {
                    successDialog = new SuccessDialog(ResetLoginPwdActivity.this, false, "修改失败", () -> {
                        successDialog.dismiss();
                    });
                    successDialog.show();
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.s(ResetLoginPwdActivity.this, "请求失败，请稍后重试");

            }
        }));
    }

    @OnClick({R2.id.img_back,R2.id.btnLogin,R2.id.tvCode})
    void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            // This screen closes with finish directly, while the second step calls onBackPressed.
            finish();
        }
        if (id == R.id.btnLogin) {
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtils.s(this, "请输入用户名");
                return;
            }
            if (TextUtils.isEmpty(etYzm.getText().toString())) {
                ToastUtils.s(this, "请输入验证码");
                return;
            }
            // The typed code must equal tvCode's text exactly, so the check passes only when all
            // four digits match in order.
            if (!tvCode.getText().toString().equals(etYzm.getText().toString())) {
                ToastUtils.s(this, "请输入正确的验证码");
                return;
            }
            updatePwd();

        }
        if (id == R.id.tvCode) {
            randomCode();

        }
    }
    private void randomCode() {
        String vcode = "";
        // Each pass appends one digit from 0 to 9, because Math.random is below 1 and the int cast
        // truncates; for example, 0.73 becomes 7, so four passes give a string such as "7031",
        // with leading zeros kept.
        for (int i = 0; i < 4; i++) {
            vcode = vcode + (int)(Math.random() * 10);
        }
        tvCode.setText(vcode);
    }

}
