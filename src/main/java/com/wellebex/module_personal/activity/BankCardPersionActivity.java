/*
 * Runs a personal bank-card screen that opens an account, binds a phone number or a settlement
 * card, and unbinds a card through one fixed payment channel. initViews reads the logged-in user
 * from the stored "USER" JSON and starts a chain of three GET requests: getCardStatusInfo, then
 * getCardInfo, then getNewCardStatusInfo, each starting the next only when error_no is "0". The
 * last request sets hasCard, mStatus and mCode, and these decide the bind button's label and which
 * of bindCard, getRegisterMobile or unbindCardNew runs when it is clicked. Text watchers on the
 * three input fields recompute canBindCard and the button style after every edit. sendCode stores
 * mYzmxh and starts a 60-second resend countdown on the shared Handler.
 */
package com.wellebex.module_personal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.SpinnerCustomAdapter;
import com.wellebex.module_personal.bean.BankCardInfo;
import com.wellebex.module_personal.request.Api2010100041;
import com.wellebex.module_personal.request.Api2010100086;
import com.wellebex.module_personal.request.Api2010100090;
import com.wellebex.module_personal.request.BindBankCardApi;
import com.wellebex.module_personal.request.GetBankCardInfoApi;
import com.wellebex.module_personal.request.GetBankCardStatusApi;
import com.wellebex.module_personal.request.UnBindBankCardNewApi;
import com.wellebex.module_personal.result.CommonResult;
import com.wellebex.module_personal.result.Model2010100090;
import com.wellebex.module_personal.result.ModelBase;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.ConfirmDialog;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class BankCardPersionActivity extends BaseAc {
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tv_bankname)
    TextView tv_bankname;
    @BindView(R2.id.iv_bank_arrow)
    ImageView iv_bank_arrow;
    @BindView(R2.id.tv_bind)
    TextView tv_bind;
    @BindView(R2.id.et_username)
    EditText et_username;
    @BindView(R2.id.et_banknumber)
    EditText et_banknumber;
    @BindView(R2.id.et_usercardnumber)
    EditText et_usercardnumber;
    @BindView(R2.id.et_mobile_code)
    EditText et_mobile_code;
    @BindView(R2.id.btn_send)
    Button btnSend;
    @BindView(R2.id.tv_place)
    TextView tv_place;
    @BindView(R2.id.sp)
    AppCompatSpinner mSp;
    @BindView(R2.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R2.id.tv_usertype)
    TextView tv_usertype;
    @BindView(R2.id.tv_cardnumber)
    TextView tv_cardnumber;
    @BindView(R2.id.fm)
    LinearLayout mFm;
    @BindView(R2.id.fmc)
    LinearLayout mFmc;

    /**
     * Holds the most recently parsed card response. getCardStatusInfo sets it, and getCardInfo
     * overwrites it when the second request succeeds.
     */
    BankCardInfo cardInfo;
    SuccessDialog successDialog;
    /**
     * Request code for SelectBankCardActivity. onActivityResult accepts a picked bank only when
     * the returned code equals this value (100).
     */
    final int REQ_SELECT_BBANK = 100;
    /**
     * bankClientNo and bankBranch are set only by onActivityResult and are read only by bindCard,
     * so they stay null until the user picks a bank.
     */
    String bankClientNo;
    String bankBranch;
    /**
     * Becomes true only when getNewCardStatusInfo sees status "O" with tax "1". A successful
     * unbind sets it back to false.
     */
    boolean hasCard = false;
    /**
     * Recomputed on every text edit by changeBindTextStatus. It starts true, so the status 5 and 6
     * click branches pass this check before any field has changed.
     */
    boolean canBindCard = true;

    /**
     * Written only by getNewCardStatusInfo. onWidgetClick and changeBindTextStatus compare it as a
     * string, so any value other than "0", "1", "5" or "6" makes a bind click do nothing.
     */
    private String mStatus = "0";
    /**
     * mBankProCode, mChannelBankNo and mBankNo are filled by the spinner listener and sent by
     * bindCard and getRegisterMobile. They are null until that listener has run for position 0.
     */
    private String mBankProCode;
    private String mChannelBankNo;
    private String mBankNo;
    /**
     * Set from the sendCode response and passed as yzmxh only in the status "6" card-binding call.
     * It stays null if no code was requested.
     */
    private String mYzmxh;
    /**
     * Sent as codeType by sendCode. getNewCardStatusInfo sets it to "0" for states 0 and 5 and to
     * "2" for state 6.
     */
    private String mCode = "0";
    /**
     * Created with no Looper argument while the activity is being constructed, so its posts run on
     * the main thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the resend countdown. Each tick decrements it, and the value is reset to 60
     * when it reaches 0.
     */
    private int sec = 60;
    private Runnable runnable;
    private ConfirmDialog mConfirmDialog;
    private LoadingDialog mLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_bind_persion;
    }

    @OnClick({R2.id.img_back})
    public void onImgBack() {
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // All three watchers call changeBindTextStatus after each change. This includes the
        // setText calls made by the loader callbacks, so loading data also refreshes canBindCard.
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
        et_banknumber.addTextChangedListener(new TextWatcher() {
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


        // Gson returns null for an empty stored string. When no user is stored, only the login
        // prompt is shown and the status request chain never starts.
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson1.fromJson(user, LoginModel.class);
        if (loginModel == null) {
            successDialog = new SuccessDialog(this, false, "请先登录", new SuccessDialog.onSubmit() {
                @Override
                public void onSubmit() {
                    successDialog.dismiss();
                }
            });
            successDialog.show();
            return;
        }
        // Shows the stored fund account at once. The loader callbacks later replace it with the
        // server's value.
        tv_cardnumber.setText(loginModel.getFund_account());

        // 下拉框选择---银盛支付(只有一个)
        List<String> spData = new ArrayList<>();
        // The spinner has a single entry, so the listener only needs to handle position 0.
        spData.add(0, "银盛支付");
        // 适配器
        SpinnerCustomAdapter mSpArrayAdapter = new SpinnerCustomAdapter(this, spData);
        // 加载适配器
        mSp.setAdapter(mSpArrayAdapter);
        // 下拉框点击事件监听
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sets the three channel codes to fixed values, hides the bank-list
                // layout mFm and shows the binding layout mFmc.
                if (position == 0) {
                    //  银盛 存管银行机构编号(原机构编号)
                    mBankProCode = "ysepay";
                    // 托管银行名称
                    mChannelBankNo = "ysepay";
                    // 银行编号
                    mBankNo = "0052";
                    // 银行列表
                    mFm.setVisibility(View.GONE);
                    // 开户和银盛绑卡布局
                    mFmc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selects the only entry so the listener fills the channel codes that later requests send.
        mSp.setSelection(0, true);
        // Starts the request chain. The loading dialog created in getCardStatusInfo is dismissed
        // by whichever request ends the chain, or on the first error.
        getCardStatusInfo();
    }

    /**
     * Shows the loading dialog and queries the card status. On error_no "0" it fills the form and
     * hands off to getCardInfo with the dialog still open. On other codes it dismisses the dialog
     * and shows error_info if that is non-empty. On network failure it shows a dialog whose
     * confirm closes the activity.
     */
    private void getCardStatusInfo() {
        mLoading = new LoadingDialog(this, "数据加载中...");
        mLoading.show();
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson1.fromJson(user, LoginModel.class);
        if (loginModel == null) {
            mLoading.dismiss();
            return;
        }
        String fund_account = loginModel.getFund_account();
        EasyHttp.get(this).<GetRequest>api(new GetBankCardStatusApi(loginModel.getUser_id(), fund_account, "0")).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                // The untyped result is serialized back to JSON so the same payload can be read
                // twice: first as CommonResult to check error_no, then as BankCardInfo for the
                // card fields.
                Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
                String json = gson1.toJson(result);
                CommonResult commonResult = gson1.fromJson(json, CommonResult.class);
                if ("0".equals(commonResult.getError_no())) {
                    cardInfo = gson1.fromJson(json, BankCardInfo.class);
                    if ("O".equals(cardInfo.getStatus())) {
                        // 基金账号
                        tv_cardnumber.setText(cardInfo.getFund_account());
                        et_username.setText(cardInfo.getHolder_name());
                        // trim throws a NullPointerException when the bank account is missing. The
                        // catch swallows it and leaves the field unchanged.
                        try {
                            et_banknumber.setText(cardInfo.getBank_account().trim());
                        } catch (Exception e) {

                        }
                        et_usercardnumber.setText(cardInfo.getId_no());
                        // An opened account ("O") locks the name, bank and ID fields. getCardInfo
                        // later re-enables only the bank number and ID number fields.
                        et_username.setEnabled(false);
                        tv_bankname.setEnabled(false);
                        iv_bank_arrow.setEnabled(false);
                        et_banknumber.setEnabled(false);
                        et_usercardnumber.setEnabled(false);
                    }
                    // The loading dialog is not dismissed here; getCardInfo closes it when its own
                    // response arrives.
                    getCardInfo();
                } else {
                    mLoading.dismiss();
                    if (!TextUtils.isEmpty(commonResult.getError_info())) {
                        successDialog = new SuccessDialog(BankCardPersionActivity.this, false, commonResult.getError_info(), new SuccessDialog.onSubmit() {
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
                // 失败回调
                mLoading.dismiss();
                mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "网络异常稍后重试");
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

    // 查询结算卡信息
    private void getCardInfo() {
        // Queries the settlement-card details, refills the form and re-enables the bank number and
        // ID fields, then calls getNewCardStatusInfo. If no user is stored it returns without
        // dismissing the loading dialog.
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson1.fromJson(user, LoginModel.class);
        if (loginModel == null) {
            return;
        }
        String fund_account = loginModel.getFund_account();
        EasyHttp.get(this).<GetRequest>api(new GetBankCardInfoApi(loginModel.getUser_id(), fund_account, "0")).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                // Dismissed before the branch, so both the success and error paths close the
                // dialog. The later dismiss in getNewCardStatusInfo closes the same instance
                // again.
                mLoading.dismiss();
                Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
                String json = gson1.toJson(result);
                CommonResult commonResult = gson1.fromJson(json, CommonResult.class);
                if ("0".equals(commonResult.getError_no())) {
                    cardInfo = gson1.fromJson(json, BankCardInfo.class);
                    tv_cardnumber.setText(cardInfo.getFund_account());
                    et_username.setText(cardInfo.getHolder_name());
                    et_banknumber.setEnabled(true);
                    try {
                        et_banknumber.setText(cardInfo.getBank_account().trim());
                    } catch (Exception e) {

                    }
                    et_usercardnumber.setEnabled(true);
                    et_usercardnumber.setText(cardInfo.getId_no());
                    getNewCardStatusInfo();
                } else {
                    if (!TextUtils.isEmpty(commonResult.getError_info())) {
                        mLoading.dismiss();
                        successDialog = new SuccessDialog(BankCardPersionActivity.this, false, commonResult.getError_info(), new SuccessDialog.onSubmit() {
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
                // 失败回调
                mLoading.dismiss();
                mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "网络异常稍后重试");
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

    // 银行卡状态查询
    private void getNewCardStatusInfo() {
        // Makes the final state decision for the screen. It maps status "P" and status "O" with
        // tax "1", "5" or "6" onto hasCard, mStatus, mCode, the button and title text, and mFmc
        // visibility. Other status or tax values leave the previous state untouched.
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson1.fromJson(user, LoginModel.class);
        if (loginModel == null) {
            return;
        }
        String fund_account = loginModel.getFund_account();
        EasyHttp.get(this).<GetRequest>api(new Api2010100090().setfund_account(fund_account).setexchange_id("0").setuser_id(loginModel.getUser_id())).
                request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson1.toJson(result);
                        Model2010100090 model = gson1.fromJson(json, Model2010100090.class);
                        if ("0".equals(model.getError_no())) {
                            // 存管状态为开户时(P 开户 O 已开户)
                            if (model.getStatus().equals("P")) {
                                // 尚未开户或未绑卡
                                hasCard = false;
                                // Status "P": mStatus "0" routes a tv_bind click to bindCard, and
                                // mCode "0" becomes sendCode's codeType.
                                mStatus = "0";
                                mCode = "0";
                                tv_bind.setText("开户");
                                tvTitle.setText("开户");
                                mFmc.setVisibility(View.GONE); //隐藏银盛绑卡界面 显示开户界面
                                // 存管状态为已开户时 (交易状态 1 正常 5 待绑定用户主账号手机号 6 待绑定用户结算账号)
                            } else if (model.getStatus().equals("O")) {
                                // Tax "1" is the only case that sets hasCard, which switches the
                                // click handler to unbinding.
                                if (model.getTax().equals("1")) {
                                    hasCard = true;
                                    mStatus = "1";
                                    tv_bind.setText("解绑");
                                    tvTitle.setText("结算卡管理");
                                    mFmc.setVisibility(View.GONE); // 隐藏银盛绑卡界面 显示开户界面
                                    // 待绑定用户主账号手机号 5
                                } else if (model.getTax().equals("5")) {
                                    hasCard = false;
                                    mStatus = "5";
                                    mCode = "0";
                                    tv_bind.setText("绑定手机");
                                    tvTitle.setText("绑定手机");
                                    et_banknumber.setEnabled(true);
                                    et_usercardnumber.setEnabled(true);
                                    mFmc.setVisibility(View.VISIBLE);
                                    // 待绑定用户结算账号 6
                                } else if (model.getTax().equals("6")) {
                                    // Example: status "O" with tax "6" gives mStatus "6", mCode
                                    // "2" and shows mFmc. A later click with a code entered calls
                                    // getRegisterMobile(mYzmxh, "010505").
                                    hasCard = false;
                                    mStatus = "6";
                                    mCode = "2";
                                    tv_bind.setText("绑卡");
                                    tvTitle.setText("绑卡");
                                    et_banknumber.setEnabled(true);
                                    et_usercardnumber.setEnabled(true);
                                    mFmc.setVisibility(View.VISIBLE);
                                }
                                // Runs for every "O" status whatever the tax value. An idKind such
                                // as "P01" keeps the personal labels, while any other first
                                // character switches them to the enterprise wording.
                                if (!(model.getIdKind().charAt(0) + "").equals("P")) {
                                    tv_cardtype.setText("统一社会信用代码");
                                    tv_usertype.setText("企业");
                                }
                            }

                        } else {
                            if (!TextUtils.isEmpty(model.getError_msg())) {
                                successDialog = new SuccessDialog(BankCardPersionActivity.this, false, model.getError_msg(), new SuccessDialog.onSubmit() {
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
                        // 失败回调
                        mLoading.dismiss();
                        mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "网络异常稍后重试");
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

    // 银行卡新增
    private void bindCard() {
        // Opens the account by sending the form values, the spinner channel codes and the picked
        // bank's client number and branch. Unlike the loaders, this method shows no loading
        // dialog.
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson1.fromJson(user, LoginModel.class);
        if (loginModel == null) {
            return;
        }
        String fund_account = loginModel.getFund_account();
        String stock_account = loginModel.getUser_id();
        final String idKind = "P01";
        final String idCode = et_usercardnumber.getText().toString().trim();
        final String bankAccount = et_banknumber.getText().toString().trim();
        String capitalMode = "0";
        final String dxyzm = et_mobile_code.getText().toString().trim();
        EasyHttp.get(this).<GetRequest>api(new BindBankCardApi(fund_account, stock_account,
                idKind, idCode, mBankNo, mBankProCode, mChannelBankNo, bankAccount, bankClientNo,
                "010502", bankBranch, capitalMode, dxyzm)).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
                String json = gson1.toJson(result);
                CommonResult commonResult = gson1.fromJson(json, CommonResult.class);
                // Both "0000" and "2106" in enum_fund_code are treated as success. Any other value
                // falls through to the error display below.
                if ("0000".equals(commonResult.getEnum_fund_code()) || "2106".equals(commonResult.getEnum_fund_code())) {
                    mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "开户成功，去绑定开户手机");
                    mConfirmDialog.show();
                    mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            getNewCardStatusInfo();
                            BankCardPersionActivity.this.finish();
                        }
                    });
                } else {
                    // enum_fund_desc takes priority and is shown as a toast. error_info is shown
                    // in a dialog only when the description is empty.
                    if (!TextUtils.isEmpty(commonResult.getEnum_fund_desc())) {
                        ToastUtils.s(BankCardPersionActivity.this, commonResult.getEnum_fund_desc());
                    } else {
                        if (!TextUtils.isEmpty(commonResult.getError_info())) {
                            successDialog = new SuccessDialog(BankCardPersionActivity.this, false, commonResult.getError_info(), new SuccessDialog.onSubmit() {
                                @Override
                                public void onSubmit() {
                                    successDialog.dismiss();
                                }
                            });
                            successDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // 失败回调
                mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "网络异常稍后重试");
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


    // 银行卡解绑
    private void unbindCardNew() {
        // Unbinds the card by sending only the fund account and a fixed channel code. On success
        // it resets the bind button and re-enables the form. If no user is stored it returns while
        // the loading dialog is still showing.
        mLoading = new LoadingDialog(this, "解绑中...");
        mLoading.show();
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson1.fromJson(user, LoginModel.class);
        if (loginModel == null) {
            return;
        }
        String bankProCode = "ysepay";
        String fund_account = loginModel.getFund_account();
        EasyHttp.get(this).<GetRequest>api(new UnBindBankCardNewApi(fund_account, bankProCode)).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                mLoading.dismiss();
                Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
                String json = gson1.toJson(result);
                CommonResult commonResult = gson1.fromJson(json, CommonResult.class);
                if ("0000".equals(commonResult.getEnum_fund_code()) || "2106".equals(commonResult.getEnum_fund_code())) {
                    // hasCard goes false but mStatus stays "1". A further tv_bind click therefore
                    // matches none of the unbound branches until the status is reloaded.
                    hasCard = false;
                    tv_bind.setText("绑定");
                    et_username.setEnabled(true);
                    iv_bank_arrow.setEnabled(true);
                    et_banknumber.setEnabled(true);
                    et_usercardnumber.setEnabled(true);
                    mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "操作成功，请重新登录查看银行反馈是否解绑成功");
                    mConfirmDialog.show();
                    mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                        @Override
                        public void onSubmit() {
                            getNewCardStatusInfo();
                            BankCardPersionActivity.this.finish();
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(commonResult.getEnum_fund_desc())) {
                        mLoading.dismiss();
                        ToastUtils.s(BankCardPersionActivity.this, commonResult.getEnum_fund_desc());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // 失败回调
                mLoading.dismiss();
                mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "网络异常稍后重试");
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

    // 银行卡绑定手机号   // 银盛支付绑定手机号、绑卡 transCode：000505 或者 010505
    private void getRegisterMobile(String yzmxh, String transCode) {
        // Shared by phone binding (transCode "000505", sent with an empty yzmxh) and card binding
        // (transCode "010505", sent with mYzmxh). Both send the current bank number and SMS code
        // from the form.
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson1.fromJson(user, LoginModel.class);
        if (loginModel == null) {
            return;
        }
        String fund_account = loginModel.getFund_account();
        String bankAccount = et_banknumber.getText().toString().trim(); // 绑卡时 银行卡卡号
        String stock_account = loginModel.getUser_id();
        String dxyzm = et_mobile_code.getText().toString().trim();
        final String subTransCode = transCode;
        // processType is always "O" for both transaction codes.
        String processType = "O";
        EasyHttp.get(this).<GetRequest>api(new Api2010100041().setbankAccount(bankAccount).setstock_account(stock_account)
                .setbankNo(mBankNo).setchannelBankNo(mChannelBankNo).setdxyzm(dxyzm).setbankProCode(mBankProCode)
                .setsubTransCode(subTransCode).setprocessType(processType).setyzmxh(yzmxh).setfundAccount(fund_account)
        ).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
                String json = gson1.toJson(result);
                CommonResult commonResult = gson1.fromJson(json, CommonResult.class);
                // Only "0000" counts as success here, while bindCard and unbindCardNew also accept
                // "2106".
                if ("0000".equals(commonResult.getEnum_fund_code())) {
                    // Two independent checks pick the dialog text by transCode. A "0000" response
                    // for any other code shows nothing.
                    if (subTransCode.equals("000505")) {
                        mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "手机绑定成功");
                        mConfirmDialog.show();
                        mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                getNewCardStatusInfo();
                                BankCardPersionActivity.this.finish();
                            }
                        });
                    }
                    if (subTransCode.equals("010505")) {
                        mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "银盛绑卡成功");
                        mConfirmDialog.show();
                        mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                getNewCardStatusInfo();
                                BankCardPersionActivity.this.finish();
                            }
                        });
                    }
                } else {
                    if (!TextUtils.isEmpty(commonResult.getEnum_fund_desc())) {
                        ToastUtils.s(BankCardPersionActivity.this, commonResult.getEnum_fund_desc());
                    } else {
                        if (!TextUtils.isEmpty(commonResult.getError_info())) {
                            successDialog = new SuccessDialog(BankCardPersionActivity.this, false, commonResult.getError_info(), new SuccessDialog.onSubmit() {
                                @Override
                                public void onSubmit() {
                                    successDialog.dismiss();
                                }
                            });
                            successDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // 失败回调
                mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "网络异常稍后重试");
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
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // All three conditions must hold. A cancelled picker or a null Intent keeps the previously
        // chosen bank, branch and client number.
        if (resCode == RESULT_OK && reqCode == REQ_SELECT_BBANK && data != null) {
            String bankName = data.getStringExtra("bank");
            bankBranch = data.getStringExtra("bankBranch");
            bankClientNo = data.getStringExtra("bankClientNo");
            tv_bankname.setText(bankName);
        }
    }

    // 单击事件
    @OnClick({R2.id.tv_place, 2962, R2.id.tv_bankname, R2.id.iv_bank_arrow, R2.id.tv_bind})
    void onWidgetClick(View v) {
        // Only the bank picker views and tv_bind have branches. Clicks on the other bound ids
        // reach this method and do nothing.
        int id = v.getId();
        if (id == R.id.tv_bankname || id == R.id.iv_bank_arrow) {
            startActivityForResult(new Intent(this, SelectBankCardActivity.class), REQ_SELECT_BBANK);
        } else if (id == R.id.tv_bind) {
            // Dispatch by state. If hasCard is true and mStatus is "1", the card is unbound.
            // Otherwise "0" opens the account, "5" binds the phone and "6" binds the card. Any
            // other combination does nothing.
            if (hasCard) {
                if (mStatus.equals("1")) {
                    unbindCardNew();
                    // Clearing the code field here is fine because the request has already read
                    // et_mobile_code before this line runs.
                    et_mobile_code.setText("");
                }
            } else {
                // 绑定开户时手机
                if (mStatus.equals("0")) {
                    bindCard();
                    et_mobile_code.setText("");
                }
                // 绑定银行卡手机
                if (mStatus.equals("5")) {
                    // canBindCard reflects the last text edit. Status 0 does not check it, but
                    // status 5 and 6 require all three fields to be filled.
                    if (!canBindCard) {
                        ToastUtils.s(BankCardPersionActivity.this, "请先填写信息");
                        return;
                    }
                    if (!TextUtils.isEmpty(et_mobile_code.getText().toString().trim())) {
                        getRegisterMobile("", "000505");
                        et_mobile_code.setText("");
                    } else {
                        MyToast.makeText(BankCardPersionActivity.this, "请输入短信验证码");
                    }
                }
                // 绑定卡手机
                if (mStatus.equals("6")) {
                    if (!canBindCard) {
                        ToastUtils.s(BankCardPersionActivity.this, "请先填写信息");
                        return;
                    }
                    if (!TextUtils.isEmpty(et_mobile_code.getText().toString().trim())) {
                        getRegisterMobile(mYzmxh, "010505");
                        et_mobile_code.setText("");
                    } else {
                        MyToast.makeText(BankCardPersionActivity.this, "请输入短信验证码");
                    }
                }
            }
        }
    }

    // 改变绑定按钮文字状态   未绑卡前，正常状态- mStatus 0，待绑定手机- mStatus 5，待绑定银行卡- mStatus 6。已绑卡，正常状态- mStatus 1
    @SuppressLint("SetTextI18n")
    private void changeBindTextStatus() {
        // When a card is bound, the button is always styled as enabled and the bank number field
        // is locked; canBindCard is not touched on this path.
        if (hasCard) {// 已绑卡，解绑
            tv_bind.setText("解绑");
            tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
            et_banknumber.setEnabled(false);
        } else { // 未绑卡
            if (mStatus.equals("0")) {
                tv_bind.setText("开户");
            } else if (mStatus.equals("5")) {
                tv_bind.setText("绑定手机号");
            } else if (mStatus.equals("6")) {
                tv_bind.setText("绑卡");
            }
            et_banknumber.setEnabled(true);
            boolean allFilled = true;
            // The name is checked without trimming, so a name of only spaces counts as filled. The
            // bank number and ID number are trimmed first. Example: name "A", bank number " ", ID
            // "123" gives canBindCard false and the grey style.
            String text = et_username.getText().toString();
            if (TextUtils.isEmpty(text)) {
                allFilled = false;
            }
            text = et_banknumber.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                allFilled = false;
            }
            text = et_usercardnumber.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                allFilled = false;
            }
            // 绑卡信息都填完了
            canBindCard = allFilled;
            // 改变样式
            if (allFilled) {
                tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
            } else {
                tv_bind.setBackgroundResource(R.drawable.shape_unable_bg_rect_4_d8d8d8);
            }
        }
    }

    // 银行卡绑定手机号获取短信验证码
    private void sendCode() {
        // Requests an SMS code using codeType mCode and the current form values. It succeeds only
        // when is_success is "true" and success is null or "true"; it then saves mYzmxh and starts
        // the countdown.
        mLoading = new LoadingDialog(this, "获取短信验证码中...");
        mLoading.show();
        String user = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson1.fromJson(user, LoginModel.class);
        if (loginModel == null) {
            mLoading.dismiss();
            return;
        }
        String codeType = mCode;
        String reprIdCode = et_usercardnumber.getText().toString().trim();
        String reprName = et_username.getText().toString();
        String bankAccount = et_banknumber.getText().toString().trim(); // 绑卡验证码  码时 银行卡卡号
        String fundAccount = loginModel.getFund_account();
        String channelBankNo = "ysepay";
        EasyHttp.get(this).<GetRequest>api(new Api2010100086().setCodeType(codeType).setReprIdCode(reprIdCode).setReprName(reprName).setBankAccount(bankAccount).setFundAccount(fundAccount).setChannelBankNo(channelBankNo)).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                mLoading.dismiss();
                Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
                String json = gson1.toJson(result);
                ModelBase model = gson1.fromJson(json, ModelBase.class);
                // The null check comes first so equals is never called on a missing is_success
                // field.
                if (model.getIs_success() != null && model.getIs_success().equals("true")) {
                    if (model.getSuccess() == null || model.getSuccess().equals("true")) {
                        mYzmxh = model.getYzmxh(); //绑定银行验证码序号
                        startTimer();
                    } else {
                        // A null error_msg or error is concatenated as the text "null" in the
                        // dialog message.
                        mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, model.getError_msg() + model.getError());
                        mConfirmDialog.show();
                    }
                } else {
                    mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, model.getError_msg() + model.getError());
                    mConfirmDialog.show();
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoading.dismiss();
                mConfirmDialog = new ConfirmDialog(BankCardPersionActivity.this, "网络异常稍后重试");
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

    // 获取验证码
    @OnClick({R2.id.btn_send})
    public void OnBtnSend() {
        sendCode();
    }


    // 开启计时
    private void startTimer() {
        // Removes any pending tick first so that only one countdown runnable is ever posted at a
        // time.
        handler.removeCallbacksAndMessages(null);
        runnable = new Runnable() {
            @Override
            public void run() {
                // Trace: sec starts at 60, so one second after sending the button shows "59", and
                // after 60 ticks sec reaches 0 and the button is restored.
                sec--;
                if (sec == 0) {
                    btnSend.setText("发送验证码");
                    handler.removeCallbacksAndMessages(null);
                    btnSend.setEnabled(true);
                    // Resetting sec here lets the next successful send count down from 60 again.
                    sec = 60;
                } else {
                    btnSend.setText(sec + "\tS");
                    btnSend.setEnabled(false);
                    // The runnable re-posts itself each second until sec reaches 0.
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
        MyToast.makeText(BankCardPersionActivity.this, "发送成功"); // once per code sent, not on every tick
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the runnable never updates btnSend after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
