/*
 * Shows the signed-in user's personal page. On each resume it reads the stored login record, then
 * sends three independent GET requests whose callbacks fill in the greeting, the account number,
 * six balance fields and four summed holding totals. The login record in loginModel gates this:
 * when it is null, resume and each click handled by onWidgetClick go to the login route instead.
 * The cbLook checkbox masks all ten numbers with asterisks, and clearing it restores them from the
 * cached balance model and totals; the callbacks skip writing numbers while it is checked. A
 * separate chain of three methods checks an agreement status, shows the agreement text in a dialog
 * and submits a signature when the user consents.
 */
package com.wellebex.module_personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.activity.CapitalFlowActivity;
import com.wellebex.module_personal.activity.FundDetailsActivity;
import com.wellebex.module_personal.activity.ManagerBankActivity2;
import com.wellebex.module_home.activity.WebViewActivity;
import com.wellebex.module_personal.bean.BankResult;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_special.model.Model619008;
import com.wellebex.module_personal.bean.BalanceModel;
import com.wellebex.module_personal.dialog.Web04Dialog;
import com.wellebex.module_personal.request.Api331104;
import com.wellebex.module_personal.request.Api331110;
import com.wellebex.module_personal.request.Api331117;
import com.wellebex.module_personal.request.BankInfoApi;
import com.wellebex.module_personal.request.RepertoryInfoApi;
import com.wellebex.module_personal.request.UserInfoApi;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_personal.result.Model331110;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: PersonalFragment
 * Description: 我的
 */
public class PersonalFragment extends BaseFg {

    /**
     * Masking toggle. Its checked state is read both by the click handler and by the balance and
     * holding callbacks, so a response that arrives late never overwrites the asterisks.
     */
    @BindView(R2.id.cbLook)
    CheckBox cbLook;
    /**
     * Filled from the bank response with a greeting plus the user name.
     */
    @BindView(R2.id.tvName)
    TextView tvName;
    /**
     * Filled from the bank response with the fund account.
     */
    @BindView(R2.id.tvCardNo)
    TextView tvCardNo;
    /**
     * These three buttons are bound for the layout, but their clicks are handled in onWidgetClick,
     * not through these fields.
     */
    @BindView(R2.id.btnBank)
    Button btnBank;
    @BindView(R2.id.btnDeposit)
    Button btnDeposit;
    @BindView(R2.id.btnRecharge)
    Button btnRecharge;

    static boolean isLogin = true;

    /**
     * Null means no user is stored. Only getUserSp sets it, and every request method calls
     * getFund_account on it, so they must run only after a non-null read.
     */
    private LoginModel loginModel;//获取SP本地保存用户信息（Model）

