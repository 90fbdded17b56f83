/*
 * Shows the logged-in user's bank card binding for their fund account and lets them sign a binding
 * agreement with an SMS code, or unbind the card. The user is read as a JSON string from SPUtil
 * under "USER" and parsed into a LoginModel, and every request method reads it again. initViews
 * starts two lookups: getCardStatusInfo chains into getCardInfo and fills the identity fields,
 * while getNewCardStatusInfo sets hasCard, mStatus and mCode, which decide what the bind button
 * does. sendCode fetches the serial mYzmxh and starts a 60-second countdown; the bind click then
 * passes that serial to getRegisterMobile or calls unbindCardNew.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in fields shared by the callbacks below: the loading and confirm dialogs, the
 * last parsed cardInfo, the bank codes set by the spinner, the SMS serial, and the
 * hasCard/mStatus/mCode flags.
 */
public class BankCardBindAgreenActivity extends BaseAc {
    @BindView(R2.id.et_username)
    EditText et_username;
    @BindView(R2.id.et_banknumber)
    EditText et_banknumber;
    @BindView(R2.id.et_usercardnumber)
    EditText et_usercardnumber;
    @BindView(R2.id.tv_cardnumber)
    TextView tv_cardnumber;
    @BindView(R2.id.et_mobile_code)
    EditText et_mobile_code;
    @BindView(R2.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R2.id.tv_usertype)
    TextView tv_usertype;
    @BindView(R2.id.tv_place)
    TextView tv_place;
    @BindView(R2.id.tv_bankname)
    TextView tv_bankname;
    @BindView(R2.id.tv_bind)
    TextView tv_bind;

    /**
     * The same constant is passed to startActivityForResult and checked in onActivityResult, so
     * both sites must keep using it.
     */
    final int REQ_SELECT_BBANK = 100;
    /**
     * Both getCardStatusInfo and getCardInfo assign this, so whichever response is parsed last is
     * kept.
     */
    BankCardInfo cardInfo;
    /**
     * One field is shared by getCardStatusInfo, unbindCardNew and sendCode, and each replaces it
     * with a new dialog, so a dismiss in any callback closes whichever dialog is current at that
     * moment.
     */
    private LoadingDialog mLoading;
    SuccessDialog successDialog;//通用弹窗

    /**
     * Used for network errors and some server errors; its submit handler finishes the activity.
     */
    private ConfirmDialog mConfirmDialog;

    @BindView(R2.id.img_back)
    ImageView img_back;

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_bind_02;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // The identity fields are display-only here; they start disabled and are filled from
        // server responses.
        et_username.setEnabled(false);
        et_banknumber.setEnabled(false);
        et_usercardnumber.setEnabled(false);
        et_usercardnumber.setEnabled(false);
        // If parsing yields no LoginModel, a login-required dialog is shown and setup stops, so
        // the code watcher, the spinner and both status requests are never set up.
        String user_str = (String) SPUtil.get(this, "USER", "");
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel user_model = mGson.fromJson(user_str, LoginModel.class);
        if (null == user_model) {
            successDialog = new SuccessDialog(this, false, "请先登录", () -> {
                successDialog.dismiss();
            });
            successDialog.show();
            return;
        }
        String fund_account = user_model.getFund_account();
        tv_cardnumber.setText(fund_account);

