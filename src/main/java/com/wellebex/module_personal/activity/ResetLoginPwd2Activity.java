/*
 * Second step of resetting the login password: shows the phone passed in by the router, requests a
 * verification code for the found value, and submits the new password together with that code.
 * initViews injects the extras; btnSend triggers getCode, which on success starts a one-second
 * countdown on handler; btnSubmit runs getResetPwd, which checks the two password fields locally
 * before posting. A successful reset clears the stored TOKEN and USER preferences, then routes to
 * the main screen before finishing this activity. onDestroy drops any pending countdown ticks.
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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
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

public class ResetLoginPwd2Activity extends BaseAc {

    /**
     * phone and found are package-private so the router's injector in this package can assign
     * them; found is the identifier sent with both requests, while phone is only displayed.
     */
    String phone;
    String found;
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;
    @BindView(R2.id.btnSend)
    Button btnSend;
    @BindView(R2.id.etNew)
    EditText etNew;
    @BindView(R2.id.etAginNew)
    EditText etAginNew;
    @BindView(R2.id.etCode)
    EditText etCode;
    private SuccessDialog successDialog;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Seconds left in the resend countdown; it is put back to 60 when it reaches zero, so the next
     * send starts a fresh minute.
     */
    private int sec = 60;
    private LoginModel loginModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_login_pwd2;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // Injection runs after super.initViews and before tvPhone.setText, so phone is already
        // filled when it is shown; moving it below would display nothing.
        ARouter.getInstance().inject(this);
        tvPhone.setText(phone);
    }


    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String user = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(user)) {
            loginModel = gson.fromJson(user, LoginModel.class);
        }

    }

    private void getCode() {
        EasyHttp.get(this)
                .api(new ResetCodeApi(found, "password"))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The result arrives as an untyped Object, so it is written back to JSON
                        // and parsed as BaseResult to read the error fields; an error_no of "0"
                        // means success.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);
                        BaseResult baseResult = gson.fromJson(json, BaseResult.class);
                        if (!"0".equals(baseResult.getError_no())) {
                            // btnSend was disabled on click, so each failing path must re-enable
                            // it, otherwise no further code could be requested.
                            btnSend.setEnabled(true);
                            MyToast.makeText(ResetLoginPwd2Activity.this, baseResult.getError_info());
                            return;
                        }
                        startTimer();
                    }

                    @Override
                    public void onFail(Exception e) {
                        btnSend.setEnabled(true);
                        MyToast.makeText(ResetLoginPwd2Activity.this, "发送失败");
                    }
                }));
    }

    private void getResetPwd() {
        String pwd = etNew.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            MyToast.makeText(this, "请输入新密码");
            return;
        }
        // An empty new password is already rejected above, so an empty confirmation is caught here
        // as a mismatch.
        if (!pwd.equals(etAginNew.getText().toString())) {
            MyToast.makeText(this, "两次输入的密码不一致");
            return;
        }
        // The code field is sent exactly as typed, even when empty, and the new password is
        // encrypted with DesUtils before it is posted.
        EasyHttp.post(this)
                .api(new ResetPwdApi(found, "password"
                        , etCode.getText().toString()
                        , DesUtils.encrypt(etNew.getText().toString())))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);
                        BaseResult baseResult = gson.fromJson(json, BaseResult.class);
                        if ("0".equals(baseResult.getError_no())) {
                            // The dialog's callback, not the response itself, does the logout: it
                            // clears TOKEN and USER, opens the main route with title "0", and
                            // finishes this activity only once the navigation has arrived.
                            successDialog = new SuccessDialog(ResetLoginPwd2Activity.this, true, "操作成功", () -> {
                                successDialog.dismiss();
                                SPUtil.put(ResetLoginPwd2Activity.this, "TOKEN", "");
                                SPUtil.put(ResetLoginPwd2Activity.this, "USER", "");
                                ARouter.getInstance().build("/module_main/Main")
                                        .withString("title", 0 + "")
                                        .navigation(ResetLoginPwd2Activity.this, new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                finish();
                                            }
                                        });
                            });
                            successDialog.show();
                        } else {
                            // For any non-zero error_no the server's error_info is shown, and the
                            // user stays on this screen to retry.
                            successDialog = new SuccessDialog(ResetLoginPwd2Activity.this, false, baseResult.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }


                    }

                    @Override
                    public void onFail(Exception e) {
                        MyToast.makeText(ResetLoginPwd2Activity.this, "操作失败");
                    }
                }));
    }

    private void startTimer() {//每隔1秒倒计时一次，归零后恢复发送按钮
        // Each tick decrements sec and reposts itself one second later. For example, after the
        // first tick sec is 59 and the button reads "59\tS"; on the 60th tick sec reaches 0, the
        // button is restored and sec goes back to 60.
        runnable = new Runnable() {
            @Override
            public void run() {
                sec = sec - 1;
                if (sec == 0) {
                    btnSend.setText("发送验证码");
                    // Clears any other pending ticks on this handler before the button becomes
                    // usable again.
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
        // Once per code sent, not on every tick of the countdown.
        MyToast.makeText(ResetLoginPwd2Activity.this, "发送成功");
        // The first tick runs one second after the send succeeds, so for that second the button
        // keeps its original text while still disabled.
        handler.postDelayed(runnable, 1000);
    }

    @OnClick({R2.id.img_back, R2.id.btnSend, R2.id.btnSubmit})
    void onWidgetClick(View view) {
        // The checks are separate ifs, but the three ids are distinct, so at most one branch runs
        // per click.
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
        if (id == R.id.btnSend) {
            // Disabling before the request stops a second tap from sending another code while the
            // first is in flight; getCode's failure paths or the end of the countdown enable it
            // again.
            btnSend.setEnabled(false);
            getCode();
        }
        if (id == R.id.btnSubmit) {
            getResetPwd();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks keeps a running countdown from touching btnSend after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