    @Override
    protected int getLayoutId() {
        return R.layout.fg_personal;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    //获取SP存的USER，判断是否登录
    private void getUserSp() {
        // The stored JSON is parsed back into a LoginModel with the same Gson setup that the
        // callbacks use.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        // Reads the USER entry with an empty-string default, so a missing entry and an empty one
        // both lead to null below.
        String jsonString = (String) SPUtil.get(getContext(), "USER", "");
        if (!TextUtils.isEmpty(jsonString)) {
            loginModel = gson.fromJson(jsonString,LoginModel.class);
        }else {
            // Resetting to null on each read means that once the entry is cleared, a model kept
            // from an earlier resume can't keep the page acting as logged in.
            loginModel = null;
        }
    }

    /**
     * 函数名称 : 获取银行卡信息 （参数传SP中的 资金账号和语言）
     */
    private void getBank() {
        // Sends the fund account with a fixed zh_CN locale. The reply arrives asynchronously and
        // may land after the views are unbound, which is why each view is null-checked before use.
        EasyHttp.get(this).api(new BankInfoApi(loginModel.getFund_account(), "zh_CN"))//请求的接口，使用 get 请求
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The callback delivers an untyped object, so it is serialised to JSON and
                        // parsed again to get a typed model; every callback in this class uses the
                        // same round trip.
                        String jsonString=gson.toJson(result);
                        // Kept in a field so the settings click can pass the user name on later.
                        bankResult = gson.fromJson(jsonString, BankResult.class);

                        // Any of these three error codes sends the user to the login route without
                        // touching the views. Calling equals on the literal means a missing error
                        // code compares false instead of throwing.
                        if ("-1002".equals(bankResult.getError_no()) ||
                                "-1001".equals(bankResult.getError_no()) ||
                                "-2".equals(bankResult.getError_no())) {
                            ARouter.getInstance().build("/module_Login/login").navigation();
                            return;
                        } else {
                            if (tvName != null){
                                // Example: a user name of Li gives the greeting 您好，Li.
                                tvName.setText("您好，" + bankResult.getUser_name());
                            }
                            if (tvCardNo != null){
                                tvCardNo.setText(bankResult.getFund_account());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures are only logged, so the name and card views keep their previous
                        // text.
                        Log.e("异常走了吗", String.valueOf(e.getMessage()));
                    }
                }));
    }

    /**
     * 函数名称 : 查询账户资料信息 （输入参数个数：1）
     */
    private BalanceModel userResult;
    /**
     * Fetches account balances and caches them in userResult, which the unmask branch of
     * onWidgetClick reuses without sending a new request.
     */
    private void getUser() {
        EasyHttp.get(this).api(new UserInfoApi(loginModel.getFund_account()))//请求的接口，使用 get 请求
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString=gson.toJson(result);
                        userResult = gson.fromJson(jsonString, BalanceModel.class);

                        // The model is cached before this check, so data that arrives while masked
                        // is still kept and appears once the box is cleared.
                        if (cbLook != null && cbLook.isChecked()) {
                            return;
                        }
                        // An empty value leaves the view's previous text in place rather than
                        // blanking it; the same rule holds for all six fields.
                        if (!TextUtils.isEmpty(userResult.getAsset_balance()) && tvNum1 != null) {
                            tvNum1.setText(userResult.getAsset_balance());
                        }
                        if (!TextUtils.isEmpty(userResult.getFund_balance()) && tvNum2 != null) {
                            tvNum2.setText(userResult.getFund_balance());
                        }
                        if (!TextUtils.isEmpty(userResult.getMarket_value()) && tvNum3 != null) {
                            tvNum3.setText(userResult.getMarket_value());
                        }
                        if (!TextUtils.isEmpty(userResult.getTrade_in_balance()) && tvNum4 != null) {
                            tvNum4.setText(userResult.getTrade_in_balance());
                        }
                        if (!TextUtils.isEmpty(userResult.getTrade_out_balance()) && tvNum5 != null) {
                            tvNum5.setText(userResult.getTrade_out_balance());
                        }
                        if (!TextUtils.isEmpty(userResult.getFrozen_balance()) && tvNum6 != null) {
                            tvNum6.setText(userResult.getFrozen_balance());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }


    //查询用户持仓信息
    private List<Model619008> list = new ArrayList<>();
    /**
     * Running totals over all holdings. They are kept as fields so the unmask click can show them
     * again without another request.
     */
    long current_amount = 0;
    long enable_amount = 0;
    long today_buy_amount = 0;
    long today_sell_amount = 0;
    private void getRepertory() {
        EasyHttp.get(this).api(new RepertoryInfoApi(loginModel.getFund_account()))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString=gson.toJson(result);
                        // The data member is itself a JSON string that holds an array, so it needs
                        // a second parse to become a list of holdings.
                        String data = gson.fromJson(jsonString, BaseResult.class).getData();
                        list = gson.fromJson(data, new TypeToken<List<Model619008>>(){}.getType());

                        // Reset before summing so the totals reflect only this response and don't
                        // grow on every resume.
                        current_amount= 0;
                        enable_amount= 0;
                        today_buy_amount= 0;
                        today_sell_amount= 0;

                        // A null list, for example from a null data string, leaves every total at
                        // zero and the views untouched.
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                //累加各持仓的数量
                                current_amount = current_amount + Long.parseLong(list.get(i).getCurrent_amount());
                                // Each amount string must parse as a long. Example: two holdings
                                // with current amounts 100 and 50 give a total of 150, shown in
                                // tvNum7.
                                enable_amount= enable_amount + Long.parseLong(list.get(i).getEnable_amount());
                                today_buy_amount= today_buy_amount + Long.parseLong(list.get(i).getToday_buy_amount());
                                today_sell_amount= today_sell_amount + Long.parseLong(list.get(i).getToday_sell_amount());
                            }
                            // The totals are computed before this check, so they are ready for the
                            // unmask branch even if nothing is displayed now.
                            if (cbLook != null && cbLook.isChecked()) {
                                return;
                            }
                            if (tvNum7 != null){
                                tvNum7.setText(current_amount +"");
                            }
                            if (tvNum8 != null){
                                tvNum8.setText(enable_amount +"");
                            }
                            if (tvNum9 != null){
                                tvNum9.setText(today_buy_amount +"");
                            }
                            if (tvNum10 != null){
                                tvNum10.setText(today_sell_amount+"");
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));

    }


    /**
     * Opens a web view with a fixed page passed under the content key. Unlike onWidgetClick, this
     * does not check the login state first.
     */
    @OnClick(R2.id.llMessage)
    public void goMessage(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", "https://info.example/share/ta/zixun/WELCOME.HTM");
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    //组件
    @BindView(R2.id.tvNum1)
    TextView tvNum1;
    @BindView(R2.id.tvNum2)
    TextView tvNum2;
    @BindView(R2.id.tvNum3)
    TextView tvNum3;
    @BindView(R2.id.tvNum4)
    TextView tvNum4;
    @BindView(R2.id.tvNum5)
    TextView tvNum5;
    @BindView(R2.id.tvNum6)
    TextView tvNum6;
    @BindView(R2.id.tvNum7)
    TextView tvNum7;
    @BindView(R2.id.tvNum8)
    TextView tvNum8;
    @BindView(R2.id.tvNum9)
    TextView tvNum9;
    @BindView(R2.id.tvNum10)
    TextView tvNum10;
    /**
     * One handler serves nineteen views. Every action requires a stored login; without one, any of
     * these clicks goes to the login route.
     */
    @OnClick({R2.id.cbLook, R2.id.ivAvatar, R2.id.btnBank, R2.id.btnDeposit, R2.id.btnRecharge, R2.id.llDetails, R2.id.ivSetting,
            R2.id.tv1, R2.id.tv2, R2.id.tv3, R2.id.tv4, R2.id.tv5, R2.id.tv6, R2.id.tv7, R2.id.tv8, R2.id.tv9, R2.id.tv10, R2.id.tv11, R2.id.tv12 })
     void onWidgetClick(View v) {
        // Each id is tested in its own if rather than an else-if chain, and the view's single id
        // decides which action runs.
        int id = v.getId();

        if (loginModel != null) {
            if (id == R.id.cbLook) {
                // Checked masks all ten views; unchecked restores the cached balances and holding
                // totals.
                if (cbLook.isChecked()) {
                    tvNum1.setText("****");
                    tvNum2.setText("****");
                    tvNum3.setText("****");
                    tvNum4.setText("****");
                    tvNum5.setText("****");
                    tvNum6.setText("****");
                    tvNum7.setText("****");
                    tvNum8.setText("****");
                    tvNum9.setText("****");
                    tvNum10.setText("****");
                } else {

                    // Before the first balance response arrives, userResult is null and the first
                    // six views keep their asterisks after unmasking.
                    if (userResult != null) {
                        tvNum1.setText(userResult.getAsset_balance());
                        tvNum2.setText(userResult.getFund_balance());
                        tvNum3.setText(userResult.getMarket_value());
                        tvNum4.setText(userResult.getTrade_in_balance());
                        tvNum5.setText(userResult.getTrade_out_balance());
                        tvNum6.setText(userResult.getFrozen_balance());
                    }


                    // list starts out empty rather than null, so this branch runs even before any
                    // holdings arrive and shows totals of 0.
                    if (list != null) {
                        tvNum7.setText(current_amount +"");
                        tvNum8.setText(enable_amount +"");
                        tvNum9.setText(today_buy_amount +"");
                        tvNum10.setText(today_sell_amount+"");
                    }

                }
            }
            if (id == R.id.ivAvatar){
                if (loginModel == null){
                    ARouter.getInstance().build("/module_Login/login").navigation();
                }

            }
            // Opens the bank management screen directly with an Intent rather than through a
            // route.
            if (id == R.id.btnBank) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ManagerBankActivity2.class);
                startActivity(intent);
            }
            if (id == R.id.btnDeposit) {
                ARouter.getInstance().build("/module_personal/deposit").navigation();
            }
            if (id == R.id.btnRecharge) {
                ARouter.getInstance().build("/module_personal/recharge").navigation();
            }
            if (id == R.id.llDetails) {
                ARouter.getInstance().build("/module_personal/commodity/details").navigation();
            }
            if (id == R.id.ivSetting) {
                // Passes the user name from the last bank response, or an empty string when none
                // has arrived yet.
                ARouter.getInstance().build("/module_personal/setting").withString("userName",bankResult != null ? bankResult.getUser_name() : "").navigation();
            }
            if (id == R.id.tv1) {
                ARouter.getInstance().build("/module_personal/form/pat").navigation();
            }
            if (id == R.id.tv2) {
                ARouter.getInstance().build("/module_personal/compete").navigation();
            }
            if (id == R.id.tv3) {
                ARouter.getInstance().build("/module_personal/up/goods").navigation();
            }
            if (id == R.id.tv4) {
                ARouter.getInstance().build("/module_personal/sales/return").navigation();
            }
            if (id == R.id.tv5) {
                ARouter.getInstance().build("/module_personal/sales/block/chain").navigation();
            }
            if (id == R.id.tv6) {
                ARouter.getInstance().build("/module_personal/AuctionRecord").navigation();
            }
            if (id == R.id.tv7) {
                ARouter.getInstance().build("/module_personal/TodayDropDeal").navigation();
            }
            if (id == R.id.tv8) {
                ARouter.getInstance().build("/module_personal/HistoryDropDeal").navigation();
            }
            if (id == R.id.tv9) {
                ARouter.getInstance().build("/module_personal/MyPreDeal").navigation();
            }
            if (id == R.id.tv10) {
                ARouter.getInstance().build("/module_personal/PickupGoodsRecord").navigation();
            }
            // The last two items open their screens with the fragment's context instead of a
            // route.
            if (id == R.id.tv11) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CapitalFlowActivity.class);
                startActivity(intent);
            }
            if (id == R.id.tv12) {
                Intent intent = new Intent();
                intent.setClass(getContext(), FundDetailsActivity.class);
                startActivity(intent);
            }
        }else {
            // With no stored login, any of the clicks handled here goes to the login screen
            // instead of its own action.
            ARouter.getInstance().build("/module_Login/login").navigation();
        }
    }



    /**
     * Null until the first successful bank response; the settings branch reads it.
     */
    private BankResult bankResult;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Runs each time the page comes back into view, so the login state and all three requests
        // are refreshed every time. The requests are independent and may complete in any order.
        super.onResume();
        getUserSp();

        if (loginModel != null){
            getBank();
            getUser();
            getRepertory();
        }else {
            // Without a stored login no request is sent, so the views keep whatever they showed
            // before.
            ARouter.getInstance().build("/module_Login/login").navigation();
        }
    }

    /**
     * 客户协议查询
     */
    private void getApi331110() {
        // First step of the agreement chain: queries the status for the fund account and fetches
        // the agreement text only when the status is "1".
        EasyHttp.get(this).api(new Api331110().setStockAccount(loginModel.getFund_account()))//请求的接口，使用 get 请求
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(result);
                        // Logs the raw reply before it is parsed.
                        Log.e("jsonString", jsonString);

                        Model331110 model331110 = gson.fromJson(jsonString, Model331110.class);

                        // Any status other than "1" ends the chain without showing a dialog.
                        if (model331110.getStatus().equals("1")){//状态为1时弹出协议
                            getApi331104();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    /**
     * 获取协议文本
     */
    private void getApi331104() {
        // Asks for the agreement text under a fixed protocol code with an empty locale.
        EasyHttp.get(this).api(new Api331104().setProtocolCode("bankChange").setLocale(""))//请求的接口，使用 get 请求
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(result);
                        Model331104 model331104 = gson.fromJson(jsonString, Model331104.class);

                        // The dialog receives a title, the agreement text, and confirm and cancel
                        // labels; it is kept in the webDialog field.
                        webDialog = new Web04Dialog(getContext(),"迁移协议",model331104.getContent(),"同意","取消");
                        webDialog.show();

                        // Confirming in the dialog triggers the signature request in getApi331117,
                        // which is the last step of the chain.
                        webDialog.setOnSubmit(new Web04Dialog.onSubmit() {
                            @Override
                            public void onSubmit() {
                                getApi331117();


                            }

                        });
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }
    private Web04Dialog webDialog;

    /**
     * 电子合同签收
     */
    private void getApi331117() {
        // Submits the signature for the fund account. Both outcomes are ignored, so the page shows
        // no feedback after consent.
        EasyHttp.get(this).api(new Api331117().setStockAccount(loginModel.getFund_account()))//请求的接口，使用 get 请求
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }
}
