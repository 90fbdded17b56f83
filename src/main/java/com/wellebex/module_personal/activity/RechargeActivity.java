/*
 * Recharges the signed-in user's fund account using an amount and a payment password entered on
 * screen. On start it loads the stored login, fetches the bank account record and then the card
 * status; together these decide whether the screen stays open and set isArea, the flag that gates
 * the bank-card row. Each payment row checks the inputs and calls getApi333000 with its own
 * terminal code, and that request's reply either opens the chosen payment app or shows a result
 * dialog. loginModel is re-read from shared preferences before every action, and a missing login
 * sends the user to the login route through ARouter.
 */
package com.wellebex.module_personal.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.bean.BalanceModel;
import com.wellebex.module_personal.bean.BankAccountResult;
import com.wellebex.module_personal.request.Api2010100090;
import com.wellebex.module_personal.request.Api333000;
import com.wellebex.module_personal.request.BankAccountApi;
import com.wellebex.module_personal.result.Model2010100090;
import com.wellebex.module_special.utils.MoneyValueFilter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.ConfirmDialog;
import com.sollavel.lexueka.base.widget.dialog.ConfirmOrCancelDialog;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.math.BigDecimal;
import java.util.List;

/**
 * 充值
 */
public class RechargeActivity extends BaseAc {
    /**
     * Given a fixed blue background in initViews so the status bar area matches the screen header.
     */
    @BindView(R2.id.statusBarView)
    View statusBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Used for the network-failure and enterprise-account messages; in every case its submit
     * callback closes this screen.
     */
    private ConfirmDialog mConfirmDialog;
    /**
     * Shared by all three requests: each request replaces it and its callbacks dismiss it. For a
     * personal account, the startup dialog created by getBankAccountDetail is dismissed in
     * getNewCardStatusInfo's callbacks.
     */
    private LoadingDialog mLoading;
    /**
     * Stays null until getUserSp finds a non-empty stored USER entry; every click handler treats
     * null as not signed in.
     */
    private LoginModel loginModel;
    /**
     * Reassigned for every message, and each anonymous onSubmit dismisses it through this field,
     * so the callback always acts on the dialog created most recently.
     */
    private SuccessDialog successDialog;
    /**
     * Starts false and is changed only by getNewCardStatusInfo when the card status is "O". It
     * blocks the bank-card row both before the request and when handling that request's reply.
     */
    private boolean isArea = false;


    /**
     * Its text is parsed with new BigDecimal in the click handlers and is sent unchanged as the
     * occur_balance field.
     */
    @BindView(R2.id.etNum)
    EditText etNum;//金额
    /**
     * Only checked for emptiness here; getApi333000 encrypts it with DesUtils before sending.
     */
    @BindView(R2.id.etPwd)
    EditText etPwd;//支付密码

    /**
     * Filled from the bank account reply as a fixed label followed by the fund account in
     * brackets.
     */
    @BindView(R2.id.tvName)
    TextView tvName;//支付账户
    @BindView(R2.id.tvNum)
    TextView tvNum;//银行客户号

    @BindView(R2.id.btnSubmit)
    Button btnSubmit;
    /**
     * Each of the three payment rows sends a different terminal code to getApi333000.
     */
    @BindView(R2.id.relWeiXinHZhiFu)
    RelativeLayout relWeiXinHZhiFu;
    @BindView(R2.id.relYinLianZhiFu)
    RelativeLayout relYinLianZhiFu;
    @BindView(R2.id.relZhiFuBao)
    RelativeLayout relZhiFuBao;

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // Must run before the null check below, because loginModel is only set by getUserSp.
        getUserSp();

