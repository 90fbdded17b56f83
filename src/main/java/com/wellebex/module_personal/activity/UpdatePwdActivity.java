/*
 * Lets the logged-in user change a password; the title passed in through ARouter chooses between
 * the login case and the payment case. initViews injects the title, sets up the forget link, and
 * adds text watchers that enable submit only while all three fields hold text; it then loads the
 * stored user into loginModel. Submitting checks that the two new-password fields match, then
 * calls updatePwd. updatePwd posts the account, the encrypted old and new passwords and a type
 * code, and answers the returned error code with a dialog, a logout or finish.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.request.UpdatePwdApi;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

public class UpdatePwdActivity extends BaseAc {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvForget)
    TextView tvForget;
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.etPwd)
    EditText etPwd;
    @BindView(R2.id.etPwdNew)
    EditText etPwdNew;
    @BindView(R2.id.etPwdNewAgain)
    EditText etPwdNewAgain;
    @BindView(R2.id.btnSubmit)
    Button btnSubmit;

    /**
     * Filled from the "title" intent extra by ARouter injection in initViews, and dereferenced
     * there right away, so the launching route has to supply it.
     */
    @Autowired
    String title;

    private SuccessDialog successDialog;

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // Injection has to run before title is read on the following lines.
        ARouter.getInstance().inject(this);
        tvTitle.setText(title);
        // A title containing 登录 hides the forget link; any other title keeps it and labels it for
        // the payment password.
        if (title.contains("登录")) {
            tvForget.setVisibility(View.GONE);
        } else {
            tvForget.setText("忘记支付密码？");
        }
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three watchers apply the same rule: s is the field just edited and the other
                // two are read directly, so submit is enabled only when none of the three is
                // empty.
                if (s.length() > 0 && !TextUtils.isEmpty(etPwdNew.getText().toString()) && !TextUtils.isEmpty(etPwdNewAgain.getText().toString())) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule, seen from the new-password field.
                if (s.length() > 0 && !TextUtils.isEmpty(etPwd.getText().toString()) && !TextUtils.isEmpty(etPwdNewAgain.getText().toString())) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPwdNewAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule, seen from the confirmation field.
                if (s.length() > 0 && !TextUtils.isEmpty(etPwd.getText().toString()) && !TextUtils.isEmpty(etPwdNew.getText().toString())) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getUserSp();
    }

    /**
     * Set by getUserSp from the saved user JSON; updatePwd reads the fund account from it.
     */
    private LoginModel loginModel;

    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String userInfo = (String) SPUtil.get(UpdatePwdActivity.this, "USER", "");
        // Parses only when a user string was saved; otherwise loginModel keeps its previous value.
        if (!TextUtils.isEmpty(userInfo)) {
            loginModel = gson.fromJson(userInfo, LoginModel.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @OnClick({R2.id.img_back, R2.id.tvForget, R2.id.btnSubmit})
    void onWidgetClick(View view) {
        // The checks are separate ifs, but a view has only one id, so at most one branch runs.
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
        if (id == R.id.tvForget) {
            // The forget link opens the reset route and passes the same title on.
            ARouter.getInstance().build("/module_personal/setting/reset/pwd").withString("title", title).navigation();
        }
        if (id == R.id.btnSubmit) {
            // Only the two new-password fields are compared; a mismatch shows a dialog and returns
            // before any request.
            if (!etPwdNew.getText().toString().equals(etPwdNewAgain.getText().toString())) {
                successDialog = new SuccessDialog(UpdatePwdActivity.this, false, "两次密码输入不一致", () -> {
                    successDialog.dismiss();
                });
                successDialog.show();
                return;
            }
            updatePwd();

        }
    }

    private void updatePwd() {
        // Both passwords go through DesUtils.encrypt before sending; the last argument is "2" only
        // when title equals 修改登录密码 exactly, and "3" for any other title.
        EasyHttp.post(this)
                .api(new UpdatePwdApi(loginModel.getFund_account(), DesUtils.encrypt(etPwd.getText().toString()), DesUtils.encrypt(etPwdNew.getText().toString()), "修改登录密码".equals(title) ? "2" : "3"))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The untyped result is serialized and re-parsed as BaseResult to read
                        // error_no and error_info.
                        String data = gson.toJson(result);
                        BaseResult resultBean = gson.fromJson(data, BaseResult.class);
                        // Code 120001 shows the server's own message; codes other than 120001, 0
                        // and -1 show nothing at all.
                        if ("120001".equals(resultBean.getError_no())) {
                            successDialog = new SuccessDialog(UpdatePwdActivity.this, false, resultBean.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }
                        // Success shows a confirmation; a title containing 修改登录密码 then clears the
                        // saved TOKEN and USER and opens the main route, while other titles just
                        // finish.
                        if ("0".equals(resultBean.getError_no())) {
                            successDialog = new SuccessDialog(UpdatePwdActivity.this, true, "修改成功", () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                            if (title.contains("修改登录密码")) {
                                SPUtil.put(UpdatePwdActivity.this, "TOKEN", "");
                                SPUtil.put(UpdatePwdActivity.this, "USER", "");
                                // finish waits for onArrival, so this screen stays until
                                // navigation to the main route has arrived.
                                ARouter.getInstance().build("/module_main/Main").withString("title", "0").navigation(UpdatePwdActivity.this, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        finish();
                                    }
                                });
                            } else {
                                finish();
                            }
                        }
                        // Code -1 shows a generic failure dialog and keeps the screen open.
                        if ("-1".equals(resultBean.getError_no())) {
                            successDialog = new SuccessDialog(UpdatePwdActivity.this, false, "修改失败", () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request shows the same failure dialog and leaves the entered
                        // passwords in place.
                        successDialog = new SuccessDialog(UpdatePwdActivity.this, false, "修改失败", () -> {
                            successDialog.dismiss();
                        });
                        successDialog.show();
                    }
                }));
    }
}
