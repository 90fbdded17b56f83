/*
 * Settings screen that loads the stored login record, shows the personalized push state and routes
 * each row click. tv1 to tv5 open other screens, tv8 toggles the stored isOpen flag after a
 * confirmation dialog, and tv6, or tv7 after a warning dialog, sends a logout request. initViews
 * must run first: it injects userName, reads the USER preference into loginModel and opens login
 * when none is stored. getLoginOut sends loginModel's account and token. Its response either shows
 * an error dialog or clears TOKEN and USER and returns to the main screen, finishing this activity
 * on arrival.
 */
package com.wellebex.module_personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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
import com.wellebex.module_personal.bean.BalanceModel;
import com.wellebex.module_personal.dialog.WarnMsgDialog;
import com.wellebex.module_personal.dialog.WarnUnRegiDialog;
import com.wellebex.module_personal.request.LoginOutApi;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

/**
 * 设置界面
 */
public class SettingActivity extends BaseAc {

    @BindView(R2.id.statusBarView)
    View statusBarView;

    @BindView(R2.id.tv8)
    TextView tv8;

    /**
     * Filled by ARouter injection from the userName intent extra, then passed on to the code
     * screen when tv1 is clicked.
     */
    public String userName;

    /**
     * Null until getUserSp finds a non-empty USER preference; getLoginOut does nothing while it is
     * null.
     */
    private LoginModel loginModel;
    /**
     * Kept in a field so the dialog's own confirm lambda can dismiss it.
     */
    private SuccessDialog successDialog;

    /**
     * Cached copy of the isOpen preference, reread from storage in initViews and on each tv8
     * click, defaulting to true when unset.
     */
    private Boolean isOpen = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Injection must come before userName is used; it sets userName from the intent.
        ARouter.getInstance().inject(this);
        statusBarView.setBackgroundColor(Color.parseColor("#ffffff"));

        getUserSp();

        // With no stored user the login route is opened, but this activity keeps running with
        // loginModel still null.
        if (loginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }

        // The default of true means a device with no saved preference shows push as enabled.
        isOpen = (Boolean) SPUtil.get(this, "isOpen", true);
        tv8.setText("个性化推送：" + (isOpen ? "已开启" : "已关闭"));
    }

    private void getUserSp() {
        Gson gson = new GsonBuilder()
                // 当 Map 的 key 为复杂对象时,需要开启该方法
                .enableComplexMapKeySerialization()
                .create();
        // An empty or missing USER value skips parsing and leaves loginModel as it was, null on
        // the first call.
        String userStr = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(userStr)) {
            loginModel = gson.fromJson(userStr, LoginModel.class);
        }
    }

    @OnClick({R2.id.img_back, R2.id.tv1, R2.id.tv2, R2.id.tv3, R2.id.tv4, R2.id.tv5, R2.id.tv6, R2.id.tv7, R2.id.tv8})
    void onWidgetClick(View view) {
        // The branches below are independent if checks against this id, not an else-if chain.
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            onBackPressed();
        }

        if (viewId == R.id.tv1) {
            ARouter.getInstance().build("/module_personal/setting/code")
                    .withString("userName", userName)
                    .navigation();
        }

        // tv2 and tv3 share one route and differ only in the title extra passed to it.
        if (viewId == R.id.tv2) {
            ARouter.getInstance().build("/module_personal/setting/update/pwd")
                    .withString("title", "修改登录密码")
                    .navigation();
        }

        if (viewId == R.id.tv3) {
            ARouter.getInstance().build("/module_personal/setting/update/pwd")
                    .withString("title", "修改支付密码")
                    .navigation();
        }

        if (viewId == R.id.tv4) {
            ARouter.getInstance().build("/module_personal/setting/contact/us").navigation();
        }

        if (viewId == R.id.tv5) {
            Intent intent = new Intent();
            intent.setClass(this, WebAgreenActivity.class);
            startActivity(intent);
        }

        // tv7 reaches the same logout request as tv6, but only after confirmation; the dialog is
        // dismissed before the request starts.
        if (viewId == R.id.tv7) {
            // 注销账户
            WarnUnRegiDialog warnUnRegiDialog = new WarnUnRegiDialog(this);
            warnUnRegiDialog.setOnSubmit(new WarnUnRegiDialog.onSubmit() {
                @Override
                public void onSubmit() {
                    warnUnRegiDialog.dismiss();
                    getLoginOut();
                }
            });
            warnUnRegiDialog.show();
        }

        if (viewId == R.id.tv8) {
            // Rereads storage rather than trusting the cached field, so the dialog text and the
            // toggle follow the stored value.
            isOpen = (Boolean) SPUtil.get(this, "isOpen", true);

            String msg = "";
            if (isOpen) {
                msg = "您确定关闭个性化推送吗？如果关闭将会影响实时信息的推送。";
            } else {
                msg = "您确定开启个性化推送吗？";
            }
            WarnMsgDialog msgDialog = new WarnMsgDialog(this, msg);

            msgDialog.setOnSubmit(new WarnMsgDialog.onSubmit() {
                @Override
                public void onSubmit() {
                    // Flips the value read at click time: for example, a stored true writes false
                    // and sets the label to the disabled text.
                    if (isOpen) {
                        SPUtil.put(SettingActivity.this, "isOpen", false);
                        tv8.setText("个性化推送：已关闭");
                    } else {
                        SPUtil.put(SettingActivity.this, "isOpen", true);
                        tv8.setText("个性化推送：已开启");
                    }
                    msgDialog.dismiss();
                }
            });
            msgDialog.show();
        }

        if (viewId == R.id.tv6) {
            getLoginOut();
        }
    }

    private void getLoginOut() {
        // Returns without sending anything when no user is stored, because the request needs the
        // account and session token from loginModel.
        if (loginModel == null) {
            return;
        }
        EasyHttp.get(SettingActivity.this)
                .api(new LoginOutApi(loginModel.getFund_account(), loginModel.getSession_token()))
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder()
                                // 当 Map 的 key 为复杂对象时,需要开启该方法
                                .enableComplexMapKeySerialization()
                                .create();
                        // The result arrives as a plain Object, so it is serialized back to JSON
                        // and parsed into BalanceModel to read error_no and error_info.
                        String userdata = gson.toJson(result);
                        BalanceModel balanceModel = gson.fromJson(userdata, BalanceModel.class);
                        // For error_no -1002, -1001 or -2, the server's error_info is shown;
                        // confirming opens the main route with title 3 and finishes this activity
                        // once navigation arrives.
                        if ("-1002".equals(balanceModel.getError_no())
                                || "-1001".equals(balanceModel.getError_no())
                                || "-2".equals(balanceModel.getError_no())) {

                            successDialog = new SuccessDialog(SettingActivity.this,
                                    false, balanceModel.getError_info(), () -> {
                                successDialog.dismiss();
                                ARouter.getInstance().build("/module_main/Main")
                                        .withString("title", "3").navigation(SettingActivity.this, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        finish();
                                    }
                                });
                            });
                            successDialog.show();
                        }

                        // An error_no of "0.0" clears the stored TOKEN and USER before routing to
                        // the main screen with title 0; finish runs in onArrival, so this screen
                        // closes only after the target is reached.
                        if ("0.0".equals(balanceModel.getError_no())) {
                            SPUtil.put(SettingActivity.this, "TOKEN", "");
                            SPUtil.put(SettingActivity.this, "USER", "");
                            ARouter.getInstance().build("/module_main/Main")
                                    .withString("title", "0").navigation(SettingActivity.this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }
}
