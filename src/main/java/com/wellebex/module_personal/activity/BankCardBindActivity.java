/*
 * Runs the screen where a logged-in user opens a payment account, binds a phone number or bank
 * card to it, or unbinds the card, over a single channel whose codes are "ysepay" and "0052". The
 * stored "USER" login JSON supplies the fund account and user id for every request. On start, two
 * request paths run side by side. One chain, getCardStatusInfo then getCardInfo then
 * getBankBranch, fills and locks the form and shares one loading dialog. The other,
 * getNewCardStatusInfo, sets hasCard, mStatus and mCode, which decide what the tv_bind click
 * sends. sendCode must succeed before a status "6" bind, because it stores the mYzmxh that the
 * bind passes on.
 */
package com.wellebex.module_personal.activity;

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
import com.wellebex.module_personal.request.GetBankBranchApi;
import com.wellebex.module_personal.request.GetBankCardInfoApi;
import com.wellebex.module_personal.request.GetBankCardStatusApi;
import com.wellebex.module_personal.request.UnBindBankCardNewApi;
import com.wellebex.module_personal.result.BankBranchBean;
import com.wellebex.module_personal.result.CommonResult;
import com.wellebex.module_personal.result.Model2010100090;
import com.wellebex.module_personal.result.ModelBase;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen built from activity_bankcard_bind. ButterKnife binds the views through R2 ids, and state
 * lives in the fields below, which the network callbacks update.
 */