        // With no stored login, the account request is skipped and isArea stays false, so the
        // bank-card row will keep asking the user to bind a card.
        if (loginModel != null) {
            getBankAccountDetail();
        }
        // The amount text passes through MoneyValueFilter as it is typed; the click handlers still
        // parse whatever text remains with new BigDecimal.
        etNum.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    /**
     * Butter Knife annotations use the R2 ids, while the body compares against R ids. The ifs are
     * independent, but because the ids differ, at most one branch runs per click.
     */
    @OnClick({R2.id.img_back, R2.id.btnSubmit, R2.id.relZhiFuBao, R2.id.relWeiXinHZhiFu, R2.id.relYinLianZhiFu})
    void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
        // The plain submit button checks only that the amount is present and positive. It does not
        // check the password or the 30000 cap, and it sends an empty terminal code.
        if (id == R.id.btnSubmit) {
            /*
             * 按钮 充值 接口333000
             * */
            getUserSp();
            if (loginModel != null) {
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, "请输入充值金额", new SuccessDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    return;
                }

                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // compareTo ignores scale, so "0", "0.0" and "0.00" all give 0 and are
                    // rejected by the check below.
                    BigDecimal value = new BigDecimal(etNum.getText().toString());
                    int result = value.compareTo(new BigDecimal(0));

                    if (result <= 0) {
                        successDialog = new SuccessDialog(RechargeActivity.this, false, "输入金额不能小于等于0", new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                        return;
                    }

                    // An empty terminal matches none of the "907", "101" or "102" branches in the
                    // success handler, so a successful reply only dismisses the loading dialog.
                    getApi333000("");
                }
            } else {
                // Opens the login route without finishing this screen, so the user can come back
                // to it after logging in.
                ARouter.getInstance().build("/module_Login/login").navigation();
            }


        }
        // Checks run in this order: login, amount present, password present, amount above 0,
        // amount at most 30000. The first check that fails shows its message and returns.
        if (id == R.id.relZhiFuBao) {
            getUserSp();
            if (loginModel != null) {
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, "请输入充值金额", new SuccessDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, "请输入支付密码", new SuccessDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    return;
                }
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    // For example, "-5" or "0.00" compares to 0 with a result of at most 0 and is
                    // rejected.
                    if (new BigDecimal(etNum.getText().toString()).compareTo(new BigDecimal(0)) <= 0) {
                        successDialog = new SuccessDialog(RechargeActivity.this, false, "输入金额不能小于等于0", new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                        return;
                    }
                    // Only amounts strictly above 30000 are rejected. "30000" and "30000.00"
                    // compare equal to the limit and pass, while "30000.01" fails.
                    if (new BigDecimal(etNum.getText().toString()).compareTo(new BigDecimal(30000)) > 0) {
                        successDialog = new SuccessDialog(RechargeActivity.this, false, "输入金额不能大于30000", new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                        return;
                    }
                    //支付宝
                    getApi333000("907");

                }
            } else {
                ARouter.getInstance().build("/module_Login/login").navigation();
            }


        }
        // Same checks and order as the row above; code "101" makes the success handler launch a
        // WeChat mini program.
        if (id == R.id.relWeiXinHZhiFu) {
            getUserSp();
            if (loginModel != null) {
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, "请输入充值金额", new SuccessDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, "请输入支付密码", new SuccessDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    return;
                }
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    if (new BigDecimal(etNum.getText().toString()).compareTo(new BigDecimal(0)) <= 0) {
                        successDialog = new SuccessDialog(RechargeActivity.this, false, "输入金额不能小于等于0", new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                        return;
                    }
                    if (new BigDecimal(etNum.getText().toString()).compareTo(new BigDecimal(30000)) > 0) {
                        successDialog = new SuccessDialog(RechargeActivity.this, false, "输入金额不能大于30000", new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                        return;
                    }
                    //微信
                    getApi333000("101");

                }
            } else {
                ARouter.getInstance().build("/module_Login/login").navigation();
            }

        }

        // Unlike the other rows, this one checks isArea before looking at the inputs, so an
        // unbound card is reported even when the amount is empty.
        if (id == R.id.relYinLianZhiFu) {
            /*
             * 按钮 银联支付接口
             * */
            getUserSp();
            if (loginModel != null) {
                if (!isArea) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, "请先绑定银联支付卡", new SuccessDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            // Opens the card management screen and finishes this one, so the user
                            // returns to a fresh recharge screen that reloads isArea.
                            Intent intent = new Intent();
                            intent.setClass(RechargeActivity.this, ManagerBankActivity2.class);
                            startActivity(intent);
                            finish();
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    return;
                }

                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, "请输入充值金额", new SuccessDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, "请输入支付密码", new SuccessDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    return;
                }
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    if (new BigDecimal(etNum.getText().toString()).compareTo(new BigDecimal(0)) <= 0) {
                        successDialog = new SuccessDialog(RechargeActivity.this, false, "输入金额不能小于等于0", new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                        return;
                    }
                    if (new BigDecimal(etNum.getText().toString()).compareTo(new BigDecimal(30000)) > 0) {
                        successDialog = new SuccessDialog(RechargeActivity.this, false, "输入金额不能大于30000", new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                        return;
                    }

                    // The success handler checks isArea again for code "102" before it reports
                    // success.
                    getApi333000("102");

                }
            } else {
                ARouter.getInstance().build("/module_Login/login").navigation();
            }
        }
    }

    /**
     * Parses the stored USER JSON into loginModel. An empty stored value leaves the field
     * unchanged, so a model parsed earlier is kept rather than cleared.
     */
    private void getUserSp(){
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        String USER = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(USER)){
            loginModel=gson.fromJson(USER, LoginModel.class);
        }
    }

    private void getBankAccountDetail() {
        mLoading = new LoadingDialog(this, "数据加载中...");
        mLoading.show();
        // Requests the account record for the stored fund account; the second argument is the
        // fixed string "0".
        EasyHttp.get(this).api(new BankAccountApi(loginModel.getFund_account(), "0"))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder()
                                .enableComplexMapKeySerialization()
                                .create();
                        // The callback delivers an untyped Object, so it is serialized back to
                        // JSON and parsed into BankAccountResult to get typed getters.
                        BankAccountResult bankAccountResult = gson.fromJson(gson.toJson(result), BankAccountResult.class);
                        tvName.setText("银盛支付（" + bankAccountResult.getFund_account() + ")");
                        tvNum.setText(bankAccountResult.getBank_client_no());
                        // Only the first character of id_kind is compared. Any value that does not
                        // start with "P" takes the enterprise path, which closes the screen once
                        // the user confirms.
                        String id_kind=bankAccountResult.getId_kind().charAt(0)+"";
                        if (!id_kind.equals("P")){
                            mLoading.dismiss();
                            mConfirmDialog = new ConfirmDialog(RechargeActivity.this, "企业用户App端暂无充值功能");
                            mConfirmDialog.show();
                            mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                                @Override
                                public void onSubmit() {
                                    finish();
                                }
                            });
                        }else {
                            // The loading dialog is left open here on purpose;
                            // getNewCardStatusInfo dismisses it when its own request completes.
                            getNewCardStatusInfo();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed account lookup leaves the screen unusable, so confirming the
                        // message finishes the activity.
                        mLoading.dismiss();
                        mConfirmDialog = new ConfirmDialog(RechargeActivity.this, "网络异常稍后重试");
                        mConfirmDialog.show();
                        mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                finish();
                            }
                        });
                    }
                })
                );
    }


    /**
     * Sends the recharge request. terminal selects the payment channel, and the reply's error_no
     * decides among the login redirect, a channel-specific action and an error dialog.
     */
    private void getApi333000(String terminal) {
        mLoading = new LoadingDialog(this, "充值中...");
        mLoading.show();
        // The amount is sent as the raw text typed by the user, and transfer_direction is always
        // "1" for this screen.
        EasyHttp.get(this).api(new Api333000()
                .setTerminal(terminal)
                .setFund_account(loginModel.getFund_account())
                .setOccur_balance(etNum.getText().toString())
                .setTransfer_direction("1")
                .setFund_password(DesUtils.encrypt(etPwd.getText().toString()))
        ).request(new HttpCallback(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                mLoading.dismiss();
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                // Same JSON round trip as in getBankAccountDetail; it turns the untyped result
                // into BalanceModel.
                BalanceModel baseResult = gson.fromJson(gson.toJson(result), BalanceModel.class);

                // These three error codes show the server's message, then on confirm open the
                // login route and finish this screen.
                if ("-1002".equals(baseResult.getError_no())||"-1001".equals(baseResult.getError_no())
                        ||"-2".equals(baseResult.getError_no())) {
                    successDialog = new SuccessDialog(RechargeActivity.this, false, baseResult.getError_info(), new SuccessDialog.onSubmit() {

                        @Override
                        public void onSubmit() {
                            successDialog.dismiss();
                            //退出到登录界面
                            ARouter.getInstance().build("/module_Login/login").navigation();
                            finish();
                        }
                    });
                    successDialog.show();
                    return;
                } else if ("0".equals(baseResult.getError_no())) {
                    if (terminal.equals("907")) {
                        ConfirmOrCancelDialog dialog = new ConfirmOrCancelDialog(RechargeActivity.this, "是否打开支付宝进行支付？", "打开", "取消");
                        dialog.show();
                        dialog.setOnSubmit(new ConfirmOrCancelDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.BROWSABLE");
                                intent.addCategory("android.intent.category.DEFAULT");

                                // post_url is used as the full URI of a VIEW intent with BROWSABLE
                                // and DEFAULT categories, so the system picks the app that handles
                                // it.
                                Uri uri = Uri.parse(baseResult.getPost_url());
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                    }
                    if (terminal.equals("101")) {
                        Log.e("Post_url==", baseResult.getPost_url());
                        ConfirmOrCancelDialog dialog = new ConfirmOrCancelDialog(RechargeActivity.this, "是否打开微信进行支付？", "打开", "取消");
                        dialog.show();
                        dialog.setOnSubmit(new ConfirmOrCancelDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                //设置appId
                                String appId = "YOUR_WECHAT_APP_ID";
                                //通过WXAPIFactory工厂获取IWXApI的示例
                                IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, appId);
                                //组装参数
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                //设置跳转小程序的ID
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                                //拿到订单号，组装参数，跳转到小程序
                                String getOrderNo = baseResult.getPost_url();
                                // In this branch post_url is not opened as a link; its value is
                                // appended as the orderNo query parameter of the mini-program page
                                // path.
                                req.path = "/pages/pay/pay?orderNo=" + getOrderNo;//拉起小程序页面的路径

                                req.miniprogramType = 0;//拉起小程序的类型。
                                //发送跳转小程序的请求
                                api.sendReq(req);


                            }
                        });
                    }
                    // A success dialog carrying the server's message appears only when isArea is
                    // still true. Otherwise the user is sent to bind a card, just as when this row
                    // is tapped.
                    if (terminal.equals("102")) {
                        if (isArea) {
                            successDialog = new SuccessDialog(RechargeActivity.this, true, baseResult.getError_info(), new SuccessDialog.onSubmit() {
                                @Override
                                public void onSubmit() {
                                    successDialog.dismiss();
                                }
                            });
                            successDialog.show();
                        } else {
                            successDialog = new SuccessDialog(RechargeActivity.this, false, "请先绑定银联支付卡", new SuccessDialog.onSubmit() {
                                @Override
                                public void onSubmit() {
                                    Intent intent = new Intent();
                                    intent.setClass(RechargeActivity.this, ManagerBankActivity2.class);
                                    startActivity(intent);
                                    finish();
                                    successDialog.dismiss();
                                }
                            });
                            successDialog.show();
                        }

                    }


                } else {
                    // "-9995" from any channel leads to the card-binding prompt rather than the
                    // raw server message.
                    if("-9995".equals(baseResult.getError_no())){
                        successDialog = new SuccessDialog(RechargeActivity.this, false, "请先绑定银联支付卡", new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                Intent intent = new Intent();
                                intent.setClass(RechargeActivity.this, ManagerBankActivity2.class);
                                startActivity(intent);
                                finish();
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                    }else {
                        // All other non-zero codes show error_info, and this screen stays open so
                        // the user can retry.
                        successDialog = new SuccessDialog(RechargeActivity.this, false, baseResult.getError_info(), new SuccessDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                successDialog.dismiss();
                            }
                        });
                        successDialog.show();
                    }


                }
            }

            @Override
            public void onFail(Exception e) {
                // A network failure during recharge closes the screen once the user confirms, and
                // the typed amount and password are lost.
                mLoading.dismiss();
                mConfirmDialog = new ConfirmDialog(RechargeActivity.this, "网络异常稍后重试");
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

    /**
     * context : context
     * pkgName : pkgname of appInfo
     * return true : is appInfo installed or false : not installed
     */
    public static boolean isApplicationAvilible(Context context,
                                                String pkgName) {
        // Scans every installed package for an exact name match. It returns false when the package
        // manager returns null or when no entry matches.
        boolean isInstalled = false;
        // 获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfos = packageManager.getInstalledPackages(0);
        // 逐一比对包名
        if (pinfos != null) {
            for (PackageInfo pinfo : pinfos) {
                String pn = pinfo.packageName;
                if (pn.equals(pkgName)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }

    private boolean copyStr(String message) {
        try {
            // Any exception, including one thrown by the cast or by setPrimaryClip, is turned into
            // a false return.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", message);
            clipboardManager.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    public static boolean isWxAppInstalled(Context context) {
        // The API object is created without an app id and then registered under a separate id
        // string before the install check.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null); // 初始化一个IWXAPI对象
        iwxapi.registerApp("YOUR_WECHAT_REGISTER_APP_ID"); // 将该app注册到微信
        boolean installed = iwxapi.isWXAppInstalled();
        // Shows a toast as a side effect, so callers do not need to report a missing WeChat
        // install themselves.
        if (!installed) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
        return installed;
    }

    /**
     * 查询是否实名认证
     */
    private void getNewCardStatusInfo() {
        // Parses the stored login again instead of using loginModel; if nothing can be parsed, the
        // method returns without sending a request.
        String USER = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        LoginModel model = gson.fromJson(USER, LoginModel.class);
        if (model == null) return;
        String fundAccount = model.getFund_account();
        // Queries the card status for the fund account and user id, with exchange_id fixed at "0".
        EasyHttp.get(this).api(new Api2010100090()
                .setfund_account(fundAccount).setexchange_id("0").setuser_id(model.getUser_id()))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // Closes the loading dialog opened by getBankAccountDetail, which has been
                        // shown across both requests.
                        mLoading.dismiss();
                        Gson gson = new GsonBuilder()
                                .enableComplexMapKeySerialization()
                                .create();
                        Model2010100090 baseResult = gson.fromJson(gson.toJson(result), Model2010100090.class);

                        if ("0".equals(baseResult.getError_no())) {
                            // Status "P" means the user must finish verification on the card
                            // management screen first; confirming goes there and closes this
                            // screen.
                            if (baseResult.getStatus().equals("P")) {
                                successDialog = new SuccessDialog(RechargeActivity.this, false, "请先进行信息认证", new SuccessDialog.onSubmit() {
                                    @Override
                                    public void onSubmit() {
                                        Intent intent = new Intent();
                                        intent.setClass(RechargeActivity.this, ManagerBankActivity2.class);
                                        startActivity(intent);
                                        finish();
                                        successDialog.dismiss();
                                    }
                                });
                                successDialog.show();
                            } else {
                                // Only status "O" updates isArea; any other status leaves it at
                                // its previous value, which is false on first load.
                                if (baseResult.getStatus().equals("O")) {

                                    // isArea becomes true only when area is non-null, non-empty
                                    // and not "0". For example, area "3" gives true, while null,
                                    // "" or "0" give false.
                                    if (baseResult.getArea() == null || baseResult.getArea().equals("0") || baseResult.getArea().equals("")) {
                                        isArea = false;
                                    }
                                    if (baseResult.getArea() != null && !baseResult.getArea().equals("0") && !baseResult.getArea().equals("")) {
                                        isArea = true;
                                    }
                                    if ((baseResult.getArea() == null || baseResult.getArea().equals("0") || baseResult.getArea().equals("")) && !baseResult.getTax().equals("5")) {
                                    }
                                }
                            }
                        } else {
                            // A non-zero error_no with an empty error_msg shows nothing and keeps
                            // the screen open; a non-empty message closes the screen once
                            // confirmed.
                            if (!TextUtils.isEmpty(baseResult.getError_msg())) {
                                successDialog = new SuccessDialog(RechargeActivity.this, false, baseResult.getError_msg(), new SuccessDialog.onSubmit() {
                                    @Override
                                    public void onSubmit() {
                                        successDialog.dismiss();
                                        finish();
                                    }
                                });
                                successDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // As in the other requests, a network failure here ends the screen once
                        // the user confirms.
                        mLoading.dismiss();
                        mConfirmDialog = new ConfirmDialog(RechargeActivity.this, "网络异常稍后重试");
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
}
