/*
 * Screen for resetting either the login password or the payment password, chosen from the injected
 * title. initViews runs the injection, sets the heading and the type string, then loads the stored
 * user from preferences. The send button disables itself and requests a verification code for the
 * user's fund account. On an error_no of "0" the button becomes a 60-second countdown; otherwise
 * it is re-enabled and the error is shown. Submit checks that the new password is non-empty and
 * matches its repeat, then posts the code and the password passed through DesUtils.encrypt, and
 * shows a dialog; on success, confirming it closes the screen.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.request.ResetCodeApi;
import com.wellebex.module_personal.request.ResetPwdApi;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.request.GetRequest;
import com.sollavel.lexueka.network.request.PostRequest;

public class ResetPwdActivity extends BaseAc {

    /**
     * Created with the activity on the main thread and drives the countdown ticks; onDestroy
     * clears whatever is still queued on it.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    /**
     * Seconds left in the countdown. Each tick decrements first, so the button shows 59 after the
     * first second. At 0 the button is re-enabled and this resets to 60 for the next send.
     */
    private int sec = 60;

    @BindView(R2.id.statusBarView)
    View statusBarView;

    @BindView(R2.id.etNew)
    EditText etNew;

    @BindView(R2.id.etAginNew)
    EditText etAginNew;

    @BindView(R2.id.etCode)
    EditText etCode;

    @BindView(R2.id.btnSend)
    Button btnSend;

    // The title the code sets below; it was used without being declared.
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    private SuccessDialog successDialog;
    private LoginModel loginModel;
    /**
     * Either "password" or "payPwd". It is set in initViews and sent with both the code request
     * and the reset request.
     */
    private String type;

    @Autowired
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // Must run before title is read below, because injection is what fills title from the
        // Intent.
        ARouter.getInstance().inject(this);

        // Any title containing 登录 selects the login password; every other title selects the
        // payment password.
        if (title.contains("登录")) {
            tvTitle.setText("重置登录密码");
            type = "password";
        } else {
            tvTitle.setText("重置支付密码");
            type = "payPwd";
        }

        getUserSp();

    }

    /**
     * Leaves loginModel null when the "USER" preference is empty. getCode and getResetPwd both
     * read its fund account, so they rely on a stored user.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();

        String json = (String) SPUtil.get(this, "USER", "");

        if (!TextUtils.isEmpty(json)) {
            loginModel = gson.fromJson(json, LoginModel.class);
        }
    }

    /**
     * The caller has already disabled btnSend, so both failure paths here re-enable it, while
     * success hands the button to the countdown.
     */
    private void getCode() {

        GetRequest getRequest = EasyHttp.get(this)
                .api(new ResetCodeApi(loginModel.getFund_account(), type));
        getRequest.request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                // Round-trips the untyped result through JSON to read it as a BaseResult. Only an
                // error_no of exactly "0" counts as success; a null error_no falls to the error
                // branch.
                BaseResult baseResult = gson.fromJson(gson.toJson(result), BaseResult.class);
                if ("0".equals(baseResult.getError_no())) {
                    startTimer();
                } else {
                    btnSend.setEnabled(true);
                    MyToast.makeText(ResetPwdActivity.this, baseResult.getError_info());
                }
            }

            @Override
            public void onFail(Exception e) {
                btnSend.setEnabled(true);
                MyToast.makeText(ResetPwdActivity.this, "网络异常，请稍后重试");
            }
        }));
    }

    /**
     * Sends the entered code and the encrypted new password; the match with the confirmation field
     * is checked in onWidgetClick before this runs.
     */
    private void getResetPwd() {

        PostRequest postRequest = EasyHttp.post(this)
                .api(new ResetPwdApi(loginModel.getFund_account(), type, etCode.getText().toString(), DesUtils.encrypt(etNew.getText().toString())));
        postRequest.request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                BaseResult baseResult = gson.fromJson(gson.toJson(result), BaseResult.class);
                if ("0".equals(baseResult.getError_no())) {
                    // The success dialog's callback also calls finish, so confirming it leaves the
                    // screen; the failure dialog below only dismisses, letting the user correct
                    // and resubmit.
                    successDialog = new SuccessDialog(ResetPwdActivity.this, true, "操作成功", () -> {
                        successDialog.dismiss();
                        finish();
                    });
                    successDialog.show();
                } else {
                    successDialog = new SuccessDialog(ResetPwdActivity.this, false, baseResult.getError_info(), () -> {
                        successDialog.dismiss();
                    });
                    successDialog.show();
                }
            }

            @Override
            public void onFail(Exception e) {
                MyToast.makeText(ResetPwdActivity.this, "网络异常，请稍后重试");
            }
        }));
    }

    /**
     * The three ids belong to different views, so only one branch runs per click even though the
     * checks are separate ifs.
     */
    @OnClick({R2.id.img_back, R2.id.btnSend, R2.id.btnSubmit})
    void onWidgetClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }

        if (id == R.id.btnSend) {
            // Disabled before the request so repeated taps cannot start several code requests
            // while one is pending; getCode's callbacks or the countdown turn it back on.
            btnSend.setEnabled(false);
            getCode();
        }

        if (id == R.id.btnSubmit) {
            String newPwd = etNew.getText().toString();
            if (TextUtils.isEmpty(newPwd)) {
                MyToast.makeText(ResetPwdActivity.this, "请输入新密码");
                return;
            }
            // Example: "abc" and "abd" stop here with a mismatch toast and no request.
            if (!newPwd.equals(etAginNew.getText().toString())) {
                MyToast.makeText(ResetPwdActivity.this, "两次输入的密码不一致");
                return;
            }
            getResetPwd();
        }
    }

    /**
     * Each tick reposts itself after 1000 ms until sec reaches 0. The first tick is posted below,
     * so the label first changes one second after the code was sent.
     */
    private void startTimer() {
        runnable = new Runnable() {
            @Override
            public void run() {
                sec--;

                if (sec == 0) {
                    btnSend.setText("发送验证码");
                    // Removes anything still queued on the handler so that no stray tick runs
                    // after the countdown ends.
                    handler.removeCallbacksAndMessages(null);
                    btnSend.setEnabled(true);
                    sec = 60;
                } else {
                    // Shows, for example, "59\tS", with a tab between the number and the unit.
                    btnSend.setText(sec + "\t" + "S");
                    btnSend.setEnabled(false);
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
        // Once per code sent, not on every tick of the countdown.
        MyToast.makeText(ResetPwdActivity.this, "发送成功");
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending tick so the runnable does not touch btnSend after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
