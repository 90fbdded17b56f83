/*
 * Runs the login screen. On start it clears the stored token and user, fills in the saved username
 * and fetches a check code into tvCode. The login button is enabled only when the phone, password
 * and code fields are all filled and the agreement dialog has been accepted; mIsAgreen carries
 * that acceptance between the dialog callbacks and the three text watchers. Pressing login first
 * fetches a risk letter and shows it, and only that dialog's confirm button calls loginApi. A
 * successful login stores the token and the serialized user and opens the main route; known error
 * codes show a dialog instead.
 */
package com.wellebex.module_login.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_login.R;
import com.wellebex.module_login.dialog.WebDialog;
import com.wellebex.module_login.model.AuthCodeModel;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_login.request.Api331104;
import com.wellebex.module_login.request.AuthCodeInfoApi;
import com.wellebex.module_login.request.LoginInfoApi;
import com.kongzue.dialog.v3.CustomDialog;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

public class LoginActivity extends BaseAc {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.cbUser)
    CheckBox cbUser;
    @BindView(R.id.cbAgreen)
    CheckBox cbAgreen;
    /**
     * Kept in a field so the dismiss lambda passed to the dialog's constructor can reach the
     * instance; each error response replaces it.
     */
    private SuccessDialog successDialog;
    /**
     * Holds the username remembered from the last successful login, or an empty string.
     */
    private String userName;
    /**
     * Created and shown by get331104, then dismissed in both its success and failure callbacks.
     */
    private LoadingDialog mLoading;
    private LoginModel loginModel;
    /**
     * Changed only by the agreement dialog's buttons, never by the checkbox's own checked state;
     * each text watcher reads it before enabling the login button.
     */
    private boolean mIsAgreen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        super.initViews();
        //清空登录令牌和用户数据
        SPUtil.put(this, "TOKEN", "");
        SPUtil.put(this, "USER", "");
        statusBarView.setBackgroundColor(Color.parseColor("#ffffff"));//沉浸式状态栏
        // getUserSp runs before getCode so the first code request sends the saved phone number
        // rather than the fallback "1".
        getUserSp();
        getCode();
        // Checked by default, so a successful login remembers the username unless the user unticks
        // the box.
        cbUser.setChecked(true);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The edited field is read from charSequence and the other two from their views.
                // For example, phone "138" with an empty password keeps the button disabled; with
                // all three filled it still stays disabled until mIsAgreen is true.
                if (charSequence.length() > 0 && !TextUtils.isEmpty(etPwd.getText().toString()) && !TextUtils.isEmpty(etYzm.getText().toString())) {
                    if (mIsAgreen) {
                        btnLogin.setEnabled(true);
                    } else {
                        btnLogin.setEnabled(false);
                    }
                } else {
                    btnLogin.setEnabled(false);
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && !TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etYzm.getText().toString())) {
                    if (mIsAgreen) {
                        btnLogin.setEnabled(true);
                    } else {
                        btnLogin.setEnabled(false);
                    }
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && !TextUtils.isEmpty(etPwd.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString())) {
                    if (mIsAgreen) {
                        btnLogin.setEnabled(true);
                    } else {
                        btnLogin.setEnabled(false);
                    }
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Both gaining and losing focus fetch a new code, so the code follows whatever phone
        // number is typed.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.e("Tag", "lose focus");
                    getCode();
                } else {
                    Log.e("Tag", "get focus");
                    getCode();
                }
            }
        });

        cbAgreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The dialog opens on every change of the checkbox, whether it is being ticked or
                // cleared; the outcome depends only on which dialog button is pressed.
                WebDialog dialog = new WebDialog(LoginActivity.this, LoginActivity.this, "《用户协议》及《隐私政策》", "同意", "取消");
                dialog.show();
                dialog.setonCancel(new WebDialog.onCancel() {
                    @Override
                    public void onCancel() {
                        mIsAgreen = false;
                        // The drawable is swapped by hand so that the box's look follows
                        // mIsAgreen.
                        cbAgreen.setButtonDrawable(R.mipmap.check);
                        btnLogin.setEnabled(false);
                    }
                });
                dialog.setOnSubmit(new WebDialog.onSubmit() {
                    @Override
                    public void onSubmit() {
                        mIsAgreen = true;
                        cbAgreen.setButtonDrawable(R.mipmap.check_blue);
                        // If any field is empty, accepting the agreement leaves the button's
                        // enabled state unchanged.
                        if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etPwd.getText().toString()) || TextUtils.isEmpty(etYzm.getText().toString())) {

                        } else {
                            btnLogin.setEnabled(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取saveusersp
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String getUser = (String) SPUtil.get(this, "USER", "");
        // USERNAME is written by loginApi: the phone number when cbUser was checked, otherwise an
        // empty string, which leaves the phone field blank.
        userName = (String) SPUtil.get(this, "USERNAME", "");
        etPhone.setText(userName);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // An empty phone field is sent as "1". The generic result is turned into an AuthCodeModel
        // by writing it to JSON and reading it back. A failed request is ignored, so tvCode keeps
        // its previous text.
        EasyHttp.get(this)
                .api(new AuthCodeInfoApi("".equals(etPhone.getText().toString()) ? "1" : etPhone.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        AuthCodeModel authCodeModel = gson.fromJson(gson.toJson(result), AuthCodeModel.class);
                        tvCode.setText(authCodeModel.getCheck_code());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    /**
     * 登录接口
     */
    public void loginApi() {
        // The password is encrypted with DesUtils before it is sent, and the phone number is
        // passed as both the first and the fourth argument.
        EasyHttp.post(this)
                .api(new LoginInfoApi(etPhone.getText().toString(), DesUtils.encrypt(etPwd.getText().toString()), etYzm.getText().toString(), etPhone.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        LoginModel loginModel = gson.fromJson(gson.toJson(result), LoginModel.class);
                        //0.0成功
                        if ("0.0".equals(loginModel.getError_no())) {
                            // The encrypted password is set on the model before it is serialized,
                            // so the USER entry stored below includes it.
                            loginModel.setPwd(DesUtils.encrypt(etPwd.getText().toString()));
                            if (cbUser.isChecked()) {
                                SPUtil.put(LoginActivity.this, "USERNAME", etPhone.getText().toString());
                            } else {
                                SPUtil.put(LoginActivity.this, "USERNAME", "");
                            }
                            String user = gson.toJson(loginModel);
                            //用户数据
                            SPUtil.put(LoginActivity.this, "TOKEN", loginModel.getSession_token());
                            SPUtil.put(LoginActivity.this, "USER", user);
                            //登录成功跳转首页
                            ARouter.getInstance().build("/module_main/Main").withString("title", "3").navigation(LoginActivity.this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    finish();
                                }
                            });
                        } else if ("-1006".equals(loginModel.getError_no())) {
                            // After a code error, dismissing the dialog also fetches a new code,
                            // since the rejected one can no longer be used.
                            successDialog = new SuccessDialog(LoginActivity.this, false, "验证码错误", () -> {
                                successDialog.dismiss();
                                getCode();
                            });
                            successDialog.show();
                        } else if ("-1".equals(loginModel.getError_no())) {
                            successDialog = new SuccessDialog(LoginActivity.this, false, "密码不正确", () -> successDialog.dismiss());
                            successDialog.show();
                        } else if ("120001.0".equals(loginModel.getError_no())) {
                            successDialog = new SuccessDialog(LoginActivity.this, false, "账号或密码不正确", () -> successDialog.dismiss());
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A network or parsing failure shows only a toast, and the entered fields
                        // are kept.
                        Toast.makeText(LoginActivity.this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The checks are separate ifs on the view id, and since each view has its own id only one
     * branch runs per click.
     */
    @OnClick({R.id.img_back, R.id.tvForget, R.id.tvRegister, R.id.btnLogin, R.id.tvCode})
    void onWidgetClick(final View view) {
        if (view.getId() == R.id.img_back) {
            ARouter.getInstance().build("/module_main/Main").withString("title", "0").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        }
        //修改登录密码
        if (view.getId() == R.id.tvForget) {
            ARouter.getInstance().build("/module_personal/setting/reset/login/pwd").withString("title", "修改登录密码").navigation();
        }
        //自主注册
        if (view.getId() == R.id.tvRegister) {
            ARouter.getInstance().build("/module_Login/register").navigation();
        }
        if (view.getId() == R.id.btnLogin) {
            // Login never calls loginApi directly; it goes through the risk letter, whose confirm
            // button starts the login request.
            get331104();

        }
        if (view.getId() == R.id.tvCode) {
            getCode();
        }
    }

    /**
     * 安全提示函
     */
    private void get331104() {
        mLoading = new LoadingDialog(this, "登录中...");
        mLoading.show();
        Api331104 api = new Api331104();
        // The protocol code "riskLetter" is the only parameter set on the request.
        api.setProtocolCode("riskLetter");
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Log.d("1111", "get331104 onSucceed:" + result.toString());
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        Model331104 model331104 = gson.fromJson(gson.toJson(result), Model331104.class);
                        // When parsing yields null, no dialog is shown and login does not
                        // continue.
                        if (model331104 != null) {
                            showWarnDialog(model331104.getId(), model331104.getContent());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                        Toast.makeText(LoginActivity.this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Renders txt as HTML and waits for the user. The ok button, held in the variable named
     * cancel, dismisses the dialog and then calls loginApi, which is the only route to the login
     * request. The id argument is not used.
     */
    private void showWarnDialog(String id, String txt) {
        CustomDialog.show(LoginActivity.this, R.layout.dialog_warn, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                WebView webView = v.findViewById(R.id.webView);
                // Because the base URL is null, the letter's HTML is rendered with no base address
                // for relative links.
                webView.loadDataWithBaseURL(null, txt, "text/html", "utf-8", null);
                TextView cancel = v.findViewById(R.id.ok);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        loginApi();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back opens the main route with title "0", like img_back, and finishes this screen once
        // navigation arrives.
        ARouter.getInstance().build("/module_main/Main").withString("title", "0").navigation(LoginActivity.this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }
}