public class BankCardBindActivity extends BaseAc {
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.tv_cardnumber)
    TextView tv_cardnumber;
    @BindView(R2.id.et_username)
    EditText et_username;
    @BindView(R2.id.et_banknumber)
    EditText et_banknumber;
    @BindView(R2.id.et_usercardnumber)
    EditText et_usercardnumber;
    @BindView(R2.id.tv_bankname)
    TextView tv_bankname;
    @BindView(R2.id.tv_bind)
    TextView tv_bind;
    @BindView(R2.id.et_mobile_code)
    EditText et_mobile_code;
    @BindView(R2.id.iv_bank_arrow)
    ImageView iv_bank_arrow;
    @BindView(R2.id.tv_place)
    TextView tv_place;
    @BindView(R2.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R2.id.tv_usertype)
    TextView tv_usertype;
    @BindView(R2.id.btn_send)
    Button btnSend;

    @BindView(R2.id.sp)
    AppCompatSpinner mSp;
    @BindView(R2.id.fm)
    LinearLayout mFm;
    @BindView(R2.id.fmc)
    LinearLayout mFmc;

    private LoadingDialog mLoading;

    /**
     * Request code for SelectBankCardActivity. onActivityResult only accepts a result that carries
     * this code.
     */
    final int REQ_SELECT_BBANK = 100;

    SuccessDialog successDialog;

    /**
     * Both getCardStatusInfo and getCardInfo overwrite this, so it holds whichever response
     * arrived last.
     */
    BankCardInfo cardInfo;

    /**
     * Set to true only when getNewCardStatusInfo sees status "O" with tax "1". It then routes the
     * tv_bind click to unbinding and keeps the bank number field locked.
     */
    boolean hasCard = false;
    /**
     * Starts as true and is recomputed only in changeBindTextStatus while hasCard is false, so
     * before any text edit the status "5" and "6" clicks pass this check.
     */
    boolean canBindCard = true;

    /**
     * Holds "0", "1", "5" or "6", set from getNewCardStatusInfo. It picks the tv_bind label in
     * changeBindTextStatus and the request onWidgetClick sends.
     */
    private String mStatus = "0";
    /**
     * Sent as the code type in sendCode. It is "0" for status "P" and tax "5", and "2" for tax
     * "6".
     */
    private String mCode = "0";
    /**
     * Id returned by a successful sendCode. It stays null until a code has been sent, and the
     * status "6" bind passes it to getRegisterMobile.
     */
    private String mYzmxh;

    /**
     * These three channel codes are set only by the spinner listener in initViews. bindCard and
     * getRegisterMobile read them.
     */
    private String mBankProCode;
    private String mChannelBankNo;
    private String mBankNo;
    /**
     * Branch number and bank code used by bindCard. They come either from getBankBranch or from
     * the bank picked in SelectBankCardActivity, and whichever arrives later wins.
     */
    String bankBranch;
    String bankClientNo;

    /**
     * Created when the activity is constructed, so the countdown runnable is expected to run on
     * the main thread, where it can update btnSend.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Seconds left on the resend countdown. It is reset to 60 only when a countdown reaches zero.
     */
    private int sec = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_bind;
    }

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    @Override  
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // Each of the three text watchers recomputes the button label, colour and canBindCard
        // after every edit, so the button state follows the name, bank number and ID number
        // fields.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBindTextStatus();
            }
        });
        et_banknumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBindTextStatus();
            }
        });
        et_usercardnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBindTextStatus();
            }
        });

        // Gson returns null for the empty default, so a missing login record takes the branch
        // below.
        String result = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(result, LoginModel.class);

        if (loginModel == null) {
            // Returning here skips the spinner setup and both status requests, so the screen stays
            // an empty form behind the login prompt.
            successDialog = new SuccessDialog(this, false, "请先登录", () -> {
                successDialog.dismiss();
            });
            successDialog.show();
            return;
        } else {
            tv_cardnumber.setText(loginModel.getFund_account());
        }

        // The spinner has a single entry, so position 0 is the only case the listener below has to
        // handle.
        List<String> list = new ArrayList<>();
        list.add(0, "银盛支付");
        SpinnerCustomAdapter adapter = new SpinnerCustomAdapter(this, list);

        mSp.setAdapter(adapter);

        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the only entry sets the channel codes, hides mFm and shows mFmc.
                // getNewCardStatusInfo may hide mFmc again once its response arrives.
                if (position == 0) {
                    mBankProCode = "ysepay";
                    mChannelBankNo = "ysepay";
                    mBankNo = "0052";
                    mFm.setVisibility(View.GONE);
                    mFmc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The listener is registered before this call, so selecting item 0 can reach it and fill
        // the channel codes.
        mSp.setSelection(0, true);

        // The two calls start independent requests. Their responses can arrive in either order and
        // write different fields, except et_usercardnumber's enabled state, which both paths set.
        getCardStatusInfo();
        getNewCardStatusInfo();
    }

    /**
     * First step of the form-filling chain. It shows the loading dialog that getCardInfo and
     * getBankBranch keep open until the chain ends. An error code or a failure dismisses the
     * dialog here and stops the chain.
     */
    private void getCardStatusInfo() {
        mLoading = new LoadingDialog(this, "数据加载中...");
        mLoading.show();
        String result = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(result, LoginModel.class);

        if (loginModel == null) {
            mLoading.dismiss();
            return;
        }

        String fundAccount = loginModel.getFund_account();
        String exchangeId = "0";
        String userId = loginModel.getUser_id();

        GetBankCardStatusApi api = new GetBankCardStatusApi(userId, fundAccount, exchangeId);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The untyped response is turned back into JSON so the same payload can be
                        // read both as CommonResult, for the error fields, and as BankCardInfo,
                        // for the card fields.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String str = gson.toJson(result);
                        CommonResult commonResult = gson.fromJson(str, CommonResult.class);
                        if ("0".equals(commonResult.getError_no())) {
                            cardInfo = gson.fromJson(str, BankCardInfo.class);
                            // Status "O" fills the form from the server record and disables the
                            // identity and bank fields so they cannot be edited. Any other status
                            // leaves the form editable.
                            if ("O".equals(cardInfo.getStatus())) {
                                tv_cardnumber.setText(cardInfo.getFund_account());
                                et_username.setText(cardInfo.getHolder_name());
                                et_banknumber.setText(cardInfo.getBank_account());
                                et_usercardnumber.setText(cardInfo.getId_no());

                                et_username.setEnabled(false);
                                tv_bankname.setEnabled(false);
                                iv_bank_arrow.setEnabled(false);

                                et_banknumber.setEnabled(false);
                                et_usercardnumber.setEnabled(false);
                            }
                            // The chain continues even when the status is not "O", and the loading
                            // dialog stays open for the next request.
                            getCardInfo();
                        } else {
                            mLoading.dismiss();
                            if (!TextUtils.isEmpty(commonResult.getError_info())) {
                                successDialog = new SuccessDialog(BankCardBindActivity.this, false, commonResult.getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                    }
                }));
    }

    /**
     * Second step of the chain. On success it fills the form again from the card record, and it
     * always passes bank_branch on to getBankBranch, even when that value is empty.
     */
    private void getCardInfo() {
        String result = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(result, LoginModel.class);

        if (loginModel == null) {
            return;
        }

        String fundAccount = loginModel.getFund_account();
        String exchangeId = "0";
        String userId = loginModel.getUser_id();

        GetBankCardInfoApi api = new GetBankCardInfoApi(userId, fundAccount, exchangeId);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String str = gson.toJson(result);
                        CommonResult commonResult = gson.fromJson(str, CommonResult.class);
                        if ("0".equals(commonResult.getError_no())) {
                            cardInfo = gson.fromJson(str, BankCardInfo.class);
                            // The form is overwritten only when the record has a bank account. In
                            // that case only the ID number field is locked, while the other fields
                            // keep whatever enabled state the previous step left.
                            if (!TextUtils.isEmpty(cardInfo.getBank_account())) {
                                tv_cardnumber.setText(cardInfo.getFund_account());
                                et_username.setText(cardInfo.getHolder_name());
                                et_banknumber.setText(cardInfo.getBank_account());
                                et_usercardnumber.setText(cardInfo.getId_no());
                                et_usercardnumber.setEnabled(false);
                            }
                            getBankBranch(cardInfo.getBank_branch());
                        } else {
                            mLoading.dismiss();
                            if (!TextUtils.isEmpty(commonResult.getError_info())) {
                                successDialog = new SuccessDialog(BankCardBindActivity.this, false, commonResult.getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                    }
                }));
    }

    /**
     * Last step of the chain. It dismisses the shared loading dialog first, whatever the outcome,
     * and resolves the branch code into a bank name and the codes bindCard sends.
     */
    private void getBankBranch(String code) {
        GetBankBranchApi api = new GetBankBranchApi(code);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String str = gson.toJson(result);
                        CommonResult commonResult = gson.fromJson(str, CommonResult.class);
                        if ("0".equals(commonResult.getError_no())) {
                            // result_obj is parsed a second time into BankBranchBean. A null bean
                            // leaves the bank name and codes unchanged.
                            BankBranchBean bl = gson.fromJson(commonResult.getResult_obj(), BankBranchBean.class);
                            if (bl != null) {
                                tv_bankname.setText(bl.getBankFullName());
                                // These overwrite any bank picked earlier through
                                // SelectBankCardActivity.
                                bankBranch = bl.getBankBranchNo();
                                bankClientNo = bl.getBankCode();
                            }
                        } else {
                            if (!TextUtils.isEmpty(commonResult.getError_info())) {
                                successDialog = new SuccessDialog(BankCardBindActivity.this, false, commonResult.getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                    }
                }));
    }

    /**
     * Maps the server's status and tax fields onto hasCard, mStatus, mCode, the tv_bind label and
     * mFmc visibility. For example, status "O" with tax "6" gives mStatus "6", mCode "2", the "绑卡"
     * label and a visible mFmc. It is also called again after each successful bind, unbind or
     * phone binding.
     */
    private void getNewCardStatusInfo() {
        String result = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(result, LoginModel.class);

        if (loginModel == null) {
            return;
        }

        String fundAccount = loginModel.getFund_account();
        String exchangeId = "0";
        String userId = loginModel.getUser_id();
        Api2010100090 api = new Api2010100090().setfund_account(fundAccount).setexchange_id(exchangeId).setuser_id(userId);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        Model2010100090 model = gson.fromJson(gson.toJson(result), Model2010100090.class);
                        if ("0".equals(model.getError_no())) {
                            // Status "P" resets the screen to the opening step. mFmc is hidden, so
                            // the SMS code row is not shown.
                            if (model.getStatus().equals("P")) {
                                hasCard = false;
                                mStatus = "0";
                                mCode = "0";
                                tv_bind.setText("开户");
                                mFmc.setVisibility(View.GONE);
                            } else if (model.getStatus().equals("O")) {
                                // Tax "1" means a card is bound and enables unbinding. Tax "5"
                                // asks for phone binding and tax "6" for card binding, and both
                                // show mFmc. Any other tax value leaves the previous state in
                                // place.
                                if (model.getTax().equals("1")) {
                                    hasCard = true;
                                    mStatus = "1";
                                    tv_bind.setText("解绑");
                                    mFmc.setVisibility(View.GONE);
                                } else if (model.getTax().equals("5")) {
                                    hasCard = false;
                                    mStatus = "5";
                                    mCode = "0";
                                    tv_bind.setText("绑定手机");
                                    et_usercardnumber.setEnabled(false);
                                    mFmc.setVisibility(View.VISIBLE);
                                } else if (model.getTax().equals("6")) {
                                    hasCard = false;
                                    mStatus = "6";
                                    mCode = "2";
                                    tv_bind.setText("绑卡");
                                    et_usercardnumber.setEnabled(false);
                                    mFmc.setVisibility(View.VISIBLE);
                                }

                                // Only the first character of idKind is checked. For example, "P1"
                                // keeps the personal labels, while any other first letter switches
                                // them to the enterprise ones. Nothing here switches them back.
                                String type = model.getIdKind().charAt(0) + "";
                                if (!type.equals("P")) {
                                    tv_cardtype.setText("统一社会信用代码");
                                    tv_usertype.setText("企业");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(model.getError_msg())) {
                                successDialog = new SuccessDialog(BankCardBindActivity.this, false, model.getError_msg(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                    }

                    // A failed request is ignored, so mStatus keeps its previous value, which is
                    // "0" on first load.
                    @Override
                    public void onFail(Exception e) {
                    }
                }));
    }

    /**
     * Opening step, sent when mStatus is "0". The ID and bank numbers come from the form, the
     * channel codes from the spinner and the branch codes from getBankBranch or
     * SelectBankCardActivity.
     */
    private void bindCard() {
        String result = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(result, LoginModel.class);

        if (loginModel == null) {
            return;
        }
        String fundAccount = loginModel.getFund_account();//资金账号
        String userId = loginModel.getUser_id();//股东号

        String usercardNumber = et_usercardnumber.getText().toString();//证件号
        String bankNumber = et_banknumber.getText().toString();//银行卡号

        // The arguments are positional and must match the BindBankCardApi constructor order. The
        // literals "P01", "010502" and "0" are sent unchanged.
        BindBankCardApi api = new BindBankCardApi(fundAccount, userId, "P01", usercardNumber,
                mBankNo, mBankProCode, mChannelBankNo, bankNumber, bankClientNo, "010502", bankBranch, "0",
                et_mobile_code.getText().toString());

        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        CommonResult model = gson.fromJson(gson.toJson(result), CommonResult.class);
                        // "0000" and "2106" both count as success. On any other code, a non-empty
                        // enum_fund_desc is shown as a toast before error_info is considered.
                        if (!"0000".equals(model.getEnum_fund_code()) && !"2106".equals(model.getEnum_fund_code())) {
                            if (!TextUtils.isEmpty(model.getEnum_fund_desc())) {
                                ToastUtils.s(BankCardBindActivity.this, model.getEnum_fund_desc());
                            } else {
                                if (!TextUtils.isEmpty(model.getError_info())) {
                                    successDialog = new SuccessDialog(BankCardBindActivity.this, false, model.getError_info(), () -> {
                                        successDialog.dismiss();
                                    });
                                    successDialog.show();
                                }
                            }
                        } else {
                            // Closing the success dialog reloads the status, which is expected to
                            // move the screen to the phone binding step (tax "5").
                            successDialog = new SuccessDialog(BankCardBindActivity.this, true, "开户成功，去绑定开户手机", () -> {
                                successDialog.dismiss();
                                getNewCardStatusInfo();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));
    }

    /**
     * Unbinds through the fixed "ysepay" channel using only the fund account from the login
     * record.
     */
    private void unbindCardNew() {
        mLoading = new LoadingDialog(this, "解绑中...");
        mLoading.show();
        String result = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(result, LoginModel.class);

        if (loginModel == null) {
            return;
        }
        String fundAccount = loginModel.getFund_account();//资金账号

        UnBindBankCardNewApi api = new UnBindBankCardNewApi(fundAccount, "ysepay");
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        CommonResult commonResult = gson.fromJson(gson.toJson(result), CommonResult.class);
                        // As in bindCard, "0000" and "2106" count as success. Other codes show a
                        // toast only when enum_fund_desc is non-empty.
                        if (!"0000".equals(commonResult.getEnum_fund_code()) && !"2106".equals(commonResult.getEnum_fund_code())) {
                            if (!TextUtils.isEmpty(commonResult.getEnum_fund_desc())) {
                                mLoading.dismiss();
                                ToastUtils.s(BankCardBindActivity.this, commonResult.getEnum_fund_desc());
                            }
                        } else {
                            // Local state is set to unbound and the fields are unlocked straight
                            // away. Closing the dialog then reloads the real state from the
                            // server.
                            hasCard = false;
                            tv_bind.setText("绑定");

                            et_username.setEnabled(true);
                            iv_bank_arrow.setEnabled(true);

                            et_banknumber.setEnabled(true);
                            et_usercardnumber.setEnabled(true);

                            successDialog = new SuccessDialog(BankCardBindActivity.this, true, "操作成功，请重新登录查看银行反馈是否解绑成功！", () -> {
                                successDialog.dismiss();
                                getNewCardStatusInfo();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                    }
                }));
    }

    /**
     * The parameter mYzmxh hides the field of the same name, so inside this method and its
     * callback it is the transaction code. For example, status "5" passes ("", "000505"), sending
     * subTransCode "000505" with an empty yzmxh. Status "6" passes (field mYzmxh, "010505"),
     * sending the id stored by sendCode.
     */
    private void getRegisterMobile(String code, String mYzmxh) {
        String result = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(result, LoginModel.class);

        if (loginModel == null) {
            return;
        }
        String fundAccount = loginModel.getFund_account();//资金账号

        String bankNumber = et_banknumber.getText().toString();//银行卡号
        Api2010100041 api = new Api2010100041().setbankAccount(bankNumber).setstock_account(loginModel.getUser_id()).setbankNo(mBankNo)
                .setchannelBankNo(mChannelBankNo).setdxyzm(et_mobile_code.getText().toString()).setbankProCode(mBankProCode)
                .setsubTransCode(mYzmxh).setprocessType("O").setyzmxh(code).setfundAccount(fundAccount);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        CommonResult model = gson.fromJson(gson.toJson(result), CommonResult.class);
                        // Only "0000" counts as success here. The transaction code then picks
                        // which success message is shown.
                        if ("0000".equals(model.getEnum_fund_code())) {
                            if (mYzmxh.equals("000505")) {
                                successDialog = new SuccessDialog(BankCardBindActivity.this, true, "手机绑定成功", () -> {
                                    successDialog.dismiss();
                                    getNewCardStatusInfo();
                                });
                            }
                            if (mYzmxh.equals("010505")) {
                                successDialog = new SuccessDialog(BankCardBindActivity.this, true, "银盛绑卡成功", () -> {
                                    successDialog.dismiss();
                                    getNewCardStatusInfo();
                                });
                            }
                            successDialog.show();
                        } else {
                            // A non-empty enum_fund_desc is shown as a toast and ends the handling
                            // here. Only when it is empty does error_info get a dialog.
                            if (!TextUtils.isEmpty(model.getEnum_fund_desc())) {
                                ToastUtils.s(BankCardBindActivity.this, model.getEnum_fund_desc());
                                return;
                            }
                            if (!TextUtils.isEmpty(model.getError_info())) {
                                successDialog = new SuccessDialog(BankCardBindActivity.this, false, model.getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));
    }

    /**
     * Accepts a bank picked in SelectBankCardActivity only on RESULT_OK with a non-null intent,
     * and replaces the branch codes set by getBankBranch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_SELECT_BBANK && data != null) {
            String bank = data.getStringExtra("bank");
            bankBranch = data.getStringExtra("bankBranch");
            bankClientNo = data.getStringExtra("bankClientNo");
            tv_bankname.setText(bank);
        }
    }

    @OnClick({R2.id.tv_place, 2962, R2.id.tv_bankname, R2.id.iv_bank_arrow, R2.id.tv_bind})
    void onWidgetClick(View v) {
        // library module: R.id values are not constants, so no switch
        int id = v.getId();
        // Tapping the bank name or its arrow opens the bank picker, which returns its result
        // through onActivityResult.
        if (id == R.id.tv_bankname || id == R.id.iv_bank_arrow) {
            Intent intent = new Intent(this, SelectBankCardActivity.class);
            startActivityForResult(intent, REQ_SELECT_BBANK);
        } else if (id == R.id.tv_bind) {
            // With hasCard true, only mStatus "1" sends anything (an unbind). Otherwise mStatus
            // picks the request: "0" opens the account, "5" binds the phone and "6" binds the
            // card.
            if (hasCard) {
                if (mStatus.equals("1")) {
                    unbindCardNew();
                    // Clearing is safe right after the call because each request reads
                    // et_mobile_code while the request is being built, before this line runs.
                    et_mobile_code.setText("");
                }
            } else {
                if (mStatus.equals("0")) {
                    bindCard();
                    et_mobile_code.setText("");
                }
                if (mStatus.equals("5")) {
                    // Status "5" and "6" steps need the three form fields filled, which
                    // changeBindTextStatus records in canBindCard, and a non-empty SMS code.
                    if (!canBindCard) {
                        ToastUtils.s(BankCardBindActivity.this, "请先填写信息");
                        return;
                    }
                    if (!TextUtils.isEmpty(et_mobile_code.getText().toString())) {
                        getRegisterMobile("", "000505");
                        et_mobile_code.setText("");
                    } else {
                        MyToast.makeText(this, "请输入短信验证码");
                    }
                }
                if (mStatus.equals("6")) {
                    if (!canBindCard) {
                        ToastUtils.s(BankCardBindActivity.this, "请先填写信息");
                        return;
                    }
                    if (!TextUtils.isEmpty(et_mobile_code.getText().toString())) {
                        getRegisterMobile(mYzmxh, "010505");
                        et_mobile_code.setText("");
                    } else {
                        MyToast.makeText(this, "请输入短信验证码");
                    }
                }
            }
        }

    }

    /**
     * Recomputes the button on every edit from hasCard and mStatus. When unbound, it also
     * re-enables the bank number field and turns the button grey whenever any of the three fields
     * is empty.
     */
    private void changeBindTextStatus() {
        if (hasCard) {
            tv_bind.setText("解绑");
            tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
            et_banknumber.setEnabled(false);
        } else {
            if (mStatus.equals("0")) {
                tv_bind.setText("开户");
            } else if (mStatus.equals("5")) {
                tv_bind.setText("绑定手机号");
            } else if (mStatus.equals("6")) {
                tv_bind.setText("绑卡");
            }
            et_banknumber.setEnabled(true);

            // For example, a name and bank number with an empty ID number give canBindCard false,
            // so the status "5" and "6" clicks stop at the "fill in first" toast.
            canBindCard = !TextUtils.isEmpty(et_username.getText().toString())
                    && !TextUtils.isEmpty(et_banknumber.getText().toString())
                    && !TextUtils.isEmpty(et_usercardnumber.getText().toString());

            if (canBindCard) {
                tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
            } else {
                tv_bind.setBackgroundResource(R.drawable.shape_unable_bg_rect_4_d8d8d8);
            }
        }
    }

    /**
     * Requests an SMS code for the current form values. mCode decides the code type, and the
     * returned yzmxh is stored for the status "6" bind.
     */
    private void sendCode() {
        mLoading = new LoadingDialog(this, "获取短信验证码中...");
        mLoading.show();
        String result = (String) SPUtil.get(this, "USER", "");
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel loginModel = gson.fromJson(result, LoginModel.class);
        if (loginModel == null) {
            mLoading.dismiss();
            return;
        }
        Api2010100086 api = new Api2010100086().setCodeType(mCode).setReprIdCode(et_usercardnumber.getText().toString())
                .setReprName(et_username.getText().toString()).setBankAccount(et_banknumber.getText().toString())
                .setFundAccount(loginModel.getFund_account()).setChannelBankNo("ysepay");
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        ModelBase model = gson.fromJson(gson.toJson(result), ModelBase.class);
                        if (model.getError_no().equals("0")) {
                            // Only a successful send stores the id and starts the countdown, so a
                            // failed send leaves any earlier id in place.
                            mYzmxh = model.getYzmxh();
                            startTimer();
                        } else {
                            MyToast.makeText(BankCardBindActivity.this, "" + model.getError_msg());

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                    }
                }));
    }

    /**
     * Runs the resend countdown on the handler, ticking once a second. Removing pending callbacks
     * first stops an earlier countdown, but sec carries on from its current value.
     */
    private void startTimer() {
        handler.removeCallbacksAndMessages(null);

        runnable = new Runnable() {
            @Override
            public void run() {
                // Starting from 60, the first tick shows "59 S" and disables the button. The tick
                // that reaches 0 restores the label, re-enables the button and resets sec to 60
                // without posting another tick.
                sec--;
                if (sec == 0) {
                    btnSend.setText("发送验证码");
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
        MyToast.makeText(BankCardBindActivity.this, "发送成功"); // once per code sent, not on every tick
        handler.postDelayed(runnable, 1000);
    }

    @OnClick({R2.id.btn_send})
    public void OnBtnSend() {
        sendCode();
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks before destruction keeps the runnable from updating btnSend after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