        // The bind button stays enabled only while the SMS code field has text; any later edit,
        // including the programmatic clears elsewhere, applies this rule again and overrides what
        // getNewCardStatusInfo set.
        et_mobile_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_mobile_code.getText().toString())) {
                    tv_bind.setEnabled(true);
                    tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
                } else {
                    tv_bind.setEnabled(false);
                    tv_bind.setBackgroundResource(R.drawable.shape_unable_bg_rect_4_d8d8d8);
                }
            }
        });

        // The list has a single entry, so position 0 is the only selection the listener can
        // receive.
        List<String> spinnerList = new ArrayList<>();
        spinnerList.add(0, "银盛支付");

        SpinnerCustomAdapter<String> adapter = new SpinnerCustomAdapter<String>(this, spinnerList);
        mSp.setAdapter(adapter);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fills the bank codes that getRegisterMobile sends ("ysepay" for both the product
                // and channel codes, plus mBankNo), hides mFm and shows mFmc.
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
        // Selects the only entry so the listener above runs and the bank codes are set before the
        // user can submit a signing request.
        mSp.setSelection(0, true);

        // Both lookups start at once and their responses may arrive in either order; only the
        // first one chains into getCardInfo.
        getCardStatusInfo();
        getNewCardStatusInfo();
    }

    /**
     * First of the two lookups: shows the loading dialog, queries the card status, and on success
     * hands off to getCardInfo, which is left to close the dialog.
     */
    private void getCardStatusInfo() {
        mLoading = new LoadingDialog(this, "数据加载中...");
        mLoading.show();

        // The user is parsed again here instead of being reused from initViews; with no user, the
        // dialog is closed and no request is sent.
        String user_str = (String) SPUtil.get(this, "USER", "");
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel user_model = mGson.fromJson(user_str, LoginModel.class);
        if (null == user_model) {
            mLoading.dismiss();
            return;
        }
        String fund_account = user_model.getFund_account();

        EasyHttp.get(this)
                .api(new GetBankCardStatusApi(user_model.getUser_id(), fund_account, "0"))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {

                        // The untyped result is serialized back to JSON and parsed twice, as
                        // CommonResult for the error fields and as BankCardInfo for the card
                        // fields.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);

                        CommonResult mCommonResult = gson.fromJson(json, CommonResult.class);
                        if ("0".equals(mCommonResult.getError_no())) {
                            cardInfo = gson.fromJson(json, BankCardInfo.class);
                            // The check is against the letter "O", not the digit zero; only then
                            // are the fields filled and locked, including the bank name and arrow
                            // that open the bank picker.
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
                            // Called on every success whether or not the status matched, because
                            // getCardInfo's callbacks are what dismiss the loading dialog opened
                            // above.
                            getCardInfo();
                        } else if (!TextUtils.isEmpty(mCommonResult.getError_info())) {
                            mLoading.dismiss();
                            successDialog = new SuccessDialog(BankCardBindAgreenActivity.this, false, mCommonResult.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        } else {
                            mLoading.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                        mConfirmDialog = new ConfirmDialog(BankCardBindAgreenActivity.this, "网络异常稍后重试");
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
     * Second step of the first lookup: it opens no loading dialog of its own and relies on the one
     * opened in getCardStatusInfo.
     */
    private void getCardInfo() {
        String user_str = (String) SPUtil.get(this, "USER", "");
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel user_model = mGson.fromJson(user_str, LoginModel.class);
        if (null == user_model) {
            return;
        }
        String fund_account = user_model.getFund_account();

        EasyHttp.get(this)
                .api(new GetBankCardInfoApi(user_model.getUser_id(), fund_account, "0"))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {

                        // Dismissed before parsing, so the loading dialog closes whatever the
                        // response contains.
                        mLoading.dismiss();

                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);

                        CommonResult mCommonResult = gson.fromJson(json, CommonResult.class);
                        if ("0".equals(mCommonResult.getError_no())) {
                            cardInfo = gson.fromJson(json, BankCardInfo.class);

                            // Fields are only overwritten when a bank account came back, so an
                            // empty account leaves the values set by the status lookup in place.
                            if (!TextUtils.isEmpty(cardInfo.getBank_account())) {
                                tv_cardnumber.setText(cardInfo.getFund_account());
                                et_username.setText(cardInfo.getHolder_name());
                                et_banknumber.setText(cardInfo.getBank_account());
                                et_usercardnumber.setText(cardInfo.getId_no());

                                et_usercardnumber.setEnabled(false);
                            }
                        } else if (!TextUtils.isEmpty(mCommonResult.getError_info())) {
                            successDialog = new SuccessDialog(BankCardBindAgreenActivity.this, false, mCommonResult.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                        mConfirmDialog = new ConfirmDialog(BankCardBindAgreenActivity.this, "网络异常稍后重试");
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

    @BindView(R2.id.sp)
    AppCompatSpinner mSp;

    @BindView(R2.id.fm)
    LinearLayout mFm;

    @BindView(R2.id.fmc)
    LinearLayout mFmc;

    /**
     * Set by the spinner listener and sent by getRegisterMobile; mYzmxh is the serial returned by
     * sendCode and passed back when the agreement is signed.
     */
    private String mBankNo, mBankProCode, mChannelBankNo;
    private String mYzmxh;
    private String mStatus = "0";//1.绑定  6.未绑定
    /**
     * Sent as the code type by sendCode; it keeps this initial value until getNewCardStatusInfo
     * finds no card and sets it to "3".
     */
    private String mCode = "0";

    /**
     * hasCard and mStatus together choose the branch in onWidgetClick.
     */
    boolean hasCard = false;
    boolean canBindCard = true;

    /**
     * Second lookup, run alongside the first: it decides whether a card is bound and switches the
     * bind button between unbind and agreement signing.
     */
    private void getNewCardStatusInfo() {
        String user_str = (String) SPUtil.get(this, "USER", "");
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel user_model = mGson.fromJson(user_str, LoginModel.class);
        if (null == user_model) {
            return;
        }
        String fund_account = user_model.getFund_account();

        EasyHttp.get(this)
                .api(new Api2010100090()
                        .setfund_account(fund_account)
                        .setexchange_id("0")
                        .setuser_id(user_model.getUser_id()))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json1 = gson.toJson(result);
                        Model2010100090 mModel2010100090 = gson.fromJson(json1, Model2010100090.class);

                        if ("0".equals(mModel2010100090.getError_no())) {
                            // Nothing is changed unless the status is the letter "O"; in that case
                            // the area value alone decides whether a card is present.
                            if (mModel2010100090.getStatus().equals("O")) {
                                // A card counts as bound when area is non-null, not "0" and not
                                // empty; for example, area "0" goes to the next branch. The two
                                // conditions are exact complements, so exactly one branch runs.
                                if ((mModel2010100090.getArea() != null && !mModel2010100090.getArea().equals("0") && !mModel2010100090.getArea().equals(""))) {//有卡
                                    hasCard = true;
                                    mStatus = "1";
                                    tv_bind.setText("解绑");
                                    tv_bind.setEnabled(true);
                                    tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
                                    // Hides mFmc, which the spinner listener and the no-card
                                    // branch make visible.
                                    mFmc.setVisibility(View.GONE);
                                } else if ((mModel2010100090.getArea() == null || mModel2010100090.getArea().equals("0") || mModel2010100090.getArea().equals(""))) {//无卡
                                    hasCard = false;
                                    mStatus = "6";
                                    // The no-card path sets mStatus "6" so the bind click signs an
                                    // agreement, and sets mCode "3" for the next sendCode.
                                    mCode = "3";
                                    tv_bind.setText("协议签约");
                                    et_usercardnumber.setEnabled(false);
                                    mFmc.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (!TextUtils.isEmpty(mModel2010100090.getError_msg())) {
                            successDialog = new SuccessDialog(BankCardBindAgreenActivity.this, false, mModel2010100090.getError_msg(), () -> {
                                successDialog.dismiss();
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
     * Sends the unbind request for the user's fund account on the same "ysepay" channel code the
     * spinner sets.
     */
    private void unbindCardNew() {
        mLoading = new LoadingDialog(this, "解绑中...");
        mLoading.show();
        String user_str = (String) SPUtil.get(this, "USER", "");
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel user_model = mGson.fromJson(user_str, LoginModel.class);
        if (null == user_model) {
            return;
        }

        EasyHttp.get(this)
                .api(new UnBindBankCardNewApi(user_model.getFund_account(), "ysepay"))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);
                        CommonResult commonResult = gson.fromJson(json, CommonResult.class);
                        // Both codes are handled the same way: the screen switches back to bind
                        // mode and the user is told to log in again, and confirming closes the
                        // screen.
                        if ("0000".equals(commonResult.getEnum_fund_code()) || "2106".equals(commonResult.getEnum_fund_code())) {
                            hasCard = false;
                            tv_bind.setText("绑定");
                            et_username.setEnabled(true);
                            iv_bank_arrow.setEnabled(true);
                            et_banknumber.setEnabled(true);
                            et_usercardnumber.setEnabled(true);

                            mConfirmDialog = new ConfirmDialog(BankCardBindAgreenActivity.this, "操作成功，请重新登录查看银行反馈是否解绑成功！");
                            mConfirmDialog.show();
                            mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                                @Override
                                public void onSubmit() {
                                    finish();
                                }
                            });
                        } else if (!TextUtils.isEmpty(commonResult.getEnum_fund_desc())) {
                            mLoading.dismiss();
                            ToastUtils.s(BankCardBindAgreenActivity.this, commonResult.getEnum_fund_desc());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                    }
                }));

    }

    /**
     * Submits the signing request: the bank account typed in the field, the bank codes set by the
     * spinner, the SMS code, processType "O", and the serial from sendCode; the only caller passes
     * "000504".
     */
    private void getRegisterMobile(String yzmxh, String subTransCode) {
        String user_str = (String) SPUtil.get(this, "USER", "");
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel user_model = mGson.fromJson(user_str, LoginModel.class);
        if (null == user_model) {
            return;
        }
        String fund_account = user_model.getFund_account();
        String bankAccount = et_banknumber.getText().toString();

        EasyHttp.get(this)
                .api(new Api2010100041()
                        .setbankAccount(bankAccount)
                        .setstock_account(user_model.getUser_id())
                        .setbankNo(mBankNo)
                        .setchannelBankNo(mChannelBankNo)
                        .setdxyzm(et_mobile_code.getText().toString())
                        .setbankProCode(mBankProCode)
                        .setsubTransCode(subTransCode)
                        .setprocessType("O")
                        .setyzmxh(yzmxh)
                        .setfundAccount(fund_account))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The code field is cleared on every response, and through the watcher
                        // that disables the bind button until a new code is typed.
                        et_mobile_code.setText("");
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);
                        CommonResult commonResult = gson.fromJson(json, CommonResult.class);
                        if ("0000".equals(commonResult.getEnum_fund_code())) {
                            // Only this sub code builds the success dialog, whose callback runs
                            // getNewCardStatusInfo again so the button can switch to unbind once
                            // the server reports a card.
                            if (subTransCode.equals("000504")) {
                                successDialog = new SuccessDialog(BankCardBindAgreenActivity.this, true, "银联签约成功", () -> {
                                    successDialog.dismiss();
                                    getNewCardStatusInfo();
                                });
                            }
                            successDialog.show();
                        } else if (!TextUtils.isEmpty(commonResult.getEnum_fund_desc())) {
                            ToastUtils.s(BankCardBindAgreenActivity.this, commonResult.getEnum_fund_desc());
                        } else if (!TextUtils.isEmpty(commonResult.getError_info())) {
                            successDialog = new SuccessDialog(BankCardBindAgreenActivity.this, false, commonResult.getError_info(), () -> {
                                successDialog.dismiss();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Cleared on failure as well, so the same code is never resubmitted
                        // without typing it again.
                        et_mobile_code.setText("");
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this request code with data is used; the branch and client
        // number are kept and the bank name is displayed.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SELECT_BBANK && null != data) {
                String bank = data.getStringExtra("bank");
                bankBranch = data.getStringExtra("bankBranch");
                bankClientNo = data.getStringExtra("bankClientNo");
                tv_bankname.setText(bank);
            }
        }
    }

    /**
     * Filled from the bank picker's result; the requests here do not send them.
     */
    String bankBranch, bankClientNo;

    @BindView(R2.id.iv_bank_arrow)
    ImageView iv_bank_arrow;

    @OnClick({R2.id.tv_place, 2962, R2.id.tv_bankname, R2.id.iv_bank_arrow, R2.id.tv_bind})
    void onWidgetClick(View v) {
        // The comparison uses R ids while the annotation uses R2 ids.
        int id = v.getId();
        // The bank name text and its arrow both open the bank picker, whose result returns through
        // onActivityResult.
        if (id == R.id.tv_bankname || id == R.id.iv_bank_arrow) {
            Intent jumpIntent = new Intent(BankCardBindAgreenActivity.this, SelectBankCardActivity.class);
            startActivityForResult(jumpIntent, REQ_SELECT_BBANK);
        } else if (id == R.id.tv_bind) {
            // Before getNewCardStatusInfo has answered, mStatus is still "0", so neither inner
            // branch matches and the click does nothing; the same holds when that lookup did not
            // return status "O".
            if (hasCard) {
                if (mStatus.equals("1")) {
                    tv_bind.setText("解绑");
                    // The code field is cleared right after the unbind request is sent, and
                    // through the watcher that disables the button again.
                    unbindCardNew();
                    et_mobile_code.setText("");
                }
            } else {
                if (mStatus.equals("6")) {
                    if (!canBindCard) {
                        successDialog = new SuccessDialog(BankCardBindAgreenActivity.this, false, "请先填写信息", () -> {
                            successDialog.dismiss();
                        });
                        successDialog.show();
                        return;
                    }
                    // The watcher normally keeps the button disabled while this field is empty, so
                    // the empty-code dialog here is a second check.
                    if (!TextUtils.isEmpty(et_mobile_code.getText().toString())) {
                        getRegisterMobile(mYzmxh, "000504");
                    } else {
                        successDialog = new SuccessDialog(BankCardBindAgreenActivity.this, false, "请输入短信验证码", () -> {
                            successDialog.dismiss();
                        });
                        successDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Seconds left in the resend countdown; it counts down from 60 and is set back to 60 when it
     * reaches zero.
     */
    private int sec = 60;
    /**
     * Created with the activity, so countdown ticks run on the thread that created it and can
     * update the button directly.
     */
    private Handler handler = new Handler();

    @BindView(R2.id.statusBarView)
    View statusBarView;

    /**
     * Requests an SMS code using mCode as the code type and the current text of the name, ID and
     * bank account fields.
     */
    private void sendCode() {
        mLoading = new LoadingDialog(this, "获取短信验证码中...");
        mLoading.show();
        String user_str = (String) SPUtil.get(this, "USER", "");
        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel user_model = mGson.fromJson(user_str, LoginModel.class);
        if (null == user_model) {
            mLoading.dismiss();
            return;
        }

        // No ID number is entered anywhere on this screen, so the ID and name sent are whatever
        // the lookups placed in those fields.
        EasyHttp.get(this)
                .api(new Api2010100086()
                        .setCodeType(mCode)
                        .setReprIdCode(et_usercardnumber.getText().toString())
                        .setReprName(et_username.getText().toString())
                        .setBankAccount(et_banknumber.getText().toString())
                        .setFundAccount(user_model.getFund_account())
                        .setChannelBankNo("ysepay"))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        mLoading.dismiss();

                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);

                        ModelBase mModelBase = gson.fromJson(json, ModelBase.class);
                        // On success the serial is kept for getRegisterMobile and the countdown
                        // starts; on an error the message dialog's submit closes the screen.
                        if (mModelBase.getError_no().equals("0")) {
                            mYzmxh = mModelBase.getYzmxh();
                            startTimer();
                        } else {
                            mConfirmDialog = new ConfirmDialog(BankCardBindAgreenActivity.this, mModelBase.getError_msg());
                            mConfirmDialog.show();
                            mConfirmDialog.setOnSubmit(new ConfirmDialog.onSubmit() {
                                @Override
                                public void onSubmit() {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                        mConfirmDialog = new ConfirmDialog(BankCardBindAgreenActivity.this, "网络异常稍后重试");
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
     * The only path that sends an SMS code; the countdown re-enables this button when it reaches
     * zero.
     */
    @OnClick(R2.id.btnSend)
    public void OnBtnSend() {
        sendCode();
    }

    /**
     * Kept so the countdown can repost itself each second.
     */
    private Runnable runnable;

    /**
     * Clears pending ticks first so that sending again restarts one countdown instead of running
     * two.
     */
    private void startTimer() {
        handler.removeCallbacksAndMessages(null);
        runnable = new Runnable() {
            public void run() {
                // Trace: the first tick, one second after a successful send, shows "59\tS" and
                // disables the button; the sixtieth tick reaches 0, restores the label, enables
                // the button and sets sec back to 60.
                sec -= 1;
                if (sec == 0) {
                    btnSend.setText("发送验证码");
                    handler.removeCallbacksAndMessages(null);
                    btnSend.setEnabled(true);
                    sec = 60;
                } else {
                    btnSend.setText(sec + "\tS");
                    btnSend.setEnabled(false);
                    handler.postDelayed(this, 1000);
                }
            }
        };
        MyToast.makeText(BankCardBindAgreenActivity.this, "发送成功"); // once per code sent, not on every tick
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the activity is destroyed, so the runnable never
        // updates btnSend afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @BindView(R2.id.btnSend)
    Button btnSend;
}
