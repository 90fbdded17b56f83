/*
 * Shows the logged-in user's bound bank card as read-only fields and labels the holder as a person
 * or an organisation. Each step reads the login record that SPUtil caches as JSON under "USER" and
 * parses it with Gson into LoginModel. initViews sets up the display and a one-entry channel
 * spinner, then starts getCardStatusInfo. On success, getCardStatusInfo chains into getCardInfo.
 * One loading dialog spans both requests: getCardStatusInfo opens it, and whichever branch ends
 * the chain closes it. Server errors and network failures show a dialog whose confirm action
 * finishes the activity.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.wellebex.module_personal.request.GetBankCardInfoApi;
import com.wellebex.module_personal.request.GetBankCardStatusApi;
import com.wellebex.module_personal.result.CommonResult;
import com.sollavel.lexueka.base.base_ac.BaseAc;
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

public class BankCardComapyActivity extends BaseAc {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.tv_cardnumber)
    TextView tv_cardnumber;
    @BindView(R2.id.et_username)
    EditText et_username;
    @BindView(R2.id.tv_place)
    TextView tv_place;// 开户地
    @BindView(R2.id.tv_bankname)
    TextView tv_bankname;// 开户行
    @BindView(R2.id.iv_bank_arrow)
    ImageView iv_bank_arrow; //箭头
    @BindView(R2.id.tv_usertype)
    TextView tv_usertype;//用户类型(机构/个人)
    @BindView(R2.id.et_banknumber)
    EditText et_banknumber;
    @BindView(R2.id.tv_cardtype)
    TextView tv_cardtype;//证件类型
    @BindView(R2.id.et_usercardnumber)
    EditText et_usercardnumber;
    @BindView(R2.id.sp)
    AppCompatSpinner mSp;
    /**
     * Shared by both requests: created in getCardStatusInfo and dismissed either there on its
     * failure paths or at the start of getCardInfo's callbacks.
     */
    private LoadingDialog mLoading;

    /**
     * These three fields are filled only by the spinner listener when position 0 is selected.
     */
    private String mBankProCode;//银盛传递
    private String mChannelBankNo;//银盛传递
    private String mBankNo;//银盛传递

    private ConfirmDialog mConfirmDialog;
    private String mYzmxh;

    final int REQ_SELECT_BBANK = 100;
    String bankClientNo;
    String bankBranch;
    SuccessDialog successDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_bind_compay;
    }

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }


    @Override
    public void initViews() {
        super.initViews();
        // Colours the status bar spacer view with the same blue for this screen.
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // The three inputs start disabled, so the screen only displays what the server returns and
        // the user cannot type a card.
        et_username.setEnabled(false);
        et_banknumber.setEnabled(false);
        et_usercardnumber.setEnabled(false);


        //获取个人基本资料
        String json = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel banklist = gson1.fromJson(json, LoginModel.class);
        if (banklist == null) {
            // The prompt's callback only closes the dialog: the activity stays open with empty
            // fields and no request is sent.
            successDialog = new SuccessDialog(this, Boolean.valueOf(false), "请先登录", () -> {
                successDialog.dismiss();
            });
            successDialog.show();
            return;
        }

        // Shows the cached fund account at once; getCardStatusInfo may overwrite it with the
        // server's value later.
        tv_cardnumber.setText(banklist.getFund_account());

        List<String> items = new ArrayList<>();
        // The list has exactly one entry, so position 0 is the only selection the listener can
        // receive.
        items.add(0, "银盛支付");

        SpinnerCustomAdapter adapter = new SpinnerCustomAdapter(this, items);
        mSp.setAdapter(adapter);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only index 0 is handled; any other position would leave the three routing fields
                // as they were.
                if (position == 0) {
                    //提交到银行的数据
                    mBankProCode = "ysepay";
                    mChannelBankNo = "ysepay";
                    mBankNo = "0052";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selects the single entry so the spinner displays it rather than an empty state.
        mSp.setSelection(0, true);

        //获取卡状态
        getCardStatusInfo();

    }


    /**
     * Passed unchanged as the third argument to both GetBankCardStatusApi and GetBankCardInfoApi.
     */
    private String mCode = "0";

    /**
     * Opens the loading dialog and requests the card status. On success the dialog is left open
     * for getCardInfo to close. This method closes it on the early return, on a server error, and
     * on network failure.
     */
    private void getCardStatusInfo() {
        mLoading = new LoadingDialog(this, "数据加载中...");
        mLoading.show();
        //获取个人基本资料
        String json = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        // The login record is read again here rather than passed in, so this method also works
        // when called on its own.
        LoginModel banklist = gson1.fromJson(json, LoginModel.class);
        if (banklist == null) {
            mLoading.dismiss();
            return;
        }
        String userId = banklist.getUser_id();
        String fundaccount = banklist.getFund_account();
        EasyHttp.get(this)
                .api(new GetBankCardStatusApi(userId, fundaccount, mCode))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The callback receives an untyped object. It is turned back into JSON so
                        // the same text can be parsed twice: first as CommonResult for the error
                        // fields, then as BankCardInfo for the card data.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);
                        CommonResult cr = gson.fromJson(json, CommonResult.class);
                        // An error_no of "0" means success. Any other value, including a missing
                        // one, goes to the error branches.
                        if ("0".equals(cr.getError_no())) {
                            cardInfo = gson.fromJson(json, BankCardInfo.class);
                            // Only status "O" copies the server's card details into the fields and
                            // keeps them disabled. For any other status, the fields keep what
                            // initViews set.
                            if ("O".equals(cardInfo.getStatus())) {
                                //success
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

                            //获取银行基本信息
                            getCardInfo();

                        } else if (!TextUtils.isEmpty(cr.getError_info())) {
                            mLoading.dismiss();
                            successDialog = new SuccessDialog(BankCardComapyActivity.this, Boolean.valueOf(false), cr.getError_info(), () -> {
                                successDialog.dismiss();
                                finish();
                            });
                            successDialog.show();
                        } else {
                            mLoading.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                        successDialog = new SuccessDialog(BankCardComapyActivity.this, Boolean.valueOf(false), "网络异常稍后重试", () -> {
                            successDialog.dismiss();
                            finish();
                        });
                        successDialog.show();
                    }
                }));


    }

    private String mStatus = "0";
    boolean hasCard = false;//是否绑定过

    boolean canBindCard = true;

    /**
     * Written by both callbacks, so it holds the most recent response parsed as BankCardInfo:
     * after a full run, the card-info response.
     */
    BankCardInfo cardInfo;

    private void getCardInfo() {
        //获取个人基本资料
        String json = (String) SPUtil.get(this, "USER", "");
        Gson gson1 = new GsonBuilder().enableComplexMapKeySerialization().create();
        LoginModel banklist = gson1.fromJson(json, LoginModel.class);
        // This repeats the login check made by getCardStatusInfo. If it ever returned here,
        // nothing in this method would dismiss the loading dialog.
        if (banklist == null) {
            return;
        }
        String userId = banklist.getUser_id();
        String fundaccount = banklist.getFund_account();
        EasyHttp.get(this)
                .api(new GetBankCardInfoApi(userId, fundaccount, mCode))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // Dismissed first so every outcome of this request, success or failure,
                        // ends the loading state begun in getCardStatusInfo.
                        mLoading.dismiss();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(result);
                        CommonResult cr = gson.fromJson(json, CommonResult.class);
                        if ("0".equals(cr.getError_no())) {

                            cardInfo = gson.fromJson(json, BankCardInfo.class);
                            //赋值 从新绑定卡逻辑 存在就不允许修改了
                            if (!TextUtils.isEmpty(cardInfo.getBank_account())) {
                                tv_cardnumber.setText(cardInfo.getFund_account());
                                et_username.setText(cardInfo.getHolder_name());
                                et_banknumber.setText(cardInfo.getBank_account());
                                et_usercardnumber.setText(cardInfo.getId_no());
                                //不允许改
                                et_usercardnumber.setEnabled(false);
                            }
                            //个人还是机构
                            String user_type = TextUtils.isEmpty(cr.getId_kind()) ? "" : cr.getId_kind().charAt(0) + "";
                            // An empty id_kind or one starting with "P" skips this block and
                            // leaves the layout's default labels.
                            if (!TextUtils.isEmpty(user_type) && !user_type.equals("P")) {
                                tv_usertype.setText("企业");
                                // Only the three codes C09, C01 and C13 map to certificate-type
                                // text. Any other non-P code sets the company label but leaves
                                // tv_cardtype unchanged.
                                if (cr.getId_kind().equals("C09")) {
                                    tv_cardtype.setText("组织机构代码");
                                }
                                if (cr.getId_kind().equals("C01")) {
                                    tv_cardtype.setText("营业执照");

                                }
                                if (cr.getId_kind().equals("C13")) {
                                    tv_cardtype.setText("统一社会信用代码");
                                }
                            }
                        } else if (!TextUtils.isEmpty(cr.getError_info())) {
                            mConfirmDialog = new ConfirmDialog(BankCardComapyActivity.this, cr.getError_info());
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
                        mConfirmDialog = new ConfirmDialog(BankCardComapyActivity.this, "网络异常稍后重试");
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
